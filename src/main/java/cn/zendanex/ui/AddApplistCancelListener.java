/*
 * Dialog button listener that closes AddApplistActivity without saving anything, whatever button
 * was pressed.
 */
package cn.zendanex.ui;

import android.content.DialogInterface;

final class AddApplistCancelListener implements DialogInterface.OnClickListener {

	private final AddApplistActivity activity;

	AddApplistCancelListener(AddApplistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
