/*
 * Opens the add-app screen when the panel's footer add icon is tapped, using the panel's context.
 */
package cn.zendanex.view;

import android.content.Intent;
import android.view.View;

import cn.zendanex.ui.AddApplistActivity;

final class AddAppClickListener implements View.OnClickListener {
    final DesktopPanel owner;

    AddAppClickListener(DesktopPanel panel) {
		owner = panel;
	}
	@Override
	public final void onClick(View v) {
        Intent addAppIntent = new Intent(owner.context, AddApplistActivity.class);
        // Starting an activity from a context that is not an Activity requires a new task.
        addAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.context.startActivity(addAppIntent);
    }
}
