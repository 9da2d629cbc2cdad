/*
 * Receives each color as the wheel moves; the empty body means only the OK button changes
 * anything.
 */
package com.torrario.coloringboard.activities;

import com.flask.colorpicker.OnColorChangedListener;

class ColorChangeListener implements OnColorChangedListener {
	final ColorPickClickListener parent;

	ColorChangeListener(ColorPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onColorChanged(int color) {}
}
