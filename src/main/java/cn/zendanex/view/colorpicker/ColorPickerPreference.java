/*
 * Turns a packed colour int into display text for the colour picker.
 */
package cn.zendanex.view.colorpicker;

/**
 * Colour text helpers.
 */
public final class ColorPickerPreference {

	/**
	 * The colour as #AARRGGBB, e.g. 0xd0000000 gives #D0000000.
	 */
	public static String colorToString(int color) {
		return String.format("#%08X", color);
	}
}
