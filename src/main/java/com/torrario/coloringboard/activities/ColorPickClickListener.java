/*
 * Shows a flower-style color wheel dialog that starts at the board's current bucket color. Each
 * callback gets this listener as its parent and reaches the activity through it; only OK applies a
 * color, through ColorPickedListener.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

class ColorPickClickListener implements View.OnClickListener {
	final BoardActivity activity;

	ColorPickClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A density of 12 sets how finely the wheel is divided into selectable colors.
		ColorPickerDialogBuilder.with(v.getContext())
		.setTitle("Choose color")
		.initialColor(activity.board.getBucketColor())
		.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
		.density(12)
		.setOnColorChangedListener(new ColorChangeListener(this))
		.setPositiveButton("ok", new ColorPickedListener(this))
		.setNegativeButton("cancel", new CancelColorListener(this))
		.build()
		.show();
	}
}
