/*
 * Downloads one image URL into a new temporary file in the app cache while an indeterminate
 * progress dialog shows. onPreExecute runs first, on the UI thread, and creates the dialog and the
 * file. downloadImage then uses both on the background thread. onPostExecute passes the result to
 * onDownloaded, which forwards the name and path to the adapter's pair listener only when both are
 * present.
 */
package com.torrario.coloringboard.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadImageTask extends AsyncTask<String, Integer, String[]> {
	/**
	 * Created in onPreExecute and dismissed on both the success path and the failure path of
	 * downloadImage.
	 */
	ProgressDialog dialog;
	/**
	 * The target file; it stays null if onPreExecute failed to create it.
	 */
	File file;
	Context context;
	final SearchResultAdapter adapter;

	public DownloadImageTask(SearchResultAdapter adapter, Context context) {
		this.adapter = adapter;
		this.context = context;
	}

	protected void onDownloaded(String[] result) {
		// A failed download leaves both entries null
		if (result[0] != null && result[1] != null && !"".equals(result[0]) && !"".equals(result[1])) {
			adapter.listener.onPair(result[0], result[1]);
		}
	}

	/**
	 * Only params[0], the image URL, is read.
	 */
	protected String[] downloadImage(String... params) {
		InputStream input = null;
		OutputStream output = null;
		try {
			// onPreExecute leaves file null when the cache file could not be made.
			if (file == null) {
				throw new IOException("No cache file to download into");
			}
			URL url = new URL(params[0]);
			input = url.openStream();
			output = new FileOutputStream(file);
			int read = 0;
			byte[] bytes = new byte[2048];
			
	        // Copies 2048 bytes at a time until read returns -1 at end of stream; writing only the
	        // bytes read keeps the last, shorter chunk from being padded.
	        while ((read = input.read(bytes)) != -1) {
	            output.write(bytes, 0, read);
	        }
	        
			input.close();
			output.close();
			
			dialog.dismiss();
			
			// The name is the whole temporary file name, made of "coloring_", a generated part and
			// ".png"; no extension is stripped.
			return new String[] {file.getName(), file.getPath()};
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		IOUtils.closeQuietly(input);
		IOUtils.closeQuietly(output);
		FileUtils.deleteQuietly(file);
		dialog.dismiss();
		
		// Reached on any failure, with the streams closed and the partial file removed; the two
		// null entries make onDownloaded skip the listener.
		return new String[2];
	}

	@Override
	protected String[] doInBackground(String... params) {
		return downloadImage(params);
	}

	@Override
	protected void onPostExecute(String[] result) {
		onDownloaded(result);
	}

	@Override
	protected void onPreExecute() {
		try {
			dialog = ProgressDialog.show(context, "Downloading...", "Downloading image", true);
			// Each run gets a fresh, uniquely named file, so two downloads never write to the same
			// file.
			file = File.createTempFile("coloring_", ".png", context.getCacheDir());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
