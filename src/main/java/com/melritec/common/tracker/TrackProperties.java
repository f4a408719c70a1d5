package com.melritec.common.tracker;

/**
 * What a tracked page reports about itself: its page name and the id of what it shows.
 */
public class TrackProperties {
    public String pageName;
    public String relatedId;
    /** The id of the content the page shows (an article ...). */
    public String contentId;
}
