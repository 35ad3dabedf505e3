/*
 * Filename filter that accepts names ending in .cr and ignores the directory argument and the
 * stored owner.
 */
package cn.zendanex.crash;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 崩溃日志文件(.cr)过滤器
 * 
 */
final class CrashLogFilter implements FilenameFilter {
	
	/**
	 * 自定义全局异常处理类
	 */
	final CrashHandler owner;
	
	/**
	 * 构造函数
	 * 
	 * @param crashHandler
	 */
	CrashLogFilter(CrashHandler crashHandler) {
		this.owner = crashHandler;
	}

	public boolean accept(File file, String fileName) {
		return fileName.endsWith(".cr");
	}
}
