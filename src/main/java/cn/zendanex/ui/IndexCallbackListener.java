/*
 * Handles the exit dialog: exit posts message 0 to activity.handler, the code IndexHandler
 * answers, and cancel closes the activity.
 */
package cn.zendanex.ui;

import cn.zendanex.view.ExitListener;

final class IndexCallbackListener implements ExitListener {

	private final IndexActivity activity;

	IndexCallbackListener(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onExit() {
		activity.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onCancel() {
		activity.finish();
	}

}
