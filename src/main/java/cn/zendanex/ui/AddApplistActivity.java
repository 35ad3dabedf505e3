/*
 * The panel's apps already stored through AppManager are loaded into the shared static
 * MyApplication.appList, which the page fragments and the search adapter both work on. search()
 * swaps the pager for the results list and a loading label, then queues AddApplistSearchTask on
 * the single TaskExecutor thread. Back from the results restores the pages and refreshes each
 * fragment. Back from the pages asks whether to save, and the dialog's listeners decide whether
 * saveApps runs.
 */
package cn.zendanex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zendanex.adapter.AddAppAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.service.AppManager;
import cn.zendanex.util.TaskExecutor;
import cn.zendanex.view.AddAppFragment;

/**
 * Picks the panel's apps from the installed ones, on pages or through a search, and saves the
 * selection.
 */
public class AddApplistActivity extends FragmentActivity {

	String[] tabTitles;
	/**
	 * Every fragment in this list gets refresh() when the user leaves the search results.
	 */
	List<AddAppFragment> pageFragments = new ArrayList<AddAppFragment>();
	EditText keywordEdit;
	TextView loadText;
	Handler handler;
	AddAppAdapter adapter;
	private ViewPager viewPager;
	private ListView resultList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_applist);
		// Apps already in the panel start out checked.
		MyApplication.appList = new AppManager(this).getAllApps();
		handler = new AddApplistHandler(this);
		tabTitles = getResources().getStringArray(R.array.tab_titles);

		keywordEdit = (EditText) findViewById(R.id.applist_et_keyword);
		loadText = (TextView) findViewById(R.id.applist_tv_load);
		resultList = (ListView) findViewById(R.id.applist_lv_result);
		adapter = new AddAppAdapter(this);
		resultList.setAdapter(adapter);
		keywordEdit.setOnEditorActionListener(new AddApplistEditorListener(this));

		viewPager = (ViewPager) findViewById(R.id.applist_vp_content);
		viewPager.setAdapter(new AddApplistPagerAdapter(this, getSupportFragmentManager()));
	}

	/**
	 * Shows the results list and searches the installed apps for the keyword.
	 */
	final void search() {
		viewPager.setVisibility(View.GONE);
		resultList.setVisibility(View.VISIBLE);
		loadText.setVisibility(View.VISIBLE);
		// TaskExecutor has a single worker, so repeated searches wait in order rather than running
		// at the same time.
		TaskExecutor.getInstance().execute(new AddApplistSearchTask(this));
	}

	@Override
	public void onBackPressed() {
		// The results list's visibility is the only record of which mode the screen is in.
		if (resultList.getVisibility() == View.VISIBLE) {
			// Back from the results: the pages show the selection made there too.
			resultList.setVisibility(View.GONE);
			loadText.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			for (AddAppFragment fragment : pageFragments) {
				fragment.refresh();
			}
			return;
		}
		new AlertDialog.Builder(this).setMessage(R.string.save_apps)
				.setPositiveButton(R.string.sure, new AddApplistConfirmListener(this))
				.setNegativeButton(R.string.cancle, new AddApplistCancelListener(this)).show();
	}

	/**
	 * The list is stored through AppManager before the broadcast goes out. update_sercive is one
	 * of the actions DesktopService registers for.
	 */
	final void saveApps(List list) {
		new AppManager(this).saveApps(list);
		sendBroadcast(new Intent("cn.zendanex.desktoptouch.action.update_sercive"));
	}
}
