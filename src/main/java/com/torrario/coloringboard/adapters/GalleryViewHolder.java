/*
 * Keeps one grid cell's views found once, so a recycled cell skips the lookups.
 */
package com.torrario.coloringboard.adapters;

import android.widget.ImageView;

class GalleryViewHolder {
	final GalleryAdapter gallery;
	ImageView image, share, delete;
	int position;

	GalleryViewHolder(GalleryAdapter gallery) {
		this.gallery = gallery;
	}
}
