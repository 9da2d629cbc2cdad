/*
 * Starts a save through saveBoard, which checks the storage permission before writing.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final BoardActivity activity;

	SaveClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveBoard();
	}
}
