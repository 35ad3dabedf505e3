/*
 * Static getters and setters for user options kept in private SharedPreferences files. Area size,
 * padding and orientation go in the hidearea_style file; icon size, icon padding and color go in
 * theme_style; each of the four on/off switches has its own file with one boolean under the key
 * status. Setters use commit, which writes synchronously and whose result is ignored. Getters fall
 * back to defaults, several of them worked out from the screen size that AppIconLoader reports.
 */
package cn.zendanex.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 设置
 * 
 */
public final class Settings {

	/**
	 * 存储、读取晃动ON/OFF配置文件名称
	 */
	private static final String SHAKE_ONOFF_STATUS = "shake_onoff";

	/**
	 * 存储、读取主页ON/OFF配置文件名称
	 */
	private static final String HOME_ONOFF_STATUS = "home_onoff";

	/**
	 * 存储、读取标题ON/OFF配置文件名称
	 */
	private static final String APPNAME_ONOFF_STATUS = "appname_onoff";

	/**
	 * 存储、读取隐藏区域样式配置文件名称
	 */
	private static final String DESKTOP_AREA_STYLE = "hidearea_style";

	/**
	 * 存储、读取悬浮触控开关的配置文件名称
	 */
	private static final String DESKTOP_TOUCH = "desktop_touch";

	/**
	 * 存储、读取样式配置文件名称
	 */
	private static final String DESKTOP_THEME_STYLE = "theme_style";
	
	/**
	 * 图标尺寸常量
	 */
	private static final String ICON_SIZE = "icon_size";

	/**
	 * 图标间距常量
	 */
	private static final String ICON_PADDING = "icon_padding";

	/**
	 * 颜色常量
	 */
	private static final String COLOR = "color";

	/**
	 * 显示热区的区域高度
	 */
	private static final String AREA_SIZE = "area_size";

	/**
	 * 显示热区的区域上间隔
	 */
	private static final String AREA_PADDING_TOP = "area_padding_top";

	/**
	 * 显示热区的区域下间隔
	 */
	private static final String AREA_PADDING_BOTTOM = "area_padding_bottom";

	/**
	 * 显示热区的区域方向
	 */
	private static final String AREA_ORIENTATION = "orientation";

	/**
	 * 设置热区显示区域高度
	 * 
	 * @param context
	 * @param size
	 */
	public static void setAreaSize(Context context, int size) {
		// Stored in the same file that getAreaSize, getAreaPadding and getOrientation read.
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(AREA_SIZE, size);
		editor.commit();
	}

