/*
 * Reads installed-app data and screen measurements through the given Context's PackageManager and
 * Resources. Every method is static and keeps no state, so each call reads the current values
 * again. Only the icon lookup has a failure path, and it turns that failure into null.
 */
package cn.zendanex.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * 应用图标与屏幕尺寸读取
 */
public final class AppIconLoader {

	/**
	 * 获取应用图标
	 * 
	 * @param context
	 * @param packageName 应用包名
	 * @return the icon, or null when the package is not installed
	 */
	public static Drawable load(Context context, String packageName) {
		try {
			// getApplicationIcon throws NameNotFoundException for an unknown package name, so the
			// catch below is the only way this returns null.
			return context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 屏幕宽度(像素)
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 屏幕高度(像素)
	 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 状态栏高度, 0 when the platform has none
	 */
	public static int getStatusBarHeight(Context context) {
		// getIdentifier returns 0 when no resource has this name, so the id > 0 check turns a
		// missing resource into a height of 0.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * 所有已安装的应用包
	 */
	public static List<PackageInfo> getInstalledPackages(Context context) {
		// Flag 0 asks for no extra package details, only the basic PackageInfo fields.
		return context.getPackageManager().getInstalledPackages(0);
	}
}
