/*
 * Pull-to-refresh empties the results and clears exhausted, so loadNextPage fetches again from an
 * empty adapter; loadNextPage still returns early while a load is running.
 */
package com.torrario.coloringboard.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final StaticSearchFragment fragment;
	
	RefreshListener(StaticSearchFragment f)
	{
		fragment = f;
	}
	@Override
	public void onRefresh() {
		fragment.adapter.clear();
		fragment.exhausted = false;
		fragment.loadNextPage();
	}

}
