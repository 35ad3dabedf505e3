/*
 * Callback with the packed colour picked in the dialog.
 */
package cn.zendanex.view.colorpicker;

/**
 * Receives the colour chosen in a ColorPickerDialog.
 */
public interface OnColorChangedListener {
	public abstract void onColorChanged(int color);
}
