/*
 * Shows apps as icon-and-title rows, backed by the list the caller passes to setApps, which this
 * adapter then edits in place. insert and remove from the ArrayAdapter API are routed to insertApp
 * and removeApp, so callers of either API change the same list that getCount, getItem and getView
 * read. getView reuses rows through AppListViewHolder and fetches icons through ImageLoader.
 */
package cn.zendanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.util.ImageLoader;

import java.util.List;

public final class AppListAdapter extends ArrayAdapter {

	private LayoutInflater inflater;
	private Context context;
	private int itemLayout;

	/**
	 * Shared with whoever called setApps, so insertApp and removeApp also change the caller's
	 * list.
	 */
	private List apps;//应用列表

	public AppListAdapter(Context context) {
		super(context, R.layout.item_applist);
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemLayout = R.layout.item_applist;
	}

	/**
	 * 获取应用信息
	 * 
	 * @param pos 位置
	 * @return 应用信息
	 */
	public AppInfo getAppAt(int pos) {
		return (AppInfo) apps.get(pos);
	}

	/**
	 * 获取所有应用列表
	 * 
	 * @return 应用列表
	 */
	public List getApps() {
		return apps;
	}

	/**
	 * 删除应用列表中的应用
	 * 
	 * @param app 应用信息
	 */
	public void removeApp(AppInfo app) {
		apps.remove(app);
		// Also asks ArrayAdapter to drop the item from its own list, which by default notifies
		// observers so the view redraws.
		super.remove(app);
	}

	/**
	 * 添加应用列表中的应用
	 * 
	 * @param app 应用信息
	 * @param index 位置
	 */
	public void insertApp(AppInfo app, int index) {
		// index follows List.add rules: 0 to size is valid, so 3 on a list of 3 appends, and
		// anything outside that range throws.
		apps.add(index, app);
		notifyDataSetChanged();
	}

	/**
	 * 设置应用列表
	 * 
	 * @param apps 应用列表
	 */
	public void setApps(List apps) {
		this.apps = apps;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return apps == null ? 0 : apps.size();
	}

	@Override
	public Object getItem(int position) {
		return getAppAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppListViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(itemLayout, null);
			holder = new AppListViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_pic);
			holder.title = (TextView) convertView.findViewById(R.id.item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (AppListViewHolder) convertView.getTag();
		}

		final AppInfo app = getAppAt(position);
		holder.title.setText(app.getTitle());
		holder.icon.setImageBitmap(null);

		//设置应用图标
		ImageLoader.getInstance().display(app.getPackageName(), holder.icon, new AppListIconCallback(this));

		return convertView;
	}

	@Override
	public void insert(Object object, int index) {
		insertApp((AppInfo) object, index);
	}

	@Override
	public void remove(Object object) {
		removeApp((AppInfo) object);
	}
}