	/**
	 * 设置热区显示区域的上下间隔
	 * 
	 * @param context
	 * @param paddingTop
	 * @param paddingBottom
	 */
	public static void setAreaPadding(Context context, int paddingTop,
			int paddingBottom) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Both values are written in one commit, so top and bottom are saved together.
		editor.putInt(AREA_PADDING_TOP, paddingTop);
		editor.putInt(AREA_PADDING_BOTTOM, paddingBottom);
		editor.commit();
	}

	/**
	 * 设置配置文件读取、存储状态
	 * 
	 * @param context
	 * @param status
	 */
	public static void setDesktopTouchEnabled(Context context, boolean status) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_TOUCH, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// The key status is reused by every switch; they do not clash only because each switch
		// uses a different file name.
		editor.putBoolean("status", status);
		editor.commit();
	}

	/**
	 * 取配置文件读取、存储状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDesktopTouchEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_TOUCH, Context.MODE_PRIVATE);
		// Defaults to false until a value is first saved.
		return sp.getBoolean("status", false);
	}

	/**
	 * 设置热区显示区域的方向
	 * 
	 * @param context
	 * @param orientation
	 */
	public static void setOrientation(Context context, int orientation) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Only the value is stored; getOrientation returns 0 until one has been saved.
		editor.putInt(AREA_ORIENTATION, orientation);
		editor.commit();
	}

	/**
	 * 设置配置文件读取晃动启动、存储状态
	 * 
	 * @param context
	 * @param status
	 */
	public static void setShakeEnabled(Context context, boolean status) {
		SharedPreferences sp = context.getSharedPreferences(SHAKE_ONOFF_STATUS,
				Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("status", status);
		editor.commit();
	}

	/**
	 * 取配置文件读取晃动启动状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShakeEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHAKE_ONOFF_STATUS, Context.MODE_PRIVATE);
		// Like the other switches, off by default.
		return sp.getBoolean("status", false);
	}

	/**
	 * 取主页显示/关闭状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isHomeEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HOME_ONOFF_STATUS, Context.MODE_PRIVATE);
		return sp.getBoolean("status", false);
	}

	/**
	 * 颜色
	 * 
	 * @param context
	 * @param color
	 */
	public static void setColor(Context context, int color) {
		// Shares the theme_style file with the icon size and padding.
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(COLOR, color);
		editor.commit();
	}
	/**
	 * 设置主页显示/关闭
	 * 
	 * @param context
	 * @param status
	 */
	public static void setHomeEnabled(Context context, boolean status) {
		SharedPreferences sp = context.getSharedPreferences(HOME_ONOFF_STATUS, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("status", status);
		editor.commit();
	}
	/**
	 * 取配置文件读取名称显示、存储状态
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppNameEnabled(Context context) {
		SharedPreferences sp = context.getSharedPreferences(APPNAME_ONOFF_STATUS, Context.MODE_PRIVATE);
		return sp.getBoolean("status", false);
	}

	/**
	 * 获取热区显示区域的高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getAreaSize(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		// The default is the screen width divided by 12 with integer division, so a width of 1080
		// gives 90.
		return sp.getInt(AREA_SIZE, AppIconLoader.getScreenWidth(context) / 12);
	}

	/**
	 * 设置大小
	 * 
	 * @param context
	 * @param size
	 */
	public static void setIconSize(Context context, int size) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// The value is stored as given, with no range check.
		editor.putInt(ICON_SIZE, size);
		editor.commit();
	}
	
	/**
	 * 标签显示/关闭
	 * 
	 * @param context
	 * @param status
	 */
	public static void setAppNameEnabled(Context context, boolean status) {
		SharedPreferences sp = context.getSharedPreferences(APPNAME_ONOFF_STATUS, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean("status", status);
		editor.commit();
	}
	/**
	 * 设置间隔
	 * 
	 * @param context
	 * @param padding
	 */
	public static void setIconPadding(Context context, int padding) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Read back by getIconPadding, which falls back to a width-based default.
		editor.putInt(ICON_PADDING, padding);
		editor.commit();
	}
	
	/**
	 * 获取热区显示区域的上下间隔
	 * 
	 * @param context
	 * @return
	 */
	public static int[] getAreaPadding(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		// Index 0 holds the top padding and index 1 the bottom padding.
		int[] area_padding = new int[2];
		area_padding[0] = sp.getInt(AREA_PADDING_TOP, 0);
		// Top defaults to 0 and bottom to half the screen height, so a height of 1920 gives 960.
		area_padding[1] = sp.getInt(AREA_PADDING_BOTTOM,
				AppIconLoader.getScreenHeight(context) / 2);
		return area_padding;
	}

	/**
	 * 获取热区显示区域的方向
	 * 
	 * @param context
	 */
	public static int getOrientation(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_AREA_STYLE,
				Context.MODE_PRIVATE);
		return sp.getInt(AREA_ORIENTATION, 0);
	}

	/**
	 * 获得颜色
	 * 
	 * @param context
	 * @return
	 */
	public static int getColor(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		// With no saved color, the fixed literal here is returned.
		return sp.getInt(COLOR, 0xd0000000);
	}
	/**
	 * 获得大小
	 * 
	 * @param context
	 * @return
	 */
	public static int getIconSize(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		// The default is the width divided by 8, so 1080 gives 135.
		return sp.getInt(ICON_SIZE, AppIconLoader.getScreenWidth(context) / 8);
	}
	/**
	 * 获得间隔
	 * 
	 * @param context
	 * @return
	 */
	public static int getIconPadding(Context context) {
		SharedPreferences sp = context.getSharedPreferences(DESKTOP_THEME_STYLE, Context.MODE_PRIVATE);
		// The default is the width divided by 25 with integer division, so 1080 gives 43.
		return sp.getInt(ICON_PADDING, AppIconLoader.getScreenWidth(context) / 25);
	}
}
