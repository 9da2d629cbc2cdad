/*
 * Shows the preset palette as a grid of round swatches. A tap travels from ColorClickListener to
 * SimpleColorPickerColorListener, which returns the color and closes the activity.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torrario.colouring.zen.R;

public class SimpleColorPickerFragment extends Fragment {

	View rootView;
	
	public static SimpleColorPickerFragment newInstance(int currentColor) {
		SimpleColorPickerFragment f = new SimpleColorPickerFragment();
		Bundle args = new Bundle();
		args.putInt("color", currentColor);
		f.setArguments(args);
		return f;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 // rootView must be assigned before the adapter is attached, because ColorAdapter.getView
		 // takes its context from it.
		 rootView = inflater.inflate(R.layout.fragment_simple_colorpicker, null);
		
		 ColorSelectListener listener = new SimpleColorPickerColorListener(this);
		 ColorAdapter adapter = new ColorAdapter(this, listener);
		 GridView grid = ((GridView)rootView.findViewById(R.id.grid));
		 grid.setAdapter(adapter);
		 return rootView;
}
	

}
