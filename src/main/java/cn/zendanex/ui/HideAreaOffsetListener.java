/*
 * Applies a new top and bottom offset to both side touch areas, then saves it and broadcasts the
 * padding change on every callback.
 */
package cn.zendanex.ui;

import cn.zendanex.settings.Settings;
import cn.zendanex.view.OnMarginsChangedListener;

final class HideAreaOffsetListener implements OnMarginsChangedListener {

	private final HideAreaActivity activity;

	HideAreaOffsetListener(HideAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMarginsChanged(Object top, Object bottom) {
		Integer topValue = (Integer) top;
		Integer bottomValue = (Integer) bottom;
		activity.leftLayoutParams.topMargin = topValue;
		// bottom is a position measured from the top, so the margin is its distance to
		// areaMaxSize; with areaMaxSize 1000 and bottom 800 the margin is 200.
		activity.leftLayoutParams.bottomMargin = activity.areaMaxSize - bottomValue;
		activity.rightLayoutParams.topMargin = topValue;
		activity.rightLayoutParams.bottomMargin = activity.areaMaxSize - bottomValue;
		activity.leftAreaView.setLayoutParams(activity.leftLayoutParams);
		activity.rightAreaView.setLayoutParams(activity.rightLayoutParams);
		Settings.setAreaPadding(activity, topValue, activity.areaMaxSize - bottomValue);
		activity.sendBroadcast(activity.areaPaddingIntent);
	}

}
