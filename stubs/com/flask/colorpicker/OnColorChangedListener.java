/*
 * Stand-in for the colour dialog library's colour change listener (not served).
 */
package com.flask.colorpicker;

public interface OnColorChangedListener {
	void onColorChanged(int color);
}
