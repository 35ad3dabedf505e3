/*
 * Passes edge touches to service.panel, but when the home-only setting is on it first checks that
 * a home screen app owns the top task and drops the touch otherwise.
 */
package cn.zendanex.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import cn.zendanex.settings.Settings;
import cn.zendanex.view.EdgeTouchCallback;

/**
 * Forwards edge touches to service.panel, optionally only while a home screen is in front.
 */
final class DesktopServiceTouchListener implements EdgeTouchCallback {

	private final DesktopService service;

	DesktopServiceTouchListener(DesktopService service) {
		this.service = service;
	}

	@Override
	public final void onEdgeTouch(MotionEvent ev) {
		// With the home-only setting off, every touch reaches forwardTouch.
		if (Settings.isHomeEnabled(service.getApplicationContext())) {
			// 仅桌面生效时，非桌面状态下忽略边沿触摸
			Context context = service.getApplicationContext();
			// The home package list is rebuilt on every touch from all activities answering MAIN
			// with the HOME category, so a newly installed launcher is picked up.
			List<String> homePackages = new ArrayList<>();
			PackageManager packageManager = context.getPackageManager();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			for (ResolveInfo info : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
				homePackages.add(info.activityInfo.packageName);
			}
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the single topmost running task is asked for; if its top activity belongs to
			// none of the home packages the touch is dropped.
			if (!homePackages.contains(activityManager.getRunningTasks(1).get(0).topActivity.getPackageName())) {
				return;
			}
		}

		service.panel.forwardTouch(ev);
	}

}
