package cn.zendanex.view.sortlist;

import android.content.DialogInterface;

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
		// Removes the item from the adapter and deletes it from storage. No update broadcast is
		// sent here, unlike the drag listeners.
		owner.dataSource.removeApp(item);
		owner.dbHelper2.deleteApp(item);
	}
}
