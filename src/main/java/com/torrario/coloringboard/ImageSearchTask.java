/*
 * Runs one BingImageSearcher request on a background thread and hands the results to
 * SearchResultAdapter on the main thread, calling the listener before and after. The service URL
 * comes from the app's search_service_url string resource.
 */
package com.torrario.coloringboard;

import android.content.Context;
import android.os.AsyncTask;

import com.torrario.coloringboard.adapters.SearchResultAdapter;
import com.torrario.colouring.zen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of image results in the background and adds it to the adapter. A failed
 * request adds nothing.
 */
public class ImageSearchTask extends AsyncTask<SearchRequest, Void, List<ImageResult>> {
	final SearchResultAdapter adapter;
	final Context context;
	final SearchProgressListener listener;

	public ImageSearchTask(SearchResultAdapter adapter, Context context, SearchProgressListener listener) {
		this.adapter = adapter;
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		listener.onSearchStarted();
	}

	@Override
	protected List<ImageResult> doInBackground(SearchRequest... requests) {
		try {
			// Only the first request is used; any further ones passed to execute are ignored.
			return new BingImageSearcher().search(context.getString(R.string.search_service_url), requests[0]);
		} catch (IOException e) {
			e.printStackTrace();
			return new ArrayList<ImageResult>();
		}
	}

	@Override
	protected void onPostExecute(List<ImageResult> results) {
		adapter.addResults(results);
		// Reports the size of this page alone, not the adapter's total.
		listener.onSearchFinished(results.size());
	}
}
