/*
 * Handles "no" in the overwrite dialog; the empty body keeps the existing file and writes nothing.
 */
package com.torrario.coloringboard.activities;

import android.content.DialogInterface;

class CancelOverwriteListener implements DialogInterface.OnClickListener {
	final BoardActivity activity;

	CancelOverwriteListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
