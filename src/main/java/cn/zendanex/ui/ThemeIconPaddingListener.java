package cn.zendanex.ui;

import android.widget.SeekBar;

import cn.zendanex.settings.Settings;

final class ThemeIconPaddingListener implements SeekBar.OnSeekBarChangeListener {

	private final ThemeActivity activity;

	ThemeIconPaddingListener(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Saves minIconPadding (0) plus progress only when the drag ends, then notifies the service.
		// Intermediate progress is never saved.
		Settings.setIconPadding(activity, activity.minIconPadding + seekBar.getProgress());
		activity.sendBroadcast(activity.paddingChangedIntent);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

}
