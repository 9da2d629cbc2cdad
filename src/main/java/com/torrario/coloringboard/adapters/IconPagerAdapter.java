package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ab;
import android.support.v4.app.am;

import java.util.List;

/**
 * Pages fixed fragments, each tab shown with an icon. The fragments and icons lists run in
 * parallel, so icons needs an entry for every fragment position.
 */
public class IconPagerAdapter extends am implements com.astuetz.c
{
	private List<Integer> icons;
	private List<Fragment> fragments;
	private Context context;

	public IconPagerAdapter(ab fm, Context context, List<Fragment> fragments, List<Integer> icons)
	{
		super(fm);
		this.fragments = fragments;
		this.icons = icons;
		this.context = context;
	}

	@Override
	public Fragment a(int position)
	{
		return this.fragments.get(position);
	}

	@Override
	public int b()
	{
		// The page count comes from fragments alone; a shorter icons list fails when that tab's
		// icon is requested.
		return this.fragments.size();
	}

	@Override
	public int b(int position)
	{
		return this.icons.get(position);
	}
}
