package com.torrario.coloringboard.serializable;

public class BingSearchResults$ResultsContent {
    public BingSearchResults$Result[] results;
    /**
     * Read by getNextUrl(); stays null when the response has no __next key.
     */
    public String __next;
}
