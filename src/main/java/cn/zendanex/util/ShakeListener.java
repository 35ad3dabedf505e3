/*
 * Receives a call each time ShakeDetector measures a shake.
 */
package cn.zendanex.util;

public interface ShakeListener {
	/**
	 * 摇晃事件
	 */
	void onShake();
}
