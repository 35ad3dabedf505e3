/*
 * Supplies ViewPager pages from a caller-provided list of fragments, kept by reference; the page
 * count is the list size, or zero when the list is null.
 */
package cn.zendanex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class AppPagerAdapter extends FragmentPagerAdapter {

	private List fragments;//Fragments

	public AppPagerAdapter(FragmentManager fm, List list) {
		super(fm);
		fragments = list;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}
}
