/*
 * Builds the list of installed apps whose label contains the text in activity.keywordEdit and
 * delivers it through activity.handler as message code 0, the code AddApplistHandler turns into an
 * adapter update.
 */
package cn.zendanex.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import cn.zendanex.model.AppInfo;
import cn.zendanex.settings.AppIconLoader;

final class AddApplistSearchTask implements Runnable {

	private final AddApplistActivity activity;

	AddApplistSearchTask(AddApplistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Context context = activity;
		// The text is trimmed, so surrounding spaces are ignored; a blank field becomes the empty
		// string, which every label contains, so all packages match.
		String keyword = activity.keywordEdit.getText().toString().trim();
		PackageManager packageManager = context.getPackageManager();
		ArrayList<AppInfo> apps = new ArrayList<>();
		List packages = AppIconLoader.getInstalledPackages(context);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo info = (PackageInfo) packages.get(i);
			String title = packageManager.getApplicationLabel(info.applicationInfo).toString();
			// 按应用名称匹配关键字
			if (title.contains(keyword)) {
				AppInfo app = new AppInfo();
				app.setTitle(title);
				app.setPackageName(info.applicationInfo.packageName);
				apps.add(app);
			}
		}
		// Posting through the handler hands the result to the handler's looper thread instead of
		// touching views here.
		activity.handler.sendMessage(activity.handler.obtainMessage(0, apps));
	}

}
