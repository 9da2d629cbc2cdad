package com.torrario.coloringboard.serializable;

public class BingSearchResults {

    // Named after the "d" key of the JSON response.
    public BingSearchResults$ResultsContent d;

    public String getNextUrl(){
        return d == null ? null : d.__next;
    }

    public BingSearchResults$Result[] getResults(){
        return d == null ? null : d.results;
    }

    /**
     * Treats a missing d, missing results and a zero-length array alike, so size() then returns 0.
     */
    public boolean isEmpty(){
        return d == null || d.results == null || d.results.length == 0;
    }

    public int size(){
        return d != null && d.results != null ? d.results.length : 0;
    }
}
