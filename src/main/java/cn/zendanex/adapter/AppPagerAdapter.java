package cn.zendanex.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Serves a fixed list of fragments by position.
 */
public final class AppPagerAdapter extends android.support.v4.app.n {

	private List fragments;//Fragments

	public AppPagerAdapter(android.support.v4.app.i fm, List list) {
		super(fm);
		fragments = list;
	}

	@Override
	public Fragment a(int position) {
		return (Fragment) fragments.get(position);
	}

	@Override
	public int b() {
		// Zero when the list is null.
		return fragments == null ? 0 : fragments.size();
	}
}
