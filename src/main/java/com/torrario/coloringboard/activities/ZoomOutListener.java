/*
 * Zooms the board out when the zoom-out button is tapped.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class ZoomOutListener implements View.OnClickListener {
	final BoardActivity activity;

	ZoomOutListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.board.zoomOut();
	}
}
