package com.torrario.coloringboard.fragments;

import com.google.android.gms.ads.a_2;

class StaticSearchAdClosedListener extends a_2 {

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
	public void c() {
		owner.fragment.loadAdRequest();
		owner.fragment.openBoard(name, path);
		// Detaching the listener keeps a later close from reopening this same board.
		owner.fragment.adView.a((a_2) null);
	}

}
