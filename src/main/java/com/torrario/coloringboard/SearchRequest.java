/*
 * Immutable pair read by BingImageSearcher, which puts both into the request URL's q and offset
 * parameters.
 */
package com.torrario.coloringboard;

/**
 * One page of an image search: the query and the number of results to skip.
 */
public class SearchRequest {
	final String query;
	final int offset;

	public SearchRequest(String query, int offset) {
		this.query = query;
		this.offset = offset;
	}
}
