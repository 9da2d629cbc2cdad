/*
 * Dismisses the pencil-size popup from its close button; pencilPopup is set before the popup and
 * its buttons are shown.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final BoardActivity activity;

	DismissPopupListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pencilPopup.dismiss();
	}
}
