/*
 * Stand-in for the ad service's interstitial ad (not served). No ad server is called: loading a
 * request makes it ready, and showing it reports it closed at once, as there is no ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class j {
	String unitId;
	boolean loaded;
	a_2 listener;

	public j(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String unitId) {
		this.unitId = unitId;
	}

	/** Loads an ad for the request. */
	public void a(d_2 request) {
		loaded = true;
	}

	/** Whether an ad is loaded and can be shown. */
	public boolean a() {
		return loaded;
	}

	/** Sets the listener; null removes it. */
	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the ad, which closes at once. */
	public void b() {
		loaded = false;
		if (listener != null) {
			listener.c();
		}
	}
}
