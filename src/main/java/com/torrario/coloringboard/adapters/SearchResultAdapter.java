/*
 * Shows image search results as a list of thumbnails. Tapping any cell downloads that result's
 * image through ResultClickListener and DownloadImageTask, which report back to this adapter's
 * pair listener.
 */
package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torrario.coloringboard.ImageResult;
import com.torrario.coloringboard.PairListener;
import com.torrario.colouring.zen.R;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter
{
	/**
	 * This is the list the caller passed in, not a copy, so clear and addResults also change the
	 * caller's list.
	 */
	private List<ImageResult> results;
	Context context;
	PairListener listener;
	
	public SearchResultAdapter(List<ImageResult> results, Context context, PairListener listener)
	{
		this.results = results;
		this.context = context;
		this.listener = listener;
	}
	
	public void clear()
	{
		results.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * Appends to the existing results, keeping duplicates, and refreshes the view.
	 */
	public void addResults(List<ImageResult> results)
	{
		this.results.addAll(results);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		return results.size();
	}

	@Override
	public Object getItem(int position)
	{
		return results.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Every call inflates a fresh cell and ignores convertView, so no cell is recycled.
		View root = LayoutInflater.from(context).inflate(R.layout.photo_search_cell, null);
		ImageView image = (ImageView)root.findViewById(R.id.image);
		// The link is stored on the image view so that ResultClickListener can read the URL back
		// on a tap.
		image.setTag(results.get(position).getLink());
		
		Picasso.with(context)
		.load(results.get(position).getLink())
		.placeholder(R.drawable.ic_action_picture)
		.error(R.drawable.ic_action_error)
		.fit()
		.centerCrop()
		.into(image);

		root.setOnClickListener(new ResultClickListener(this));
		
		return root;
	}
}
