/*
 * Hands the gallery file at the bound position to the adapter's file listener; this class deletes
 * nothing itself.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	final GalleryAdapter gallery;
	final int position;

	DeleteClickListener(GalleryAdapter gallery, int position) {
		this.gallery = gallery;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		gallery.fileListener.onFile(gallery.files[position]);
	}
}
