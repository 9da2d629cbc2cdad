package com.torrario.coloringboard.serializable;

public class BingSearchResults$Result {

    /**
     * Names mirror response keys; Width, Height and FileSize are strings and need parsing for
     * arithmetic.
     */
    public String Description;
    public String ID;
    public String Title;
    public String MediaUrl;
    public String SourceUrl;
    public String DisplayUrl;
    public String Url;
    public String Width;
    public String Height;
    public String FileSize;
    public String ContentType;
    public BingSearchResults$Thumbnail Thumbnail;
    public BingSearchResults$Metadata __metadata;
}
