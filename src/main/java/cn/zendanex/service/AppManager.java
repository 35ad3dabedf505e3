/*
 * Service layer over AppDao that turns each DAO exception into a return value: null for queries
 * and false for writes. A new AppDao is built from the given context in the constructor.
 */
package cn.zendanex.service;

import android.content.Context;

import cn.zendanex.database.AppDao;
import cn.zendanex.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用服务管理类
 * 
 */
public final class AppManager {

	/**
	 * 上下文
	 */
	private Context context;
	
	/**
	 * 应用类数据操作层类
	 */
	private AppDao dao;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public AppManager(Context context) {
		this.context = context;
		this.dao = new AppDao(this.context);
	}

	/**
	 * 查询App应用信息
	 * 
	 * @param packageName
	 * @return
	 */
	public AppInfo getApp(String packageName) {
		AppInfo appInfo = null;

		try {
			appInfo = dao.queryByPackage(packageName);
		} catch (Exception e) {
			e.printStackTrace();
			// Null here means either no row for the package or a failed query; callers cannot tell
			// which.
			appInfo = null;
		}

		return appInfo;
	}
	
	/**
	 * 查询所有应用信息
	 * 
	 * @return
	 */
	public ArrayList getAllApps() {
		ArrayList appList = null;

		try {
			appList = dao.queryAll();
		} catch (Exception e) {
			e.printStackTrace();
			// Null means the query failed, while a table with no rows gives an empty list.
			appList = null;
		}

		return appList;
	}

	/**
	 * 保存App应用信息
	 * 
	 * @param appInfo
	 * @return
	 */
	public boolean saveApp(AppInfo appInfo) {
		boolean isSuccess = true;

		try {
			dao.insert(appInfo);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}

		return isSuccess;
	}

	/**
	 * 全部保存
	 * 
	 * @param apps
	 * @return
	 */
	public boolean saveApps(List apps) {
		boolean isSuccess = true;

		try {
			// On failure the DAO transaction rolls back, so false means the stored list is
			// unchanged.
			dao.replaceAll(apps);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}

		return isSuccess;
	}

	/**
	 * 删除App应用信息
	 * 
	 * @param appInfo
	 * @return
	 */
	public boolean deleteApp(AppInfo appInfo) {
		boolean isSuccess = true;

		try {
			dao.delete(appInfo);
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}

		return isSuccess;
	}
}
