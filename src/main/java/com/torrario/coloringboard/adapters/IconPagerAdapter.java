/*
 * Feeds a ViewPager from a list of fragments and gives the tab strip one icon resource per page.
 */
package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;

import java.util.List;

public class IconPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider
{
	private List<Integer> icons;
	private List<Fragment> fragments;
	private Context context;

	public IconPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<Integer> icons)
	{
		super(fm);
		this.fragments = fragments;
		this.icons = icons;
		this.context = context;
	}

	@Override
	public Fragment getItem(int position)
	{
		return this.fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return this.fragments.size();
	}

	@Override
	public int getPageIconResId(int position)
	{
		// Icons are read by the same position as fragments, so the icon list needs at least as
		// many entries as the fragment list, or this lookup throws.
		return this.icons.get(position);
	}
}
