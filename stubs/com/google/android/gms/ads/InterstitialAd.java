/*
 * Stand-in for the ad service's interstitial ad (not served). No ad server is called: loading a
 * request makes it ready, and showing it reports it closed at once, as there is no ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	String adUnitId;
	boolean loaded;
	AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Null removes the listener. */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Shows the ad, which closes at once. */
	public void show() {
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
