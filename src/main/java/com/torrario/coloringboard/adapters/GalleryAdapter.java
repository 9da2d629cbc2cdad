/*
 * Shows a grid of image files, each cell with a thumbnail, a share icon and a delete icon. The
 * adapter keeps the file array and two listeners in package-private fields. The click listener
 * classes use those fields: tapping a cell sends its name and path to the pair listener, and the
 * delete icon sends the file to the file listener. Cells are recycled through GalleryViewHolder.
 */
package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torrario.coloringboard.FileListener;
import com.torrario.coloringboard.PairListener;
import com.torrario.colouring.zen.R;

import java.io.File;

public class GalleryAdapter extends BaseAdapter
{
	Context context;
	/**
	 * The same array is indexed by every position-based click listener, so it must not change size
	 * while the grid shows it.
	 */
	File[] files;
	PairListener listener;
	FileListener fileListener;
	
	public GalleryAdapter(Context context, File[] files, PairListener listener, FileListener fileListener)
	{
		this.context = context;
		this.listener = listener;
		this.files = files;
		this.fileListener = fileListener;
	}
	
	@Override
	public int getCount()
	{
		return files.length;
	}

	@Override
	public Object getItem(int position)
	{
		return files[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GalleryViewHolder holder;
		
		// A new cell inflates its layout once and keeps its views in a holder stored as the tag; a
		// recycled cell takes the holder back from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_grid_cell_toolbar, null);
			
			holder = new GalleryViewHolder(this);
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			holder.share = (ImageView)convertView.findViewById(R.id.imgShare);
			holder.delete = (ImageView)convertView.findViewById(R.id.imgDelete);
			convertView.setTag(holder);
		}
		else {
			holder = (GalleryViewHolder)convertView.getTag();
		}
		
		// Picasso loads the file into the image view, scaled to fit and center-cropped.
		Picasso.with(context)
		.load(files[position])
		.fit()
		.centerCrop()
		.into(holder.image);
		
		// New listeners are attached on every bind because a recycled cell may now show a
		// different position; old ones would act on the wrong file.
		holder.share.setOnClickListener(new ShareClickListener(this, position));
		holder.delete.setOnClickListener(new DeleteClickListener(this, position));
		holder.position = position;
		convertView.setOnClickListener(new ItemClickListener(this, position));

		return convertView;
	}
}
