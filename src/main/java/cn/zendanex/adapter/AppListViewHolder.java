/*
 * Holds one app-list row's icon and title views, kept as the row's tag for reuse.
 */
package cn.zendanex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AppListViewHolder {
	/**
	 * 适配器
	 */
	final AppListAdapter adapter;

	AppListViewHolder(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView icon;
	TextView title;
}
