/*
 * A serializable bean of four strings: title, description, address and thumbnail address. Each is
 * read and written through its own getter and setter, with no checks. A field that was never set
 * stays null.
 */
package com.melritec.android.mdcomment.export.entity;

import java.io.Serializable;

/** A link shared into the community: the page's title, description, address and thumbnail. */
public class CommunityShare implements Serializable {

    private String title;
    /**
     * Holds the description; the field and its accessors are spelled "descr", not "description".
     */
    private String descr;
    private String url;
    private String thumbImageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }
}
