package com.torrario.coloringboard.serializable;

/**
 * Fields mirror JSON keys by name; renaming one leaves it unfilled.
 */
public class BingSearchResults$Metadata
{
    public String uri;
    public String type;
}
