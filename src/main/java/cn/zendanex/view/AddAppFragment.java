/*
 * Lists installed apps for adding. onCreateView creates the adapter, shows the loading text and
 * hands an AppLoadTask to TaskExecutor; the task posts the finished list through handler to
 * AddAppHandler, which hides the loading text and fills the adapter.
 */
package cn.zendanex.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zendanex.adapter.AddAppAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.util.TaskExecutor;

public final class AddAppFragment extends Fragment {
    Handler handler = new AddAppHandler(this);
	private int categoryId;

	private ListView listView;
	TextView loadingText;

	AddAppAdapter adapter;

	public static AddAppFragment newInstance(int id) {
		AddAppFragment fragment = new AddAppFragment();
		fragment.categoryId = id;
		return fragment;
	}

   /**
    * Requires onCreateView to have run, since adapter is assigned there.
    */
   public final void refresh() {
       adapter.notifyDataSetChanged();
   }

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		adapter = new AddAppAdapter(getActivity());
		View ret = inflater.inflate(R.layout.view_add_app, null);

		listView = (ListView) ret.findViewById(R.id.add_app_lv_content);
		loadingText = (TextView) ret.findViewById(R.id.add_app_tv_load);

		listView.setAdapter(adapter);
		loadingText.setVisibility(View.VISIBLE);
		// Loading starts only after the adapter and the loading text exist, because the handler
		// touches both when the result arrives.
		TaskExecutor.getInstance().execute(new AppLoadTask(this));
		return ret;
	}
}
