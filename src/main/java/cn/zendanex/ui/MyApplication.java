/*
 * Installs the crash handler when the process starts and holds two static values that screens
 * share for the life of the process.
 */
package cn.zendanex.ui;

import android.app.Application;

import cn.zendanex.crash.CrashHandler;

import java.util.ArrayList;

/**
 * 应用程序
 */
public class MyApplication extends Application {

	/**
	 * Apps chosen on the add screen, shared by its pages and its search results.
	 */
	public static ArrayList appList = new ArrayList();

	/**
	 * Screen height for the edge strip; 0 means unset.
	 */
	public static int screenAreaSize;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set up in Application.onCreate, so it is in place before any activity or service is
		// created.
		CrashHandler.getInstance().init(this);
	}
}
