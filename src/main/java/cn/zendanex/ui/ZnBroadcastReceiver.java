/*
 * On any broadcast it receives, whatever the action, starts DesktopService and then records
 * desktop touch as enabled.
 */
package cn.zendanex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zendanex.settings.Settings;

public class ZnBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent serviceIntent = new Intent(context, DesktopService.class);
		context.startService(serviceIntent);

		Settings.setDesktopTouchEnabled(context, true);
	}

}
