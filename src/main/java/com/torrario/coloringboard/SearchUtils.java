/*
 * Static helpers shared across screens: a global mutable ads flag, which tests switch off and back
 * on, and a share action. shareImage starts the chooser from the given context and passes the file
 * as a file Uri.
 */
package com.torrario.coloringboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class SearchUtils {
	/**
	 * When set, the app shows its ads.
	 */
	public static boolean enabled = true;

	/**
	 * Offers a PNG file to other apps through a chooser.
	 */
	public static void shareImage(Context context, File file) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		context.startActivity(Intent.createChooser(share, "Share image"));
	}
}
