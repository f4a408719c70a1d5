package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A watchlist group: its id and name, and the counter ids it holds in display order.
 */
public class StockGroup implements Serializable {
    private String id;
    private String name;
    private List<String> counter_ids = new ArrayList<>();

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

    public List<String> getCounter_ids() {
        return counter_ids;
    }

    public void setCounter_ids(List<String> counter_ids) {
        this.counter_ids = counter_ids;
    }
}
