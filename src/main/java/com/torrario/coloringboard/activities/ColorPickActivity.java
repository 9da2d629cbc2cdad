/*
 * Opens a two-tab color picker. A simple picker and the ColorPickerFragment both start from the
 * "color" extra, which defaults to blue when absent.
 */
package com.torrario.coloringboard.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.torrario.coloringboard.adapters.IconPagerAdapter;
import com.torrario.coloringboard.fragments.ColorPickerFragment;
import com.torrario.coloringboard.fragments.SimpleColorPickerFragment;
import com.torrario.colouring.zen.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colorpick);

		int color = getIntent().getIntExtra("color", Color.BLUE);
		List<Integer> icons = new ArrayList<Integer>();
		List<Fragment> fragments = new ArrayList<Fragment>();

		// Icon and fragment positions pair up, so the simple picker is tab 0 and the
		// ColorPickerFragment is tab 1.
		icons.add(R.drawable.colorssimple);
		icons.add(R.drawable.colorsadvanced);
		fragments.add(SimpleColorPickerFragment.newInstance(color));
		fragments.add(ColorPickerFragment.newInstance(color));

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new IconPagerAdapter(getSupportFragmentManager(), this, fragments, icons));

		((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
	}
}
