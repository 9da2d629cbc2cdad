/*
 * Once the interstitial closes, this asks for the next ad and opens the board for the remembered
 * result. It then removes itself from the ad, so it fires only for this one selection.
 */
package com.torrario.coloringboard.fragments;

import com.google.android.gms.ads.AdListener;

class StaticSearchAdClosedListener extends AdListener {

	final StaticSearchPhotoSelectListener owner;
	final String name;
	final String path;
	
	StaticSearchAdClosedListener(StaticSearchPhotoSelectListener o, String n, String p)
	{
		owner = o;
		name = n;
		path = p;
	}
	
	@Override
	public void onAdClosed() {
		owner.fragment.loadAdRequest();
		owner.fragment.openBoard(name, path);
		owner.fragment.interstitialAd.setAdListener(null);
	}

}
