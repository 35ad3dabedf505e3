/*
 * Handler owned by a SettingsFragment; its switch has no cases, so every message is ignored.
 */
package cn.zendanex.view;

import android.os.Handler;
import android.os.Message;

final class EmptyHandler extends Handler {
    final SettingsFragment owner;

	EmptyHandler(SettingsFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
