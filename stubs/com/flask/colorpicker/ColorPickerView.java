/*
 * Stand-in for the colour dialog library's picker view (not served): holds just its wheel types.
 */
package com.flask.colorpicker;

public class ColorPickerView {
	public enum WHEEL_TYPE {
		FLOWER
	}
}
