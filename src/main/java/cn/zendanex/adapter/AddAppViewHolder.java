/*
 * Caches one add-app row's icon, title and check views, stored as the row's tag so a reused row
 * skips findViewById.
 */
package cn.zendanex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AddAppViewHolder {
	/**
	 * 适配器
	 */
	final AddAppAdapter adapter;

	/** 图标 */
	ImageView icon;

	/** 标题 */
	TextView title;

	/** 选择项 */
	TextView check;

	AddAppViewHolder(AddAppAdapter adapter) {
		this.adapter = adapter;
	}
}
