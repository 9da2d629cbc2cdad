package com.torrario.coloringboard.activities;

import android.view.View;

/**
 * Shared by the small, medium and large buttons; choosing a size also closes the popup.
 */
class PencilSizeListener implements View.OnClickListener {
	final BoardActivity activity;

	PencilSizeListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The size buttons carry their pencil size in the tag
		int size = Integer.parseInt(v.getTag().toString());
		activity.board.setPencilSize(size);
		activity.pencilPopup.dismiss();
	}
}
