/*
 * Deletes a chosen gallery file and, only when the file existed, reloads the fragment's listing so
 * the grid or the empty text reflects the removal.
 */
package com.torrario.coloringboard.fragments;

import com.torrario.coloringboard.FileListener;

import java.io.File;

class GalleryDeleteListener implements FileListener {
	final ChoosePhotoFragment fragment;
	
	GalleryDeleteListener(ChoosePhotoFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onFile(File f) {
		if (f.exists())
		{
			f.delete();
			fragment.loadPhotos();
		}
	}
}
