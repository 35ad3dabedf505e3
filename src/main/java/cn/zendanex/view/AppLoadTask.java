/*
 * Builds the list for the add-app screen. For each installed package it stores the label and
 * package name in an AppInfo, then sends the whole list as message code 0 through the fragment's
 * handler, where AddAppHandler applies it.
 */
package cn.zendanex.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import cn.zendanex.model.AppInfo;
import cn.zendanex.settings.AppIconLoader;

import java.util.ArrayList;
import java.util.List;

final class AppLoadTask implements Runnable {
	final AddAppFragment owner;

	AppLoadTask(AddAppFragment fragment) {
        owner = fragment;
	}

	@Override
	public final void run() {
		Handler handler = owner.handler;
		Message msg = handler.obtainMessage();

		// Requires the fragment to still be attached, because getActivity supplies the context.
		Context context = owner.getActivity();
		PackageManager pm = context.getPackageManager();
		ArrayList<AppInfo> applist = new ArrayList<AppInfo>();
		List<PackageInfo> packages = AppIconLoader.getInstalledPackages(context);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			AppInfo app = new AppInfo();

			app.setTitle(pm.getApplicationLabel(packageInfo.applicationInfo)
					.toString());
			app.setPackageName(packageInfo.applicationInfo.packageName);
			applist.add(app);
		}
		// Code 0 is the only code AddAppHandler acts on.
		msg.what = 0;
		msg.obj = applist;

		handler.sendMessage(msg);
	}
}
