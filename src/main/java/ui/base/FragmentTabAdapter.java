/*
 * Pager adapter serving fragments and titles from two parallel lists. Titles are read at the same
 * position as fragments, so both lists need the same size.
 */
package ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {
	public LinkedList<Fragment> fragments;
	public LinkedList<String> titles;

	public FragmentTabAdapter(FragmentManager fm, LinkedList<Fragment> fragments, LinkedList<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments == null ? 0 : fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	// 这里利用这个方法，使得每次得到的ViewPager数据都不是缓存在内存中的
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged, so it
		// rebuilds each page from the current lists.
		return POSITION_NONE;
	}
}
