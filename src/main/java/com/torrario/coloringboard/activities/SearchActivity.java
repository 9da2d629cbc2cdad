/*
 * Shows a search fragment chosen by the "query" extra: no query gives an interactive
 * SearchFragment, and any other text gives a StaticSearchFragment for that text.
 */
package com.torrario.coloringboard.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.torrario.coloringboard.fragments.SearchFragment;
import com.torrario.coloringboard.fragments.StaticSearchFragment;
import com.torrario.colouring.zen.R;

public class SearchActivity extends FragmentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		String query = getIntent().getStringExtra("query");

		// Turning null into an empty string means SearchFragment.newInstance never receives null.
		if (query == null) {
			query = "";
		}
		
		if (TextUtils.isEmpty(query)) {
			getSupportFragmentManager().beginTransaction()
			.add(R.id.searchFragment, SearchFragment.newInstance(query))
			.commit();
		}
		else {
			getSupportFragmentManager().beginTransaction()
			.add(R.id.searchFragment, StaticSearchFragment.newInstance(query))
			.commit();
		}
	}
}
