/*
 * Starts SearchActivity with the current text of the query box under the "query" extra; an empty
 * box is passed on as an empty string.
 */
package com.torrario.coloringboard.fragments;

import android.content.Intent;
import android.view.View;

import com.torrario.coloringboard.activities.SearchActivity;

class SearchClickListener implements View.OnClickListener {

	final SearchFragment fragment;
	
	SearchClickListener(SearchFragment f)
	{
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		String query = fragment.queryInput.getText().toString();
		Intent intent = new Intent(fragment.rootView.getContext(),SearchActivity.class);
		intent.putExtra("query", query);	
		fragment.startActivity(intent);
		
	}
}
