/*
 * Shows the saved app list in a drag-sortable list fragment placed inside this fragment's layout.
 * onCreateView builds the AppManager and the AppListAdapter and attaches a list fragment that uses
 * that adapter. onResume then reloads all apps from AppManager into the adapter, so the list is
 * refreshed each time the screen returns.
 */
package cn.zendanex.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zendanex.adapter.AppListAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.service.AppManager;
import cn.zendanex.view.sortlist.DeletableListFragment;
import cn.zendanex.view.sortlist.SortableListFragment;

import com.mobeta.android.dslv.DragSortController;

public final class AppsFragment extends Fragment implements View.OnClickListener {
    /**
     * AppsHandler puts a List carried by message code 0 into adapter.
     */
    private Handler handler = new AppsHandler(this);

	AppListAdapter adapter;
    private AppManager appProvider;

    /**
     * These are copied into a new list fragment: drags start on drag, removal is off with fling as
     * its mode, and sorting and dragging are on.
     */
    private int dragStartMode = DragSortController.ON_DRAG;
    private boolean removeEnabled = false;
    private int removeMode = DragSortController.FLING_REMOVE;
    private boolean sortEnabled = true;
    private boolean dragEnabled = true;
    /**
     * Used both to add the list fragment and to find it again after a restore, so the two uses
     * must match.
     */
    private String fragmentTag = "dslvTag";

    private SortableListFragment listFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.view_apps, null);

        // 初始化appProvider
        appProvider = new AppManager(getActivity());
        adapter = new AppListAdapter(getActivity());
        // The list fragment is added only on a fresh start. After a restore, the fragment manager
        // brings back the tagged one, and it is given the new adapter.
        if (savedInstanceState == null) {
            DeletableListFragment list = new DeletableListFragment();
            list.removeMode = this.removeMode;
            list.removeEnabled = this.removeEnabled;
            list.dragStartMode = this.dragStartMode;
            list.sortEnabled = this.sortEnabled;
            list.dragEnabled = this.dragEnabled;

            listFragment = list;
            // The list fragment shares this adapter, so setApps in onResume() also updates it.
            listFragment.setItemList(adapter);
            // Added through the activity's fragment manager into the apps_fl_content container,
            // which is why the restore path searches that same manager.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.apps_fl_content, listFragment, fragmentTag)
                    .commit();
        } else {
            listFragment = (SortableListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(fragmentTag);
            listFragment.setItemList(adapter);
        }
        return ret;
    }
    @Override
    public final void onResume() {
        super.onResume();
        adapter.setApps(appProvider.getAllApps());
    }
    @Override
	public final void onClick(View v) {
	}
}
