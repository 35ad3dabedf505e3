/*
 * Receives each touch event that lands on an edge strip.
 */
package cn.zendanex.view;

import android.view.MotionEvent;

public interface EdgeTouchCallback {
	public abstract void onEdgeTouch(MotionEvent event);
}
