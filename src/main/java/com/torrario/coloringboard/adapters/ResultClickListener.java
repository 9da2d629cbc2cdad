/*
 * Starts a new download for each tapped search result. The URL is read from the tag of the cell's
 * image view, where SearchResultAdapter stored it.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;
import android.widget.ImageView;

import com.torrario.colouring.zen.R;

class ResultClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;

	ResultClickListener(SearchResultAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ImageView image = (ImageView)v.findViewById(R.id.image);
		DownloadImageTask task = new DownloadImageTask(adapter, adapter.context);
		
		// Each tap runs its own task, so tapping twice downloads the image twice.
		task.execute(image.getTag().toString());
	}
}
