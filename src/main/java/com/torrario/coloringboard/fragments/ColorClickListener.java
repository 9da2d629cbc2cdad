/*
 * Reads the color that ColorAdapter stored as the swatch's tag and forwards it to that adapter's
 * listener.
 */
package com.torrario.coloringboard.fragments;

import android.view.View;

class ColorClickListener implements View.OnClickListener {
	final ColorAdapter adapter;
	
	ColorClickListener(ColorAdapter a)
	{
		adapter = a;
	}
	@Override
	public void onClick(View view) {
		int color = (int)view.getTag();
		adapter.listener.onColorSelected(color);
	}	
}
