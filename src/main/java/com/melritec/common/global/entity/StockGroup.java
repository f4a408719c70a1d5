package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A watchlist group: its id, name and kind (the server's "type": "system", "options", "collect",
 * else a member's own group), and the counter ids it holds in display order.
 */
public class StockGroup implements Serializable {
    private String id;
    private String name;
    private String type;
    private List<String> counter_ids = new ArrayList<>();
    /** The group's name as shown (the server's translation of a system group's name). */
    private String show_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOptions() {
        return "options".equals(type);
    }

    public boolean isCollect() {
        return "collect".equals(type);
    }

    public boolean checkIsSystem() {
        return "system".equals(type);
    }

    /** A group the member made (not a system, options or shared-list group). */
    public boolean isCustom() {
        return !isOptions() && !isCollect() && !checkIsSystem();
    }

    public List<String> getCounter_ids() {
        return counter_ids;
    }

    public void setCounter_ids(List<String> counter_ids) {
        this.counter_ids = counter_ids;
    }
}
