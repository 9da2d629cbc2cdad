/*
 * Shares the gallery file at the bound position through SearchUtils, using the adapter's context.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

import com.torrario.coloringboard.SearchUtils;

class ShareClickListener implements View.OnClickListener {
	final GalleryAdapter gallery;
	final int position;

	ShareClickListener(GalleryAdapter gallery, int position) {
		this.gallery = gallery;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		SearchUtils.shareImage(gallery.context, gallery.files[position]);
	}
}
