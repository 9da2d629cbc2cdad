/*
 * Search screen with a query box that launches SearchActivity and a result grid whose selections
 * open the board. If an interstitial is loaded, picking a result shows it and opens the board from
 * the close callback; otherwise the board opens at once, and both paths go through openBoard. A
 * query passed to newInstance is filled in and submitted as if the button had been pressed.
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrario.coloringboard.BingImageSearcher;
import com.torrario.coloringboard.adapters.SearchResultAdapter;
import com.torrario.coloringboard.activities.BoardActivity;
import com.torrario.colouring.zen.R;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

	View rootView;
	
	TextView headerText;
	EditText queryInput;
	Button searchButton;
	GridView resultsGrid;
	SearchResultAdapter searchAdapter;
	BingImageSearcher imageSearcher;
	InterstitialAd interstitialAd;
	
	/**
	 * Called at creation and again from the ad-closed callback, so each shown ad is followed by a
	 * request for the next one.
	 */
	final void loadAdRequest() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	void openBoard(String name, String filename)
	{
		Intent intent = new Intent(getActivity(),BoardActivity.class);
		intent.putExtra("file", filename);
		intent.putExtra("name", name);
		startActivity(intent);
	}
	
	public static SearchFragment newInstance(String query) {
		SearchFragment f = new SearchFragment();
		Bundle args = new Bundle();
		args.putString("query", query);
		f.setArguments(args);
		return f;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.fragment_search_photo, null);
		 
		 headerText = (TextView)rootView.findViewById(R.id.txtHeader);
		 queryInput = (EditText)rootView.findViewById(R.id.editSearchText);
		 searchButton = (Button)rootView.findViewById(R.id.btnSearch);
		 resultsGrid = (GridView)rootView.findViewById(R.id.gridSearchResults);
		 
		 // The ad unit id has to be set before loadAdRequest runs just below.
		 interstitialAd = new InterstitialAd(rootView.getContext());
		 interstitialAd.setAdUnitId(getString(R.string.interstitial_banner_unit_id));
		 
		 loadAdRequest();
		 searchAdapter = new SearchResultAdapter(new ArrayList<>(), rootView.getContext(), new SearchPhotoSelectListener(this));
		 resultsGrid.setAdapter(searchAdapter);
		 imageSearcher = new BingImageSearcher();
		 searchButton.setOnClickListener(new SearchClickListener(this));
		 
		 // Falls back to "" when the key is absent; getArguments itself is null unless the
		 // fragment came from newInstance.
		 String queryStr = getArguments().getString("query", "");
		 if (!"".equals(queryStr))
		 {
			 queryInput.setText(queryStr);
			 // callOnClick runs SearchClickListener directly, so a preset query starts
			 // SearchActivity immediately.
			 searchButton.callOnClick();
		 }
		 return rootView;
	}
	
}
