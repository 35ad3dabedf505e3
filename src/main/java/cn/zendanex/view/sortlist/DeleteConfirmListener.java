package cn.zendanex.view.sortlist;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zendanex.model.AppInfo;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ItemClickDialogListener itemClickListener;
	private final AppInfo item;
	
	DeleteConfirmListener(ItemClickDialogListener itemClickListener, AppInfo item) {
		this.itemClickListener = itemClickListener;
		this.item = item;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		final DeletableListFragment owner = itemClickListener.owner;
		// Removes the item from the adapter and deletes it from storage, then, like the drag
		// listeners, tells the service to reload.
		owner.dataSource.removeApp(item);
		owner.deleteManager.deleteApp(item);
		owner.getActivity().sendBroadcast(new Intent("cn.zendanex.desktoptouch.action.update_sercive"));
	}
}
