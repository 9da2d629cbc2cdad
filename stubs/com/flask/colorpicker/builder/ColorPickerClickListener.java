/*
 * Stand-in for the colour dialog library's ok listener (not served): gets the picked colour.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
	void onClick(DialogInterface dialog, int color, Integer[] colors);
}
