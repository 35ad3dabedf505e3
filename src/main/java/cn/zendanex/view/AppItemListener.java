/*
 * Handles taps on panel app items. A long press shows the app title in a short toast; a click
 * first tells the panel an app was launched, then starts that package's launch intent.
 */
package cn.zendanex.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.zendanex.adapter.DesktopAppListener;
import cn.zendanex.model.AppInfo;

final class AppItemListener implements DesktopAppListener {
    final DesktopPanel owner;
	AppItemListener(DesktopPanel panel) {
		owner = panel;
	}

	@Override
	public final void onAppLongPress(AppInfo app) {
		Toast.makeText(owner.context, app.getTitle(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onAppClick(AppInfo app) {
        owner.onAppLaunched();
		Context context = owner.context;
		String packageName = app.getPackageName();
		PackageManager pm = context.getPackageManager();
		// Any failure to start, including a package without a launch intent, is caught and
		// printed, so the panel keeps running.
		try {
			context.startActivity(pm.getLaunchIntentForPackage(packageName));
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}
}
