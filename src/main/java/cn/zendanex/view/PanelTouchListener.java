/*
 * Turns touches on the panel's touch area into swipe calls, storing positions on the panel for
 * onSwipe to read.
 */
package cn.zendanex.view;

import android.view.MotionEvent;
import android.view.View;

final class PanelTouchListener implements android.view.View.OnTouchListener {
    final DesktopPanel owner;

    PanelTouchListener(DesktopPanel panel) {
		owner = panel;
	}
    @Override
	public final boolean onTouch(View v, MotionEvent event) {
        // Updated before the switch, so onSwipe always sees the latest raw x.
        owner.currentX = event.getRawX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.panelLeft = owner.panelView.getLeft();
                owner.downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                owner.onSwipe(true);
                // Reset after onSwipe, so the final call still sees the start position; a cancel
                // event triggers no onSwipe.
                owner.downX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                owner.onSwipe(false);
                break;
        }
        return true;
    }
}
