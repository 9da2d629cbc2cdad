/*
 * The board is read from the activity on each click, so whichever board it holds at that moment
 * redoes; an empty redo list changes nothing.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler of the redo button: asks the activity's board to redo.
 */
class RedoClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	RedoClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        activity.board.redo();
	}

}
