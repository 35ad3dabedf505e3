/*
 * Reacts to a picked color by saving it under key color in the theme_diy_style preferences, then
 * updating the settings fragment's custom color, selected panel and background, in that order.
 */
package cn.zendanex.view;

import android.content.Context;

import cn.zendanex.view.colorpicker.OnColorChangedListener;

final class ColorChangeListener implements OnColorChangedListener {
    final SettingsFragment owner;

	ColorChangeListener(final SettingsFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onColorChanged(int color) {
		owner.getActivity().getSharedPreferences("theme_diy_style", Context.MODE_PRIVATE).edit().putInt("color", color).commit();
		owner.setCustomColor(color);
		owner.selectPanel(owner.customColorCheck);
		owner.applyBackgroundColor(color);
	}
}
