/*
 * Keeps the index screen in step with the pager: the area views show only on page 1, the add
 * button only on page 2, and the matching tab is marked selected.
 */
package cn.zendanex.ui;

import android.support.v4.view.ViewPager;

final class IndexPageChangeListener implements ViewPager.OnPageChangeListener {

	private final IndexActivity activity;

	IndexPageChangeListener(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		if (position == 1) {
			activity.setAreaVisible(true);
		} else {
			activity.setAreaVisible(false);
		}

		if (position == 2) {
			activity.setAddButtonVisible(true);
		} else {
			activity.setAddButtonVisible(false);
		}

		// Positions outside 0 to 3 select no tab, though the visibility checks above still hide
		// both the area and the add button.
		switch (position) {
		case 0:
			activity.updateTabSelection(activity.homeTab);
			break;
		case 1:
			activity.updateTabSelection(activity.settingTab);
			break;
		case 2:
			activity.updateTabSelection(activity.appsTab);
			break;
		case 3:
			activity.updateTabSelection(activity.aboutTab);
			break;
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

}
