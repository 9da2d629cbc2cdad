package com.torrario.coloringboard.fragments;

import com.torrario.coloringboard.PairListener;

class StaticSearchPhotoSelectListener implements PairListener {

	final StaticSearchFragment fragment;
	StaticSearchPhotoSelectListener(StaticSearchFragment f)
	{
		fragment = f;
	}
	
	@Override
	public void onPair(String name, String url) {
		// show the interstitial first if one is ready, open the board once it is closed
		if (fragment.interstitialAd.isLoaded()) {
			// The close listener is attached before showing, so closing the ad opens the board.
			fragment.interstitialAd.setAdListener(new StaticSearchAdClosedListener(this,name,url));
			fragment.interstitialAd.show();
		} else {
			fragment.openBoard(name, url);
		}
	}

}
