/*
 * Translates broadcast actions into calls on the owning DesktopService: one action stops it, and
 * the others reload app data, theme, area size, padding or orientation, app names, icon size or
 * icon padding. Actions such as the update action sent by IndexStartupTask and the theme, icon
 * size and icon padding actions sent from the theme screen arrive here when the receiver is
 * registered for them. An action that matches none of the branches does nothing.
 */
package cn.zendanex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DesktopServiceReceiver extends BroadcastReceiver {

	private final DesktopService service;

	DesktopServiceReceiver(DesktopService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each branch compares the exact action string, so senders must use identical text.
		if (intent.getAction().equals("cn.zendanex.desktoptouch.action.destory_sercive")) {
			service.stopSelf();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.update_sercive")) {
			service.initAppData();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_theme_bg")) {
			service.initTheme();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_area_size")) {
			service.refreshAreaSize();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_area_padding")) {
			service.refreshAreaPadding();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_area_orientation")) {
			service.refreshAreaOrientation();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_appname")) {
			service.refreshAppName();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_icon_size")) {
			service.refreshIconSize();
		} else if (intent.getAction().equals("cn.zendanex.desktoptouch.action.change_icon_padding")) {
			service.refreshIconPadding();
		}
	}

}
