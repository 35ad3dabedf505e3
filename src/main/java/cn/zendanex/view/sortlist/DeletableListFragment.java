/*
 * A SortableListFragment whose row clicks ask for confirmation before deleting an app.
 * onActivityCreated creates deleteManager before it installs ItemClickDialogListener, so a
 * confirmed delete can use it.
 */
package cn.zendanex.view.sortlist;

import android.os.Bundle;
import android.widget.ListView;

import cn.zendanex.service.AppManager;

public final class DeletableListFragment extends SortableListFragment {
	AppManager deleteManager;
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created eagerly for DeleteConfirmListener. The inherited appManager stays lazy.
		deleteManager = new AppManager(getActivity());
		ListView listView = getListView();
		listView.setOnItemClickListener(new ItemClickDialogListener(this));
	}
}
