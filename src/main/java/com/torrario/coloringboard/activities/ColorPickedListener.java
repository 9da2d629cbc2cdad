package com.torrario.coloringboard.activities;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickedListener implements ColorPickerClickListener {
	final ColorPickClickListener parent;

	ColorPickedListener(ColorPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int color, Integer[] colors) {
		// The picked color is applied to both the board and the button, keeping them in step.
		parent.activity.board.setBucketColor(color);
		parent.activity.colorButton.setColor(color);
	}
}
