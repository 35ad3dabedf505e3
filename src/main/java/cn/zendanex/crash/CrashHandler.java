/*
 * Installs a process-wide handler for uncaught exceptions that records app version and Build
 * fields, writes the exception's stack traces to a timestamped .cr file on external storage, then
 * ends the process. init must run first: it stores the Context that uncaughtException later uses
 * for package info and the internal files directory. CrashLogFilter and LooperThread are helpers
 * created inside uncaughtException. State lives in the single instance, whose deviceInfo map
 * collects values across one crash.
 */
package cn.zendanex.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 自定义程序异常处理类
 * 
 */
public final class CrashHandler implements UncaughtExceptionHandler {

	/**
	 * CrashHandler单例
	 */
	private static CrashHandler instance;

	/**
	 * 设备信息
	 */
	private Properties deviceInfo = new Properties();

	/**
	 * 系统默认的UncaughtException处理器
	 */
	private UncaughtExceptionHandler defaultHandler;

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 构造函数
	 */
	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler实例
	 * 
	 * @return
	 */
	public static CrashHandler getInstance() {
		// Created on the first call; every later call returns the same object, so init and the
		// handler share one deviceInfo.
		if (instance == null)
			instance = new CrashHandler();

		return instance;
	}

	/**
	 * 保存错误日志到文件
	 * 
	 * @param throwable
	 * @return
	 */
	private String saveCrashLog(Throwable throwable) {
		String fileName = null;

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);

		// Every throwable in the cause chain is printed in turn, outermost first, into the same
		// writer.
		Throwable cause = throwable;

		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}

		String result = writer.toString();
		printWriter.close();

		// The combined trace is also kept in deviceInfo under STACK_TRACE; only the trace string
		// itself is written to the file.
		deviceInfo.put("STACK_TRACE", result);

		try {
			long timestamp = System.currentTimeMillis();

			String sdState = Environment.getExternalStorageState();

			String crashPath = null;

			// The external storage root is used only when its state is MEDIA_MOUNTED.
			if (sdState.equals(Environment.MEDIA_MOUNTED)) {
				crashPath = Environment.getExternalStorageDirectory()
						.toString();
			}

			String dir = crashPath + "/znteam/desktoptouch" + "/log";

			File fd = new File(dir);

			// A plain file at the log directory's path is removed so that mkdirs can create a
			// directory there.
			if (fd.isFile()) {
				fd.delete();
			}

			if (!fd.exists()) {
				fd.mkdirs();
			}

			String filePath = fd.toString();
			// The name is built from the current epoch milliseconds, giving crash-<millis>.cr, the
			// suffix CrashLogFilter matches.
			fileName = "crash-" + timestamp + ".cr";

			File dirFile = new File(filePath);

			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}

			File file = new File(filePath, fileName);
			FileOutputStream fos = new FileOutputStream(file);

			try {
				// getBytes uses the platform default charset.
				byte[] byteArr = result.getBytes();

				fos.write(byteArr);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while creating the directory or writing makes the method return null
			// instead of a name.
			fileName = null;
		}

		return fileName;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;

		// 获取系统默认异常处理
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// From here on, threads without their own handler send uncaught exceptions to this object.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * uncaughtException(程序崩溃时触发线程)
	 * 
	 * @param thread
	 * @param throwable
	 */
	public void uncaughtException(Thread thread, Throwable throwable) {
		if (throwable != null) {
			// A thread with its own message loop is started before the slow collection steps.
			LooperThread eThread = new LooperThread(this);
			eThread.start();

			// 收集设备参数信息
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;

			try {
				pi = pm.getPackageInfo(context.getPackageName(),
						PackageManager.GET_ACTIVITIES);

				if (pi != null) {
					// Properties is a Hashtable and rejects null values, so a missing versionName
					// is replaced with the text not set.
					String versionName = pi.versionName == null ? "not set"
							: pi.versionName;
					deviceInfo.put("versionName", versionName);
					deviceInfo.put("versionCode", pi.versionCode);
				}
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}

			Field[] fields = Build.class.getDeclaredFields();

			for (Field field : fields) {
				try {
					field.setAccessible(true);
					// get(null) reads static fields; a non-static field or a null value throws,
					// which is caught so the loop moves on to the next field.
					deviceInfo.put(field.getName(), field.get(null));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			saveCrashLog(throwable);
			
			// Lists only .cr names in the app's internal files directory.
			String[] crashLogs = context.getFilesDir().list(
					new CrashLogFilter(this));

			if (crashLogs != null && crashLogs.length > 0) {
				// The TreeSet sorts the names in ascending order and drops duplicates; every
				// listed file is then deleted.
				TreeSet sortLogs = new TreeSet();

				sortLogs.addAll(Arrays.asList(crashLogs));

				Iterator iterator = sortLogs.iterator();

				while (iterator.hasNext()) {
					String crashLog = (String) iterator.next();
					new File(context.getFilesDir(), crashLog).delete();
				}
			}
		}

		// sleep(ms) 延迟ms后终止程序
		try {
			// Runs even when throwable is null: the process waits 3000 ms, then exits with status
			// 10.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		System.exit(10);
	}
}
