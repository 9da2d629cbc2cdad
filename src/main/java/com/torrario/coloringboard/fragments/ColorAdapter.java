/*
 * Feeds a grid of round color swatches taken from the androidcolors integer array. Each swatch
 * carries its color as its tag and a ColorClickListener that reports the color to the listener
 * given at construction.
 */
package com.torrario.coloringboard.fragments;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import at.markushi.ui.CircleButton;

import com.torrario.colouring.zen.R;

class ColorAdapter extends BaseAdapter {
	
	final SimpleColorPickerFragment fragment;
	ColorSelectListener listener;
	int[] colors;
	
	ColorAdapter(SimpleColorPickerFragment f, ColorSelectListener l)
	{
		fragment = f;
		colors = fragment.getResources().getIntArray(R.array.androidcolors);
		listener = l;
	}
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int index) {
		return colors[index];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		// A new button is built on every call, and its 60dp side is converted to pixels (120 px at
		// density 2.0). This needs fragment.rootView, which onCreateView sets before this adapter
		// exists.
		CircleButton v = new CircleButton(fragment.rootView.getContext());
		v.setLayoutParams(new AbsListView.LayoutParams(
        				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, fragment.getResources().getDisplayMetrics()),
        				(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, fragment.getResources().getDisplayMetrics())));
		v.setColor(colors[index]);
		v.setTag( colors[index]);
		v.setOnClickListener(new ColorClickListener(this));
		return v;
	}
	
	
}
