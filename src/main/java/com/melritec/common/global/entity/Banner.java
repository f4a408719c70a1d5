/*
 * Holds a banner's title and link address, exposed only through getters, with no setters.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** A banner of an operation slot. */
public class Banner implements Serializable {
    private String title;
    private String link_url;

    public String getTitle() {
        return title;
    }

    public String getLink_url() {
        return link_url;
    }
}
