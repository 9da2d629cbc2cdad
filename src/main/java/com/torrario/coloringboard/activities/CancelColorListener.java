/*
 * Handles the cancel button of the color dialog; its empty body leaves the bucket color unchanged.
 */
package com.torrario.coloringboard.activities;

import android.content.DialogInterface;

class CancelColorListener implements DialogInterface.OnClickListener {
	final ColorPickClickListener parent;

	CancelColorListener(ColorPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
