package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler of the redo button: asks the activity's board to redo.
 */
class BoardFirstClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	BoardFirstClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        activity.board.redo();
	}

}
