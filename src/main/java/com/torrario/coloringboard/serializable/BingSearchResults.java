package com.torrario.coloringboard.serializable;

public class BingSearchResults {

    // Named after the "d" key of the JSON response.
    public ResultsContent d;

    public String getNextUrl(){
        return d == null ? null : d.__next;
    }

    public Result[] getResults(){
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

    public static class ResultsContent {
        public Result[] results;
        /**
         * Read by getNextUrl(); stays null when the response has no __next key.
         */
        public String __next;
    }

    public static class Result {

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
        public Thumbnail Thumbnail;
        public Metadata __metadata;
    }

    // Thumbnail of a media result.
    public static class Thumbnail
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

    /**
     * Fields mirror JSON keys by name; renaming one leaves it unfilled.
     */
    public static class Metadata
    {
        public String uri;
        public String type;
    }
}
