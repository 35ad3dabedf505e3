/*
 * Maps the icon-size bar's released position onto the owning SettingsFragment. It adds
 * minIconSize, stores the result in iconSize, refreshes the fragment's preview, saves the value in
 * Settings and broadcasts iconSizeIntent.
 */
package cn.zendanex.view;

import android.widget.SeekBar;

import cn.zendanex.settings.Settings;

/**
 * Slider for icon size. It acts only when the thumb is released.
 */
final class IconSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Supplies minIconSize, iconSize, the preview and the intent.
     */
    final SettingsFragment owner;

	IconSizeSeekListener(SettingsFragment fragment) {
		owner = fragment;
	}

	/**
	 * Dragging changes nothing, so one drag causes at most one save and one broadcast.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// progress 0 maps to minIconSize, and the bar shows iconSize - minIconSize. For
		// example, 18 + 30 gives 48.
		owner.iconSize = seekBar.getProgress() + owner.minIconSize;
		// The preview uses the owner's field, which must already hold the new size.
		owner.updatePreview();
		// Saved before the broadcast so that listeners reading Settings see the new size.
		Settings.setIconSize(owner.getActivity(), owner.iconSize);

		// One broadcast per released drag.
		owner.getActivity().sendBroadcast(owner.iconSizeIntent);
	}
}
