/*
 * Connects a SettingsFragment's width seek bar to the preview strips on the host IndexActivity,
 * and on release to Settings and a broadcast. Both paths add the owner's sizeOffset, so the
 * preview and the stored width agree.
 */
package cn.zendanex.view;

import android.widget.SeekBar;

import cn.zendanex.ui.IndexActivity;
import cn.zendanex.settings.Settings;

/**
 * The slider drives the touch-area width: a live preview while dragging, saved on release.
 */
final class AreaSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Supplies sizeOffset, the host activity and areaSizeIntent.
     */
    final SettingsFragment owner;

	AreaSizeSeekListener(SettingsFragment settings) {
		owner = settings;
	}

	/**
	 * progress is offset by sizeOffset. For example, offset 20 and progress 30 give width 50. The
	 * activity must be an IndexActivity.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		((IndexActivity) owner.getActivity())
				.setAreaWidth(owner.sizeOffset + progress);
	}
	/**
	 * Nothing is needed at the start of a drag.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	/**
	 * Only the released value is saved and broadcast, not every step.
	 */
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// The value is read again from the bar at release, with the same offset as the preview.
		// Progress 30 and offset 20 store 50.
		Settings.setAreaSize(owner.getActivity(), seekBar
				.getProgress() + owner.sizeOffset);
		owner.getActivity().sendBroadcast(owner.areaSizeIntent);
	}
}
