/*
 * Runs the activity's search on any editor action from the keyword field, ignoring the action id
 * and key event, and always reports the action as consumed.
 */
package cn.zendanex.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class AddApplistEditorListener implements TextView.OnEditorActionListener {

	private final AddApplistActivity activity;

	AddApplistEditorListener(AddApplistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.search();
		return true;
	}

}
