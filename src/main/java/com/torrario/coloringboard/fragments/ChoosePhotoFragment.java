/*
 * Lists the files in a package-named folder on external storage as a gallery grid, or shows an
 * empty-state text instead. loadPhotos builds a GalleryAdapter whose delete listener calls
 * loadPhotos again, so the grid is rebuilt after each deletion.
 */
package com.torrario.coloringboard.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torrario.coloringboard.adapters.GalleryAdapter;
import com.torrario.colouring.zen.R;

import java.io.File;

public class ChoosePhotoFragment extends Fragment {
	
	View rootView;
	GridView gridView; 
	GalleryAdapter adapter;
	TextView emptyText;
	
	private File[] getPhotoFiles()
	{
		// mkdirs creates the folder when it is missing, and rootView must already have been set by
		// onCreateView.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() +File.separator +rootView.getContext().getPackageName();
		File dir = new File(path);
		dir.mkdirs();
		return dir.listFiles();
	}
	
	final void loadPhotos()
	{
		File[] files = getPhotoFiles();
		// listFiles returns null when the path is not a readable directory, and both that case and
		// an empty folder hide the grid.
		if (files == null || files.length == 0)
		{
			gridView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			return;
		}
		
		gridView.setVisibility(View.VISIBLE);
		emptyText.setVisibility(View.GONE);
		
		adapter = new GalleryAdapter(getActivity(), files, new GalleryPhotoSelectListener(this), new GalleryDeleteListener(this));
		gridView.setAdapter(adapter);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 rootView = inflater.inflate(R.layout.fragment_choose_photo, null);
		 emptyText = (TextView)rootView.findViewById(R.id.txtEmptyGallery);
		 gridView = (GridView)rootView.findViewById(R.id.grid);
		 loadPhotos();
		 return rootView;
	}
}
