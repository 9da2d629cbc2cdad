package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler that asks the activity's board to redo.
 */
class BoardSecondClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	BoardSecondClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.board.redo();
	}

}
