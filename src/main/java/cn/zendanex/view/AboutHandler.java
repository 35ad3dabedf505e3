/*
 * Handler that keeps a reference to its AboutFragment; its switch has no cases, so every message
 * is ignored.
 */
package cn.zendanex.view;

import android.os.Handler;
import android.os.Message;

final class AboutHandler extends Handler {
    final AboutFragment owner;
	AboutHandler(AboutFragment fragment)
	{
		super();
		owner = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
