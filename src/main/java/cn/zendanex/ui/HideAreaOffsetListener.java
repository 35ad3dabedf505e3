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
		Integer topMr = (Integer) top;
		Integer bottomMr = (Integer) bottom;
		activity.leftLayoutParams.topMargin = topMr;
		// The bottom value is a position from the top, turned into a margin, e.g. areaMaxSize 1000
		// and bottom 800 give 200.
		activity.leftLayoutParams.bottomMargin = activity.areaMaxSize - bottomMr;
		activity.rightLayoutParams.topMargin = topMr;
		activity.rightLayoutParams.bottomMargin = activity.areaMaxSize - bottomMr;
		activity.leftAreaView.setLayoutParams(activity.leftLayoutParams);
		activity.rightAreaView.setLayoutParams(activity.rightLayoutParams);
		// Saved before the broadcast so the service reads the new padding.
		Settings.setAreaPadding(activity, topMr, activity.areaMaxSize - bottomMr);
		activity.sendBroadcast(activity.areaPaddingIntent);
	}

}
