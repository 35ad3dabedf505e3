/*
 * Builds the main screen. The first run goes through IndexStartupTask, and DesktopService is
 * started whenever the Settings switch is on. Four tabs map by index to the four ViewPager pages,
 * and IndexPageChangeListener reacts to page changes. The package-private and public setters are
 * how listeners elsewhere change the tab highlight, the add button and the two preview strips.
 * AreaSizeSeekListener and AreaMarginsListener call setAreaWidth and setAreaMargin from the
 * settings page.
 */
package cn.zendanex.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.zendanex.adapter.AppPagerAdapter;
import cn.zendanex.desktoptouch.R;
import cn.zendanex.settings.Settings;
import cn.zendanex.view.AboutFragment;
import cn.zendanex.view.AppsFragment;
import cn.zendanex.view.ExitDialog;
import cn.zendanex.view.HomeFragment;
import cn.zendanex.view.SettingsFragment;
import domob.DomobManager;

/**
 * Launcher screen: home, settings, apps and about pages under a tab bar, with the preview of the
 * touch area and the add button.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

	Handler handler;
	DomobManager domobManager;

	View homeTab;
	View settingTab;
	View appsTab;
	View aboutTab;
	private View[] tabs;
	private ViewPager viewPager;
	private View addButton;
	private View leftArea;
	private View rightArea;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
		handler = new IndexHandler(this);
		domobManager = new DomobManager(this);

		// The first run registers this app and turns desktop touch on before the service starts.
		if (getSharedPreferences("frist_status", Context.MODE_PRIVATE).getBoolean("frist", true)) {
			// run() is called directly, on this thread, so its work is done before the switch is
			// read on the next line.
			new IndexStartupTask(this).run();
		}
		// Runs on every creation of the screen, so the service is started again whenever the
		// switch is on.
		if (Settings.isDesktopTouchEnabled(this)) {
			startService(new Intent(this, DesktopService.class));
		}

		homeTab = findViewById(R.id.index_tv_home);
		settingTab = findViewById(R.id.index_tv_setting);
		appsTab = findViewById(R.id.index_tv_apps);
		aboutTab = findViewById(R.id.index_tv_about);
		// The array order must match the fragment order below, because a tab's index is the page
		// it selects.
		tabs = new View[] { homeTab, settingTab, appsTab, aboutTab };
		addButton = findViewById(R.id.index_tv_add);
		leftArea = findViewById(R.id.index_view_left);
		rightArea = findViewById(R.id.index_view_right);
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		addButton.setOnClickListener(this);

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new HomeFragment());
		fragments.add(new SettingsFragment());
		fragments.add(new AppsFragment());
		fragments.add(new AboutFragment());
		viewPager = (ViewPager) findViewById(R.id.index_vp_content);
		// All four pages stay alive: AppsFragment adds its list fragment each time its view is made.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager(), fragments));
		IndexPageChangeListener pageListener = new IndexPageChangeListener(this);
		viewPager.setOnPageChangeListener(pageListener);
		// The listener is not called for the page shown first, so it is called by hand to set up
		// page 0.
		pageListener.onPageSelected(0);
	}

	@Override
	public void onClick(View v) {
		// The add button is handled before the tabs and leaves with its own transition.
		if (v == addButton) {
			startActivity(new Intent(this, AddApplistActivity.class));
			overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
			return;
		}
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				viewPager.setCurrentItem(i);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the screen directly; the ExitDialog decides through
		// IndexCallbackListener.
		new ExitDialog(this, new IndexCallbackListener(this)).show();
	}

	final void updateTabSelection(View tab) {
		for (View t : tabs) {
			// Exactly one tab ends up selected: the one passed in.
			t.setSelected(t == tab);
		}
	}

	final void setAddButtonVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden button takes no layout space.
		addButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	final void setAreaVisible(boolean visible) {
		leftArea.setVisibility(visible ? View.VISIBLE : View.GONE);
		rightArea.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Width of the preview strips.
	 */
	public final void setAreaWidth(int width) {
		// Both strips always get the same width.
		for (View area : new View[] { leftArea, rightArea }) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) area.getLayoutParams();
			params.width = width;
			area.setLayoutParams(params);
		}
	}

	/**
	 * Top and bottom margins of the preview strips, {top, bottom}.
	 */
	public final void setAreaMargin(int[] margins) {
		for (View area : new View[] { leftArea, rightArea }) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) area.getLayoutParams();
			// margins must have at least two entries, {top, bottom}; a shorter array throws.
			params.topMargin = margins[0];
			params.bottomMargin = margins[1];
			area.setLayoutParams(params);
		}
	}

	/**
	 * Width is applied before the margins; the two do not depend on each other.
	 */
	public final void setAreaSizeAndMargin(int width, int[] margins) {
		setAreaWidth(width);
		setAreaMargin(margins);
	}
}
