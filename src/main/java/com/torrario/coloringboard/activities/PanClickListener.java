/*
 * Each click only calls BoardActivity.enterPanMode on the activity the listener was built with.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler that switches the activity into pan mode.
 */
class PanClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	PanClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.enterPanMode();
	}
}
