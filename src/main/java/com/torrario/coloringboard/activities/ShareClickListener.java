/*
 * BoardActivityTest expects one click to write the page under the board's name and open a share
 * chooser for that file.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	ShareClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        // Saves the board's current bitmap under the name the board reports for it.
        activity.saveBitmap(activity.board.getBitmapName(), activity.board.getBitmap(), true);
	}

}
