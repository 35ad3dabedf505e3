/*
 * On message code 0, hands the List in msg.obj to the fragment's adapter; any other code is
 * ignored.
 */
package cn.zendanex.view;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class AppsHandler extends Handler {
    final AppsFragment owner;
	AppsHandler(AppsFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				owner.adapter.setApps((List) msg.obj);
				break;
			default:
				break;
		}
	}
}
