package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler that switches the activity into pan mode.
 */
class BoardActionClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	BoardActionClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.enterPanMode();
	}
}
