package com.melritec.common.global.entity;

import java.io.Serializable;

/**
 * A watchlist group: its id and name.
 */
public class StockGroup implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
