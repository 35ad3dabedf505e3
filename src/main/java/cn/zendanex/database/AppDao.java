/*
 * Data access for the desktop_app table, which stores package name and title pairs. Each method
 * opens a database through DatabaseHelper, runs its statements, and closes the database in
 * finally. Any error is logged and rethrown as a plain Exception with a short message, which
 * AppManager turns into null or false.
 */
package cn.zendanex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zendanex.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * App应用类Dao
 * 
 */
public final class AppDao {

	/**
	 * 数据库操作辅助类
	 */
	private DatabaseHelper helper;

	/**
	 * 构造函数
	 */
	public AppDao(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * 根据包名查询应用信息
	 * 
	 * @param packageName
	 * @return
	 * @throws Exception
	 */
	public AppInfo queryByPackage(String packageName) throws Exception {
		AppInfo appInfo = null;

		// Each call opens its own handle and closes it before returning.
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery(
					"select pkgName, appName from desktop_app where pkgName = ?;",
					new  String[]{packageName});

			// Only the first row is read; pkgName is the primary key, so at most one row can
			// match, and no match returns null.
			if (cursor.moveToFirst()) {
				appInfo = new AppInfo();
				appInfo.setPackageName(cursor.getString(0));
				appInfo.setTitle(cursor.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("select data error");
		} finally {
			// The cursor is closed before the database, on success and on error.
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}
		
		return appInfo;
	}

	/**
	 * 查询所有应用信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public ArrayList queryAll() throws Exception {
		AppInfo appInfo = null;
		ArrayList resultList = new ArrayList();

		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = db.rawQuery("select pkgName, appName from desktop_app",
					null);

			// moveToNext starts before the first row, so every row is visited; an empty table
			// gives an empty list.
			while (cursor.moveToNext()) {
				appInfo = new AppInfo();
				appInfo.setPackageName(cursor.getString(0));
				appInfo.setTitle(cursor.getString(1));
				
				resultList.add(appInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("select data error");
		} finally {
			if (cursor != null)
				cursor.close();

			if (db != null)
				db.close();
		}
		
		return resultList;
	}

	/**
	 * 插入App应用信息
	 * 
	 * @param appInfo
	 * @throws Exception
	 */
	public void insert(AppInfo appInfo) throws Exception {
		SQLiteDatabase db = helper.getWritableDatabase();

		try {
			// A pkgName already in the table breaks the primary key, and execSQL fails with insert
			// data error.
			db.execSQL(
					"insert into desktop_app (pkgName, appName) values (?, ?)", 
					new String[]{appInfo.getPackageName(), appInfo.getTitle()});
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("insert data error");
		} finally {
			if (db != null)
				db.close();
		}
	}

	/**
	 * 全部替换
	 * 
	 * @param apps
	 * @throws Exception
	 */
	public void replaceAll(List apps) throws Exception {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The delete and all inserts run in one transaction.
		db.beginTransaction();

		try {
			db.execSQL("delete from desktop_app");

			Iterator iterator = apps.iterator();
			
			while (iterator.hasNext()) {
				AppInfo appInfo = (AppInfo)iterator.next();
				
				db.execSQL(
					"insert into desktop_app (pkgName, appName) values (?, ?)", 
					new String[]{appInfo.getPackageName(), appInfo.getTitle()});
			}
			
			// Success is marked only after every insert; endTransaction then commits, otherwise it
			// rolls back and the old rows stay. An empty list leaves the table empty.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("insert data error");
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 删除App应用信息
	 * 
	 * @param appInfo
	 */
	public void delete(AppInfo appInfo) throws Exception {
		SQLiteDatabase db = helper.getWritableDatabase();

		try {
			// No matching row deletes nothing and raises no error.
			db.execSQL("delete from desktop_app where pkgName = ?", new Object[] {appInfo.getPackageName()});
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception("delete data error");
		} finally {
			if (db != null)
				db.close();
		}
	}
}
