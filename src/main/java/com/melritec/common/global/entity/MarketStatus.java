/*
 * Holds one market's quote status as public fields filled by name from the quote config; each
 * getter returns its field unchanged, and there are no setters.
 */
package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.List;

/** One market's quote status in the quote config: its levels, trading status and time type. */
public class MarketStatus implements Serializable {
    public String name;
    /**
     * Has no default, so it is null when the config omits it; check it before iterating.
     */
    public List<String> available_levels;
    public long timestamp;
    public int market_status;
    public boolean half_day;
    public int time_type;
    public int level;

    public String getName() {
        return name;
    }

    public List<String> getAvailable_levels() {
        return available_levels;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getMarket_status() {
        return market_status;
    }

    public boolean isHalf_day() {
        return half_day;
    }

    public int getTime_type() {
        return time_type;
    }

    public int getLevel() {
        return level;
    }
}
