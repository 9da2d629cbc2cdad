/*
 * Clears the board by calling its reset when the clear button is tapped.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	final BoardActivity activity;

	ClearClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.board.reset();
	}
}
