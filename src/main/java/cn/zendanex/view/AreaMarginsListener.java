/*
 * Runs when a SizeSliderView drag ends. It uses the owning SettingsFragment's maxAreaSize and
 * areaPaddingIntent to update the preview strips on the host activity, save the padding and
 * notify. The host must be an IndexActivity, or the cast fails.
 */
package cn.zendanex.view;

import cn.zendanex.ui.IndexActivity;
import cn.zendanex.settings.Settings;

/**
 * Turns the two slider positions into top and bottom padding for the touch area.
 */
final class AreaMarginsListener implements OnMarginsChangedListener {
    /**
     * Gives access to the fragment's maxAreaSize, its activity and its padding intent.
     */
    final SettingsFragment owner;

    AreaMarginsListener(SettingsFragment fragment) {
		owner = fragment;
	}

    @Override
	public final void onMarginsChanged(Object top, Object bottom) {
		// Both arguments must be Integers. A null fails when unboxed.
		Integer topValue = (Integer)top;
		Integer bottomValue = (Integer)bottom;

		int[] margins = new int[2];
		// Unboxing here throws if top is null.
		margins[0] = topValue;
		// bottomValue is a position, so the bottom margin is measured from maxAreaSize. For example,
		// maxAreaSize 800, top 100, bottom 650 gives [100, 150].
		margins[1] = owner.maxAreaSize - bottomValue;
		((IndexActivity) owner.getActivity()).setAreaMargin(margins);
		// Saved before the broadcast so that receivers reading Settings get the new padding.
		Settings.setAreaPadding(owner.getActivity(), topValue, owner.maxAreaSize - bottomValue);

		// The same intent object is sent on every change.
		owner.getActivity().sendBroadcast(owner.areaPaddingIntent);
	}
}
