/*
 * Shows a full color wheel preset to the color passed to newInstance. Pressing OK hands the picker
 * to ColorPickerOkListener, which returns the chosen color and closes the activity.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrario.colouring.zen.R;
import com.larswerkman.holocolorpicker.ColorPicker;

public class ColorPickerFragment extends Fragment {

	View rootView;
	
	public static ColorPickerFragment newInstance(int currentColor) {
		ColorPickerFragment f = new ColorPickerFragment();
		Bundle args = new Bundle();
		args.putInt("color", currentColor);
		f.setArguments(args);
		return f;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.fragment_advanced_colorpicker, null);
		 
		 ColorPicker picker = (ColorPicker)rootView.findViewById(R.id.picker);
		 // Reads the "color" argument stored by newInstance; if the fragment was built any other
		 // way, getArguments returns null here.
		 picker.setColor(getArguments().getInt("color"));
		 picker.setShowOldCenterColor(false);
		 
		 rootView.findViewById(R.id.btnOk).setOnClickListener(new ColorPickerOkListener(this, picker));
		 return rootView;
	}
}
