/*
 * Opens BoardActivity for an image chosen from the gallery grid.
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;

import com.torrario.coloringboard.PairListener;
import com.torrario.coloringboard.activities.BoardActivity;

class GalleryPhotoSelectListener implements PairListener {

	final ChoosePhotoFragment fragment;
	
	GalleryPhotoSelectListener(ChoosePhotoFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onPair(String name, String path) {
		// open board
		Intent intent = new Intent(fragment.getActivity(),BoardActivity.class);
		// These are the same "file" and "name" keys that the search fragments' openBoard uses.
		intent.putExtra("file", path);
		intent.putExtra("name", name);
		fragment.startActivity(intent);
	}

}
