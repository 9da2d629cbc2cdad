package com.torrario.coloringboard.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
	final BoardActivity activity;
	final File file;
	final String name;
	final Bitmap bitmap;
	final boolean saveToGallery;

	OverwriteConfirmListener(BoardActivity activity, File file, String name, Bitmap bitmap, boolean saveToGallery) {
		this.activity = activity;
		this.file = file;
		this.name = name;
		this.bitmap = bitmap;
		this.saveToGallery = saveToGallery;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Deleting first means the retried save finds no file and writes instead of asking again.
		// saveToGallery is passed on as the share flag.
		file.delete();
		activity.saveBitmap(name, bitmap, saveToGallery);
	}
}
