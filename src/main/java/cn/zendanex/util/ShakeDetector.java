/*
 * Detects shakes from accelerometer readings and reports them to a ShakeListener. Listening starts
 * in the constructor and lasts until unregister. Readings closer than 70 ms to the last accepted
 * one are dropped, and each accepted reading is compared with the previous accepted one.
 */
package cn.zendanex.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

	private Context context;//上下文

	private SensorManager sensorManager;
	private Sensor accelerometer;

	private ShakeListener listener;

	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;

	public ShakeDetector(Context context) {
		this.context = context;
		sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (accelerometer != null) {
			// Without a sensor manager or an accelerometer nothing is registered, so no shake is
			// ever reported.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	/**
	 * Stops listening to the accelerometer; the owner calls it when it is destroyed.
	 */
	public void unregister() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	/**
	 * 设置摇晃事件监听器
	 * 
	 * @param listener 事件监听器
	 */
	public void setShakeListener(ShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		// The first reading finds lastTime at 0, so diffTime is huge and speed near zero; that
		// reading only seeds the last values.
		long diffTime = currentTime - lastTime;
		if (diffTime >= 70) {//间隔不小于70毫秒
			lastTime = currentTime;
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float deltaX = x - lastX;
			float deltaY = y - lastY;
			float deltaZ = z - lastZ;
			lastX = x;
			lastY = y;
			lastZ = z;
			//计算速度
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ)
					/ diffTime * 10000;
			if (speed >= 1000) {//如果大于指定值
				// A listener must be set before this point, because it is called here without a
				// check.
				listener.onShake();//通知事件监听器
			}
		}
	}
}
