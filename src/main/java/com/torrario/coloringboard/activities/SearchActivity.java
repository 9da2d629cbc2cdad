package com.torrario.coloringboard.activities;

import android.os.Bundle;
import android.support.v4.app.u;
import android.text.TextUtils;

import com.torrario.coloringboard.fragments.SearchFragment;
import com.torrario.coloringboard.fragments.StaticSearchFragment;
import com.torrario.colouring.zen.R;

public class SearchActivity extends u
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		
		String query = getIntent().getStringExtra("query");

		// A missing query is treated like an empty one.
		if (query == null) {
			query = "";
		}
		
		// An empty query gets SearchFragment. A given query goes straight to StaticSearchFragment.
		if (TextUtils.isEmpty(query)) {
			f().a()
			.a(R.id.searchFragment, SearchFragment.newInstance(query))
			.a();
		}
		else {
			f().a()
			.a(R.id.searchFragment, StaticSearchFragment.newInstance(query))
			.a();
		}
	}
}
