package com.torrario.coloringboard.activities;

import android.content.DialogInterface;

class ColorPickedListener implements com.b.a.a.a_2 {
	final ColorPickClickListener parent;

	ColorPickedListener(ColorPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(DialogInterface dialog, int which, Integer[] arr) {
		// which is used as the picked color and is applied to both the board and the button,
		// keeping them in step.
		parent.activity.board.setBucketColor(which);
		parent.activity.colorButton.setColor(which);
	}
}
