/*
 * Stand-in for the ad service's banner view (not served): a plain empty view that takes a request
 * and shows nothing. No ad server is called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** There is no ad server, so nothing is shown. */
	public void loadAd(AdRequest request) {
	}
}
