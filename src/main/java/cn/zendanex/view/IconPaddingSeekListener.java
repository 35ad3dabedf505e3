/*
 * Maps the padding bar's released position onto the owning SettingsFragment. It uses
 * minIconPadding as the floor, stores the result in iconPadding, refreshes the fragment's preview,
 * saves the value in Settings and sends iconPaddingIntent.
 */
package cn.zendanex.view;

import android.widget.SeekBar;

import cn.zendanex.settings.Settings;

/**
 * Slider for icon padding. Nothing happens until the thumb is released.
 */
final class IconPaddingSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Supplies minIconPadding, iconPadding, the preview and the intent.
     */
    final SettingsFragment owner;

	IconPaddingSeekListener(SettingsFragment fragment) {
		owner = fragment;
	}

	/**
	 * Dragging changes nothing; only the release is acted on.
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
		// progress 0 maps to minIconPadding, so the padding is never below it.
		owner.iconPadding =
				seekBar.getProgress() + owner.minIconPadding;
		// updatePreview reads the owner's field, which is why the field is set first.
		owner.updatePreview();
		// Saved before the broadcast. DesktopPanel reads the padding from Settings to size the
		// panel.
		Settings.setIconPadding(owner.getActivity(),
                owner.iconPadding);

		// Sent only once per release.
		owner.getActivity().sendBroadcast(owner.iconPaddingIntent);
	}
}
