/*
 * For each picked color, updates the theme screen preview, stores the color and broadcasts the
 * theme action, which DesktopServiceReceiver turns into initTheme.
 */
package cn.zendanex.ui;

import android.content.Intent;

import cn.zendanex.settings.Settings;
import cn.zendanex.view.colorpicker.OnColorChangedListener;

final class ThemeColorListener implements OnColorChangedListener {

	private final ThemeActivity activity;

	ThemeColorListener(ThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onColorChanged(int color) {
		activity.applyColor(color);
		Settings.setColor(activity, color);
		Intent intent = new Intent("cn.zendanex.desktoptouch.action.change_theme_bg");
		activity.sendBroadcast(intent);
	}

}
