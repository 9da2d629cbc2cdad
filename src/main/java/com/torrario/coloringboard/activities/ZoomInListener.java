/*
 * Each click multiplies the board's zoom by CustomBoard.ZOOM_STEP and redraws it; the board is
 * read from the activity at click time.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Click handler of the zoom-in button: asks the activity's board to zoom in.
 */
class ZoomInListener implements View.OnClickListener {

	final BoardActivity activity;
	
	ZoomInListener(BoardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.board.zoomIn();
	}

}
