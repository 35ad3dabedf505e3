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
import com.mobeta.android.dslv.n;
import com.mobeta.android.dslv.s;

/**
 * App list whose rows can be dragged to reorder and removed. The listeners push each change to
 * storage.
 */
public class SortableListFragment extends ListFragment {
	private DragSortListView listView;
	/**
	 * These flags are read only in onCreateView, so they must be set before the view is created.
	 */
	public int dragStartMode = 0;
	public boolean dragEnabled = false;
	public int removeMode = 1;
	public boolean sortEnabled = true;
	public boolean removeEnabled = true;
	private DragSortController dragController;
	AppManager dbHelper;
	AppListAdapter dataSource;
	private n moveListener = new DragMoveListener(this);
	private s removeListener = new DragRemoveListener(this);
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = (DragSortListView) inflater.inflate(R.layout.view_dslv_fragment, container, false);
		DragSortController controller = new DragSortController(listView);
		controller.a();
		controller.b(dragEnabled);
		controller.a(sortEnabled);
		controller.a(dragStartMode);
		controller.b(removeMode);
		dragController = controller;
		listView.a(dragController);
		// The controller needs the list's touch events to detect drag gestures.
		listView.setOnTouchListener(dragController);
		listView.a(removeEnabled);
		// The footer sits after all rows, so drop and remove positions still index dataSource
		// directly.
		listView.addFooterView(inflater.inflate(R.layout.activity_applist_footer, null));
		return listView;
	}
	
	/*Hooks the drop and remove listeners up to the list*/
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		listView = (DragSortListView) getListView();
		listView.a(moveListener);
		listView.a(removeListener);
	}
	
	/**
	 * A typed reference is kept so the drag listeners can edit the adapter.
	 */
	public final void setItemList(AppListAdapter list) {
		dataSource = list;
		super.setListAdapter(list);
	}
}
