/*
 * Thread that prepares a Looper and runs its message loop, which blocks until that looper quits.
 */
package cn.zendanex.crash;

import android.os.Looper;

/**
 * 异常处理线程类
 * 
 */
final class LooperThread extends Thread {
	
	/**
	 * 转入的类
	 */
	final CrashHandler owner;
	
	/**
	 * 构造函数
	 * 
	 * @param crashHandler
	 */
	LooperThread(CrashHandler crashHandler) {
		this.owner = crashHandler;
	}

	/**
	 * run方法 通过该方法执行具体的线程操作
	 */
	public void run() {
		Looper.prepare();
		Looper.loop();
	}
}
