/*
 * Receives message code 0 carrying an ArrayList of AppInfo, hides the loading text and hands the
 * list to the activity's adapter; other codes are ignored.
 */
package cn.zendanex.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import cn.zendanex.model.AppInfo;

final class AddApplistHandler extends Handler {

	private final AddApplistActivity activity;

	AddApplistHandler(AddApplistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadText.setVisibility(View.GONE);
			// The unchecked cast relies on the sender putting an ArrayList of AppInfo in obj, as
			// AddApplistSearchTask does.
			activity.adapter.setApps((ArrayList<AppInfo>) msg.obj);
			break;
		}
	}

}
