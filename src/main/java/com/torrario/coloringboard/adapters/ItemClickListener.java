/*
 * Opens a gallery file by passing its name without extension and its full path to the pair
 * listener, so flower.png is sent as "flower".
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

import org.apache.commons.io.FilenameUtils;

class ItemClickListener implements View.OnClickListener {
	final GalleryAdapter gallery;
	final int position;

	ItemClickListener(GalleryAdapter gallery, int position) {
		this.gallery = gallery;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		gallery.listener.onPair(FilenameUtils.removeExtension(gallery.files[position].getName()), gallery.files[position].getPath());
	}
}
