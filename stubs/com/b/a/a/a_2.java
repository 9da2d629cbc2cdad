/*
 * Stand-in for the colour dialog library's ok listener (not served): gets the picked colour.
 */
package com.b.a.a;

import android.content.DialogInterface;

public interface a_2 {
	void a(DialogInterface dialog, int color, Integer[] colors);
}
