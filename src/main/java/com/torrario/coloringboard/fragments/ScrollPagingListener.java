/*
 * Requests the next page of the static search grid based on scroll position. loadNextPage ignores
 * these calls while a load is running or once the results have run out.
 */
package com.torrario.coloringboard.fragments;

import android.widget.AbsListView;

class ScrollPagingListener implements AbsListView.OnScrollListener {

	final StaticSearchFragment fragment;
	
	ScrollPagingListener(StaticSearchFragment f)
	{
		fragment = f;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		 // load the next page once the last two rows come into view
		 if (firstVisibleItem + visibleItemCount > totalItemCount - (fragment.gridView.getNumColumns() * 2)) {
             fragment.loadNextPage();
         }
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
