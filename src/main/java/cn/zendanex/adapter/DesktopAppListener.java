package cn.zendanex.adapter;

import cn.zendanex.model.AppInfo;

/**
 * 桌面事件监听器
 */
public interface DesktopAppListener {
	/**
	 * 应用点击事件
	 *
	 * @param app 应用信息
	 */
	void onAppClick(AppInfo app);

	/**
	 * 应用长按事件
	 *
	 * @param app 应用信息
	 */
	void onAppLongPress(AppInfo app);
}
