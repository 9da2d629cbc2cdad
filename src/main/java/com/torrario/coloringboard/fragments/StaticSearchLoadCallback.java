/*
 * Bridges ImageSearchTask progress to the fragment. At the start it shows the spinner and sets
 * loading; at the finish it clears loading, hides the spinner and marks the results exhausted when
 * the page added nothing.
 */
package com.torrario.coloringboard.fragments;

import com.torrario.coloringboard.SearchProgressListener;

class StaticSearchLoadCallback implements SearchProgressListener {

	final StaticSearchFragment fragment;

	StaticSearchLoadCallback(StaticSearchFragment f) {
		fragment = f;
	}

	@Override
	public void onSearchStarted() {
		fragment.startRefresh();
	}

	@Override
	public void onSearchFinished(int added) {
		// finished
		fragment.loading = false;
		fragment.stopRefresh();

		if (added == 0)
			fragment.exhausted = true;
	}

}
