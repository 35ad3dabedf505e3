/*
 * Supplies the activity's pager with one AddAppFragment per tab title, using the page position as
 * the fragment's index and the title array for page labels.
 */
package cn.zendanex.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zendanex.view.AddAppFragment;

final class AddApplistPagerAdapter extends FragmentPagerAdapter {

	private final AddApplistActivity activity;

	public AddApplistPagerAdapter(AddApplistActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// Every call makes a new fragment and appends it to pageFragments; nothing is removed here.
		AddAppFragment fragment = AddAppFragment.newInstance(position);
		activity.pageFragments.add(fragment);
		return fragment;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside tabTitles, although getCount already limits positions
		// to its length.
		return activity.tabTitles[position % activity.tabTitles.length];
	}

	@Override
	public final int getCount() {
		// The page count follows tabTitles, so adding a title adds a page.
		return activity.tabTitles.length;
	}

}
