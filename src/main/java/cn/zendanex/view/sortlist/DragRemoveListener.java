/*
 * Handles the remove gesture of the sortable list. It drops the app at the given position from the
 * adapter, saves the remaining list through the owner's AppManager (creating it if needed), and
 * broadcasts the service update.
 */
package cn.zendanex.view.sortlist;

import android.content.Intent;

import cn.zendanex.service.AppManager;

import com.mobeta.android.dslv.DragSortListView;

final class DragRemoveListener implements DragSortListView.RemoveListener {
	DragRemoveListener(SortableListFragment owner) {
		this.owner = owner;
	}
	
	final SortableListFragment owner;
	
	@Override
	public final void remove(int which) {
		owner.dataSource.removeApp(owner.dataSource.getAppAt(which));
		if (owner.appManager == null) {
			owner.appManager = new AppManager(owner.getActivity());
		}
		owner.appManager.saveApps(owner.dataSource.getApps());
		//Send intent to update the service
		Intent intent = new Intent("cn.zendanex.desktoptouch.action.update_sercive");
		owner.getActivity().sendBroadcast(intent);
	}
}
