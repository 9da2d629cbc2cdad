/*
 * When the interstitial is closed, this requests the next ad and opens the board for the selection
 * it was built with. It then detaches itself so a later ad cannot reopen that selection.
 */
package com.torrario.coloringboard.fragments;

import com.google.android.gms.ads.AdListener;

class SearchAdClosedListener extends AdListener {

	final SearchPhotoSelectListener owner;
	final String name;
	final String path;
	
	SearchAdClosedListener(SearchPhotoSelectListener o, String n, String p)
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
