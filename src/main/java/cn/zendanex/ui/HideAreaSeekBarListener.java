/*
 * Resizes both side touch areas live while the bar moves and stores the width only when the drag
 * ends.
 */
package cn.zendanex.ui;

import android.widget.SeekBar;

import cn.zendanex.settings.Settings;

final class HideAreaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private final HideAreaActivity activity;

	HideAreaSeekBarListener(HideAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Width is defaultSize plus progress, e.g. defaultSize 20 and progress 15 give 35, so
		// progress 0 gives the default width.
		activity.leftLayoutParams.width = activity.defaultSize + progress;
		activity.rightLayoutParams.width = activity.defaultSize + progress;
		activity.leftAreaView.setLayoutParams(activity.leftLayoutParams);
		activity.rightAreaView.setLayoutParams(activity.rightLayoutParams);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Uses the same formula as the live update, then broadcasts the size change.
		Settings.setAreaSize(activity, activity.defaultSize + seekBar.getProgress());
		activity.sendBroadcast(activity.areaSizeIntent);
	}

}
