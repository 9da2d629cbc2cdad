/*
 * Sends the picker's current color back as the host activity's result code, with no data intent,
 * and then finishes that activity.
 */
package com.torrario.coloringboard.fragments;

import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;

class ColorPickerOkListener implements View.OnClickListener {

	final ColorPickerFragment fragment;
	final ColorPicker picker;
	
	ColorPickerOkListener(ColorPickerFragment f, ColorPicker p)
	{
		fragment = f;
		picker = p;
	}
	
	@Override
	public void onClick(View v) {
		fragment.getActivity().setResult(picker.getColor());
		fragment.getActivity().finish();
	}

}
