/*
 * Opens ChoosePhotoActivity at tab 1, the ChoosePhotoFragment page, when the gallery button is
 * tapped.
 */
package com.torrario.coloringboard.activities;

import android.content.Intent;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
	final BoardActivity activity;

	GalleryClickListener(BoardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChoosePhotoActivity.class);
		intent.putExtra("tab", 1);
		activity.startActivity(intent);
	}
}
