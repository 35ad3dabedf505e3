/*
 * Toggles one app's membership in MyApplication.appList when its row is tapped, and updates the
 * row's check in the same step. AppInfo compares by package name, so removal works even when
 * appList holds a different AppInfo object for that package.
 */
package cn.zendanex.adapter;

import android.view.View;

import cn.zendanex.model.AppInfo;
import cn.zendanex.ui.MyApplication;

final class AddAppClickListener implements View.OnClickListener {
	/**
	 * 适配器
	 */
	final AddAppAdapter adapter;

	/**
	 * 应用信息
	 */
	private final AppInfo app;

	/**
	 * 视图伺服器
	 */
	private final AddAppViewHolder holder;

	AddAppClickListener(AddAppAdapter adapter, AppInfo app, AddAppViewHolder holder) {
		this.adapter = adapter;
		this.app = app;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (MyApplication.appList.contains(app)) {
			MyApplication.appList.remove(app);
			holder.check.setSelected(false);
		} else {
			MyApplication.appList.add(app);//选择应用
			holder.check.setSelected(true);
		}
	}
}
