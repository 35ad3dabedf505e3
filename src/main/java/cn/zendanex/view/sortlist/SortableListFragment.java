/*
 * Shows the app list in a DragSortListView whose DragSortController is set up from the public mode
 * and enable fields. Those fields only take effect if they are set before onCreateView runs. The
 * drop and remove listeners are attached in onActivityCreated, once the list view exists, and both
 * work through dataSource, which only setItemList assigns. appManager starts out null and is
 * created by whichever listener first needs it.
 */
package cn.zendanex.view.sortlist;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zendanex.adapter.AppListAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.service.AppManager;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

public class SortableListFragment extends ListFragment {
	private DragSortListView listView;
	public int dragStartMode = DragSortController.ON_DOWN;
	public boolean removeEnabled = false;
	public int removeMode = DragSortController.FLING_REMOVE;
	public boolean sortEnabled = true;
	public boolean dragEnabled = true;
	private DragSortController dragController;
	/**
	 * Created lazily by the drag listeners, which check it for null before use.
	 */
	AppManager appManager;
	AppListAdapter dataSource;
	private DragSortListView.DropListener moveListener = new DragMoveListener(this);
	private DragSortListView.RemoveListener removeListener = new DragRemoveListener(this);
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The controller also acts as the float view manager and touch listener, so dragging and
		// removal are handled entirely by it.
		listView = (DragSortListView) inflater.inflate(R.layout.view_dslv_fragment, container, false);
		DragSortController controller = new DragSortController(listView);
		controller.setRemoveEnabled(removeEnabled);
		controller.setSortEnabled(sortEnabled);
		controller.setDragInitMode(dragStartMode);
		controller.setRemoveMode(removeMode);
		dragController = controller;
		listView.setFloatViewManager(dragController);
		listView.setOnTouchListener(dragController);
		listView.setDragEnabled(dragEnabled);
		// The footer row comes after the app rows, so list positions at or beyond the adapter
		// count refer to it.
		listView.addFooterView(inflater.inflate(R.layout.activity_applist_footer, null));
		return listView;
	}
	
	/*Hooks the drop and remove listeners up to the list*/
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView = (DragSortListView) getListView();
		listView.setDropListener(moveListener);
		listView.setRemoveListener(removeListener);
	}
	
	public final void setItemList(AppListAdapter list) {
		dataSource = list;
		super.setListAdapter(list);
	}
}
