package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler that asks the activity's board to undo.
 */
class BoardFirstClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	BoardFirstClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        activity.board.undo();
	}

}
