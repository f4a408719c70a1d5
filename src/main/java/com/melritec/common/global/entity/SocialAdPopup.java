/*
 * Keeps an ad popup's id and title, each read and replaced through its own getter and setter;
 * Serializable, so both fields travel with it.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;

/** An ad popup of the community pages. */
public class SocialAdPopup implements Serializable {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
