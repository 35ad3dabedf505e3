/*
 * Applies AppLoadTask's result on the handler's looper: message code 0 hides the fragment's
 * loading text and passes the app list to its adapter; other codes are ignored.
 */
package cn.zendanex.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

final class AddAppHandler extends Handler {
	final AddAppFragment owner;
	AddAppHandler(AddAppFragment fragment) {
		super();
        owner = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				owner.loadingText.setVisibility(View.GONE);
				owner.adapter.setApps((ArrayList) msg.obj);
				break;
			default:
				break;
		}
	}
}
