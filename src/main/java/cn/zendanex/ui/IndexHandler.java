/*
 * On message code 0 asks the activity's domobManager to load its offer wall; any other code is
 * ignored.
 */
package cn.zendanex.ui;

import android.os.Handler;
import android.os.Message;

final class IndexHandler extends Handler {

	private final IndexActivity activity;

	IndexHandler(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.domobManager.loadOfferWall();
			break;
		}
	}

}
