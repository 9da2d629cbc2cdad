package com.torrario.coloringboard.activities;

import android.graphics.Bitmap;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final BoardActivity activity;
	
	ShareClickListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Bitmap bitmap = activity.board.getBitmap();
		String fileName = activity.board.getBitmapName();
        // Saves the board's current bitmap under the name the board reports for it.
        activity.saveBitmap(fileName, bitmap, true);
	}

}
