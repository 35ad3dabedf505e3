/*
 * Shows a single colour as a plain view whose whole background is that colour; setColor simply
 * replaces the background, with nothing drawn on top.
 */
package cn.zendanex.view.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A swatch filled with one colour.
 */
public final class ColorPickerPanelView extends View {

	public ColorPickerPanelView(Context context) {
		super(context);
	}

	public ColorPickerPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each call replaces the background with a new solid colour.
	 */
	public void setColor(int color) {
		setBackgroundColor(color);
	}
}
