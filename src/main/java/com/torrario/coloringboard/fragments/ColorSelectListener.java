/*
 * Callback through which a tapped color swatch delivers its color value.
 */
package com.torrario.coloringboard.fragments;

interface ColorSelectListener {
	void onColorSelected(int color);
}
