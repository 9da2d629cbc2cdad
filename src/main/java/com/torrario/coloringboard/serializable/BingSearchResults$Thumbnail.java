package com.torrario.coloringboard.serializable;

// Thumbnail of a media result.
public class BingSearchResults$Thumbnail
{
    // The URL of the thumbnail.
    public String MediaUrl;

    // The thumbnail's width.
    public String Width;

    // The thumbnail's height.
    public String Height;

    // The file size of the thumbnail.
    public String FileSize;

    // The thumbnail's content type.
    public String ContentType;
}
