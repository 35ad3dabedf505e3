/*
 * Handles a drag-and-drop reorder in a SortableListFragment. It moves the item within the adapter,
 * saves the full new order through the owner's AppManager (created on first use), and broadcasts
 * an update_sercive intent.
 */
package cn.zendanex.view.sortlist;

import android.content.Intent;

import cn.zendanex.model.AppInfo;
import cn.zendanex.service.AppManager;

import com.mobeta.android.dslv.DragSortListView;

final class DragMoveListener implements DragSortListView.DropListener {
	DragMoveListener(SortableListFragment owner) {
		this.owner = owner;
	}
	
	final SortableListFragment owner;
	
	@Override
	public final void drop(int from, int to) {
		// A drop at the starting position is ignored, so nothing is saved or broadcast.
		if (from != to) {
			AppInfo item = owner.dataSource.getAppAt(from);
			owner.dataSource.removeApp(item);
			owner.dataSource.insertApp(item, to);
			if (owner.appManager == null) {
				owner.appManager = new AppManager(owner.getActivity());
			}
			owner.appManager.saveApps(owner.dataSource.getApps());
			Intent intent = new Intent("cn.zendanex.desktoptouch.action.update_sercive");
			owner.getActivity().sendBroadcast(intent);
		}
	}
}
