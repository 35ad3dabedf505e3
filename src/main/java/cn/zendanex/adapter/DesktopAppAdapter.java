/*
 * Lays out desktop app icons, sizes each one from settings, and passes taps and long presses to a
 * single DesktopAppListener. Icon size, vertical padding and title visibility are read from
 * Settings once, in the constructor. updateIconSize, updateItemMargin and updateShowTitle each
 * re-read one value and refresh, so a settings change shows only after the matching call. getView
 * applies those values to every row it builds or reuses, loads the icon and attaches listeners
 * that read listener when the event fires.
 */
package cn.zendanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zendanex.desktoptouch.R;
import cn.zendanex.model.AppInfo;
import cn.zendanex.settings.Settings;
import cn.zendanex.util.ImageLoader;

import java.util.List;

public final class DesktopAppAdapter extends ArrayAdapter {

	private List apps;//应用列表

	private LayoutInflater inflater;
	private Context context;

	private int itemLayout;//项布局
	private int itemMargin;//间距
	private int iconSize;//图标尺寸
	private boolean showTitle;//显示标题

	/** 桌面事件监听器 */
	DesktopAppListener listener;

	public DesktopAppAdapter(Context context) {
		super(context, R.layout.item_desktop_app);
		this.context = context;
		inflater = LayoutInflater.from(context);
		itemLayout = R.layout.item_desktop_app;
		itemMargin = Settings.getIconPadding(this.context);
		iconSize = Settings.getIconSize(this.context);
		showTitle = Settings.isAppNameEnabled(this.context);
	}

	/**
	 * 获取应用信息
	 * 
	 * @param pos 位置
	 * @return 应用信息
	 */
	private AppInfo getAppAt(int pos) {
		return (AppInfo) apps.get(pos);
	}

	/**
	 * 更新图标尺寸
	 */
	public void updateIconSize() {
		iconSize = Settings.getIconSize(context);
		notifyDataSetChanged();
	}

	/**
	 * 设置桌面事件监听器
	 * 
	 * @param listener 事件监听器
	 */
	public void setListener(DesktopAppListener listener) {
		this.listener = listener;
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

	/**
	 * 更新图标间距
	 */
	public void updateItemMargin() {
		itemMargin = Settings.getIconPadding(context);
		notifyDataSetChanged();
	}

	/**
	 * 更新显示标题
	 */
	public void updateShowTitle() {
		showTitle = Settings.isAppNameEnabled(context);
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
		DesktopViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(itemLayout, null);
			holder = new DesktopViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_iv_pic);
			holder.title = (TextView) convertView.findViewById(R.id.item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (DesktopViewHolder) convertView.getTag();
		}

		final AppInfo app = getAppAt(position);
		// The cast requires the icon's parent in item_desktop_app to be a RelativeLayout. The
		// values are written every time because a reused row may still carry sizes from before an
		// update call.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
		layoutParams.width = iconSize;
		layoutParams.height = iconSize;
		// Padding goes above and below the icon only; a value of 8 adds 8 pixels on each of those
		// two sides.
		layoutParams.topMargin = itemMargin;
		layoutParams.bottomMargin = itemMargin;
		holder.icon.setLayoutParams(layoutParams);

		//清除旧图标
		holder.icon.setImageBitmap(null);
		//设置应用标题
		if (showTitle) {
			holder.title.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so a hidden title takes no space under the icon.
			holder.title.setVisibility(View.GONE);
		}
		holder.title.setText(app.getTitle());

		//设置应用图标
		ImageLoader.getInstance().display(app.getPackageName(), holder.icon, new DesktopIconCallback(this));

		//设置应用项点击事件
		convertView.setOnClickListener(new DesktopClickListener(this, app));

		//设置应用项长按事件
		convertView.setOnLongClickListener(new DesktopLongClickListener(this, app));

		return convertView;
	}
}
