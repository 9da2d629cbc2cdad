/*
 * Returns the tapped swatch's color as the host activity's result code and finishes that activity,
 * the same way the OK button of the full picker does.
 */
package com.torrario.coloringboard.fragments;

class SimpleColorPickerColorListener implements ColorSelectListener {
	final SimpleColorPickerFragment fragment;
	
	SimpleColorPickerColorListener(SimpleColorPickerFragment f)
	{
		fragment = f;
	}
	
	@Override
	public void onColorSelected(int color) {
		// return color
		fragment.getActivity().setResult(color);
		fragment.getActivity().finish();
	}
}
