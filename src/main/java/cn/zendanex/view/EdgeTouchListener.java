/*
 * Forwards every touch event on the edge strip to the callback.
 */
package cn.zendanex.view;

import android.view.MotionEvent;
import android.view.View;

final class EdgeTouchListener implements View.OnTouchListener {

    private final EdgeTouchCallback listener;
    final EdgeHandle owner;

	EdgeTouchListener(final EdgeHandle edge, final EdgeTouchCallback callback) {
		owner = edge;
        listener = callback;
    }
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
        listener.onEdgeTouch(event);
        // Returning true claims the gesture, so the later move and up events also arrive here.
        return true;
    }
}
