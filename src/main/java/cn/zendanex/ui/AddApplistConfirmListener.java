/*
 * Dialog button listener that passes the shared MyApplication.appList to the activity's saveApps
 * and then finishes the activity.
 */
package cn.zendanex.ui;

import android.content.DialogInterface;

final class AddApplistConfirmListener implements DialogInterface.OnClickListener {

	private final AddApplistActivity activity;

	AddApplistConfirmListener(AddApplistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.saveApps(MyApplication.appList);
		activity.finish();
	}

}
