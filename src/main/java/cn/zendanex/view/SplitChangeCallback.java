package cn.zendanex.view;

import cn.zendanex.ui.IndexActivity;
import cn.zendanex.settings.Settings;

/**
 * Turns the two split positions into top and bottom padding for the touch area.
 */
final class SplitChangeCallback implements OnMarginsChangedListener {
    final SettingsFragment owner;

    SplitChangeCallback(SettingsFragment splitView) {
		owner = splitView;
	}

    @Override
	public final void onMarginsChanged(Object opl, Object opr) {
		// Both arguments must be Integers. A null fails when unboxed.
		Integer left = (Integer)opl;
		Integer right = (Integer)opr;

		int[] view = new int[2];
		view[0] = left;
		// right is a position, so the bottom margin is measured from maxAreaSize. For example,
		// maxAreaSize 800, left 100, right 650 gives [100, 150].
		view[1] = owner.maxAreaSize - right;
		((IndexActivity) owner.getActivity()).setAreaMargin(view);
		// Saved before the broadcast so that receivers reading Settings get the new padding.
		Settings.setAreaPadding(owner.getActivity(), left, owner.maxAreaSize - right);

		owner.getActivity().sendBroadcast(owner.areaPaddingIntent);
	}
}
