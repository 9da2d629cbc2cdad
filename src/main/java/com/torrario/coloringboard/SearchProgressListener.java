/*
 * ImageSearchTask calls onSearchStarted before its fetch and onSearchFinished after adding
 * results, both on the main thread.
 */
package com.torrario.coloringboard;

public interface SearchProgressListener {
	void onSearchStarted();

	/**
	 * Called with the number of results the page added; 0 when it was empty or failed.
	 */
	void onSearchFinished(int added);
}
