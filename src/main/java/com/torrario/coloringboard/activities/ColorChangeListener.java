package com.torrario.coloringboard.activities;

/**
 * Ignores live color changes; a color is applied only when ok is pressed.
 */
class ColorChangeListener implements com.b.a.g {
	final ColorPickClickListener parent;

	ColorChangeListener(ColorPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(int color) {}
}
