/*
 * Infinite-scrolling grid of search results for a query, which falls back to a built-in query
 * string when none is given. loadNextPage starts an ImageSearchTask whose callback drives two
 * flags. loading is set in startRefresh and cleared when the task finishes, and it blocks a second
 * load from starting in the meantime. exhausted is set when a page adds nothing and stops paging
 * until pull-to-refresh resets it. Scrolling near the end and pull-to-refresh both call
 * loadNextPage, and selections open the board, behind an interstitial when one is loaded.
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrario.coloringboard.ImageSearchTask;
import com.torrario.coloringboard.SearchRequest;
import com.torrario.coloringboard.SearchUtils;
import com.torrario.coloringboard.adapters.SearchResultAdapter;
import com.torrario.coloringboard.activities.BoardActivity;
import com.torrario.colouring.zen.R;

import java.util.ArrayList;

public class StaticSearchFragment extends Fragment {

	View rootView; 
	GridView gridView; 
	SearchResultAdapter adapter;
	String query;
	InterstitialAd interstitialAd; 
	boolean loading = false;
	boolean exhausted = false;
	SwipeRefreshLayout swipeLayout;
	
	final void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	final void stopRefresh()
	{
		 // View.post queues the change on the UI thread, so the spinner is hidden there whichever
		 // thread calls this.
		 swipeLayout.post(new StopRefreshRunnable(this));
	}

	final void startRefresh()
	{
		loading = true;
		swipeLayout.setRefreshing(true);
	}
	
	final void loadNextPage()
	{
		if (loading || exhausted)
			return;
		// The adapter's current count goes into the request along with the query, so after a
		// refresh clears the adapter the count sent is zero.
		new ImageSearchTask(adapter, rootView.getContext(), new StaticSearchLoadCallback(this)).execute(new SearchRequest(query, adapter.getCount()));
	}
	
	void openBoard(String name, String filename)
	{
		Intent intent = new Intent(getActivity(),BoardActivity.class);
		intent.putExtra("file", filename);
		intent.putExtra("name", name);
		startActivity(intent);
	}
	
	public static StaticSearchFragment newInstance(String query) {
		StaticSearchFragment f = new StaticSearchFragment();
		Bundle args = new Bundle();
		args.putString("query", query);
		f.setArguments(args);
		return f;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.fragment_static_search, null);
		 
		 // query 
		 if (TextUtils.isEmpty(getArguments().getString("query")))
			 query = getString(R.string.static_search_query);
		 else
			 query = getArguments().getString("query");
		 
		 gridView = (GridView) rootView.findViewById(R.id.gridSearchResults);
		 gridView.setOnScrollListener(new ScrollPagingListener(this));
		 
		 swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
	     swipeLayout.setOnRefreshListener(new RefreshListener(this));
		 
		 interstitialAd = new InterstitialAd(rootView.getContext());
		 interstitialAd.setAdUnitId(getString(R.string.interstitial_banner_unit_id));
		 // When SearchUtils.enabled is false, no ad is ever loaded, so isLoaded stays false and
		 // selections open the board directly.
		 if (SearchUtils.enabled)
			 loadAdRequest();
		 adapter = new SearchResultAdapter(new ArrayList<>(), rootView.getContext(), new StaticSearchPhotoSelectListener(this));
		 gridView.setAdapter(adapter);
		 
		 // Starts the first page on creation; later pages come from scrolling and refreshing.
		 if (adapter.getCount() == 0)
			 loadNextPage();
		 
		 return rootView;
	}

}
