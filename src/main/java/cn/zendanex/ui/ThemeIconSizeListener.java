package cn.zendanex.ui;

import android.widget.SeekBar;

import cn.zendanex.settings.Settings;

final class ThemeIconSizeListener implements SeekBar.OnSeekBarChangeListener {

	private final ThemeActivity activity;

	ThemeIconSizeListener(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Stores minIconSize plus progress, e.g. progress 50 stores 80. It is written only when the
		// drag ends.
		Settings.setIconSize(activity, activity.minIconSize + seekBar.getProgress());
		activity.sendBroadcast(activity.sizeChangedIntent);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

}
