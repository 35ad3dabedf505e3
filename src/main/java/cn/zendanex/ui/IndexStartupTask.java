/*
 * Performs first-run setup: turns desktop touch on, registers this app itself in the app list,
 * tells the service to reload its app data and clears the first-run flag.
 */
package cn.zendanex.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.service.AppManager;
import cn.zendanex.settings.Settings;

final class IndexStartupTask implements Runnable {

	private final IndexActivity activity;

	IndexStartupTask(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Settings.setDesktopTouchEnabled(activity, true);

		AppManager appManager = new AppManager(activity);
		AppInfo app = new AppInfo();
		app.setTitle(activity.getString(R.string.app_name));
		app.setPackageName(activity.getPackageName());
		appManager.saveApp(app);

		// The update action makes DesktopServiceReceiver call initAppData; it is sent after
		// saveApp, so the saved entry is in place when the broadcast goes out.
		Intent serviceIntent = new Intent("cn.zendanex.desktoptouch.action.update_sercive");
		activity.sendBroadcast(serviceIntent);
		SharedPreferences preferences = activity.getSharedPreferences("frist_status", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("frist", false);
		// commit writes synchronously, so the flag is stored before run returns.
		editor.commit();
	}

}
