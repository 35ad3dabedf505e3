/*
 * SizeSliderView calls this on finger-up with the low and high thumbs boxed as Integer, so
 * implementations cast them back.
 */
package cn.zendanex.view;

/**
 * Receives the two thumb values of a SizeSliderView when a drag ends.
 */
public interface OnMarginsChangedListener {
	public abstract void onMarginsChanged(Object top, Object bottom);
}
