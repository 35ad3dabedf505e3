/*
 * Opens the SQLite database zn_db at version 1 and creates the desktop_app table on first use,
 * with pkgName as the primary key.
 */
package cn.zendanex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用程序数据库帮助类
 * 
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * 数据库版本号
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public DatabaseHelper(Context context) {
		super(context, "zn_db", null, DATABASE_VERSION);
	}

	/**
	 * 创建表
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The primary key makes package names unique, which AppDao.insert and queryByPackage
		// depend on.
		db.execSQL("CREATE TABLE desktop_app (pkgName TEXT PRIMARY KEY, appName TEXT);");
	}

	/**
	 * 更新数据库
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
