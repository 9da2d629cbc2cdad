package com.torrario.coloringboard.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
	final BoardActivity activity;
	final File file;
	final String name;
	final Bitmap bitmap;
	final boolean share;

	OverwriteConfirmListener(BoardActivity activity, File file, String name, Bitmap bitmap, boolean share) {
		this.activity = activity;
		this.file = file;
		this.name = name;
		this.bitmap = bitmap;
		this.share = share;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Deleting first means the retried save finds no file and writes instead of asking again.
		file.delete();
		activity.saveBitmap(name, bitmap, share);
	}
}
