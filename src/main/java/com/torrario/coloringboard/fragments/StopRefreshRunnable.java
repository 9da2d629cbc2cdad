/*
 * Hides the pull-to-refresh spinner; stopRefresh posts it so that it runs on the UI thread.
 */
package com.torrario.coloringboard.fragments;

class StopRefreshRunnable implements Runnable {
	final StaticSearchFragment fragment;
	
	StopRefreshRunnable(StaticSearchFragment f)
	{
		fragment = f;
	}
	@Override
	public void run() {
		fragment.swipeLayout.setRefreshing(false);
	}
}
