/*
 * Immutable value whose link is fixed in the constructor; BingImageSearcher fills it from each
 * result's MediaUrl.
 */
package com.torrario.coloringboard;

/**
 * One image search result.
 */
public class ImageResult {
	private final String link;

	public ImageResult(String link) {
		this.link = link;
	}

	/**
	 * The address of the full picture.
	 */
	public String getLink() {
		return link;
	}
}
