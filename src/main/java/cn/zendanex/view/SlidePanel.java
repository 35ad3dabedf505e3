/*
 * Extends DesktopPanel and uses the base's rootView, panelView, screenWidth, panelWidth, context,
 * controller and the touch positions downX and currentX. Showing and hiding is done through
 * rootView's visibility, while moveTo only shifts panelView's x inside its AbsoluteLayout. close()
 * always leaves the panel back at its open place and calls onPanelHidden, which DesktopService
 * uses to show the edge strip again.
 */
package cn.zendanex.view;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsoluteLayout;

import cn.zendanex.settings.Settings;
import cn.zendanex.view.control.PanelController;

/**
 * The app panel standing open at the configured edge: x = 0 on the left, screenWidth - panelWidth
 * on the right. A swipe drags it towards that edge; released more than half hidden, or after a tap
 * beside it, it closes, else it goes back to its open place.
 */
public final class SlidePanel extends DesktopPanel {

	public SlidePanel(Context ctx, PanelController controller) {
		super(ctx, controller);
		// The panel starts at the open place for the saved side.
		moveTo(openX());
	}

	@Override
	protected void initPanel() {
		// Starts hidden.
		rootView.setVisibility(View.GONE);
	}

	private int openX() {
		// Screen 1080 and panel 300 on the right give 780.
		return Settings.getOrientation(context) == 0 ? 0 : screenWidth - panelWidth;
	}

	private void moveTo(int x) {
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) panelView.getLayoutParams();
		params.x = x;
		panelView.setLayoutParams(params);
	}

	@Override
	protected void onSwipe(boolean up) {
		int open = openX();
		float moved = currentX - downX;
		// The panel's x follows the finger's horizontal travel since the touch went down.
		int x = (int) (open + moved);
		// Follows the finger towards the edge, never past the open place.
		if (Settings.getOrientation(context) == 0) {
			// Left side, range -panelWidth..0. A move of -120 gives -120, while +50 is held at 0.
			x = Math.max(-panelWidth, Math.min(open, x));
		} else {
			// Right side, range open..screenWidth. The panel can only move towards the right edge.
			x = Math.min(screenWidth, Math.max(open, x));
		}
		// While the finger is still down, the panel only follows it.
		if (!up) {
			moveTo(x);
			return;
		}
		// A tap counts as beside the panel when it moved less than the touch slop and went down
		// outside the panel's horizontal span.
		boolean tapBeside = Math.abs(moved) < ViewConfiguration.get(context).getScaledTouchSlop()
				&& (downX < open || downX > open + panelWidth);
		// Panel 300 dragged 160 gives 320 > 300, so it closes. Dragged 140, it goes back to the
		// open place.
		if (Math.abs(x - open) * 2 > panelWidth || tapBeside) {
			close();
		} else {
			moveTo(open);
		}
	}

	@Override
	public void onAppLaunched() {
		// Starting an app from the panel always closes it.
		close();
	}

	/**
	 * Hides the panel at its open place and tells the controller.
	 */
	public void close() {
		rootView.setVisibility(View.GONE);
		// Resetting the position here means the next show starts from the open place, not where a
		// drag left it.
		moveTo(openX());
		controller.onPanelHidden();
	}
}
