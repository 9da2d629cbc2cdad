/*
 * Fetches one page of image hits over HTTP and turns them into ImageResult objects. The query and
 * offset go into the service URL, Gson reads the UTF-8 JSON reply into BingSearchResults, and each
 * result's MediaUrl becomes one link. The call blocks on the network, so ImageSearchTask runs it
 * off the main thread.
 */
package com.torrario.coloringboard;

import com.google.gson.Gson;
import com.torrario.coloringboard.serializable.BingSearchResults;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the image search service for one page of results.
 */
public class BingImageSearcher {

	public List<ImageResult> search(String serviceUrl, SearchRequest request) throws IOException {
		// For query "coloring page" and offset 12 this appends ?q=coloring+page&offset=12, since
		// URLEncoder turns a space into a plus.
		URL url = new URL(serviceUrl + "?q=" + URLEncoder.encode(request.query, "UTF-8") + "&offset=" + request.offset);
		Reader reader = new InputStreamReader(url.openStream(), "UTF-8");
		try {
			BingSearchResults page = new Gson().fromJson(reader, BingSearchResults.class);
			List<ImageResult> results = new ArrayList<ImageResult>();
			if (!page.isEmpty()) {
				for (BingSearchResults.Result result : page.getResults()) {
					results.add(new ImageResult(result.MediaUrl));
				}
			}
			return results;
		} finally {
			reader.close();
		}
	}
}
