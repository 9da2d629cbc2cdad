/*
 * Opens a two-tab picker screen whose tabs are a StaticSearchFragment with an empty query and a
 * ChoosePhotoFragment. Crash reporting is set up before the layout is inflated. The "tab" extra
 * picks the starting page and defaults to 0; GalleryClickListener passes 1 to open the
 * ChoosePhotoFragment page.
 */
package com.torrario.coloringboard.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.crashlytics.android.Crashlytics;
import com.torrario.coloringboard.adapters.IconPagerAdapter;
import com.torrario.coloringboard.fragments.ChoosePhotoFragment;
import com.torrario.coloringboard.fragments.StaticSearchFragment;
import com.torrario.colouring.zen.R;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_choose_photo);

		List<Integer> icons = new ArrayList<Integer>();
		List<Fragment> fragments = new ArrayList<Fragment>();

		// Icons and fragments are parallel lists: position 0 in each belongs to the same tab, so
		// they must be added in matching order.
		icons.add(R.drawable.menu_web);
		icons.add(R.drawable.menu_open);
		fragments.add(StaticSearchFragment.newInstance(""));
		fragments.add(new ChoosePhotoFragment());

		// The adapter is set before the tab strip is attached, because the strip builds its tabs
		// from the pager's adapter.
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new IconPagerAdapter(getSupportFragmentManager(), this, fragments, icons));

		((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);

		int tab = getIntent().getIntExtra("tab", 0);
		pager.setCurrentItem(tab);
	}
}
