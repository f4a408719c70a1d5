/*
 * Wraps a minute chart's point list; the list starts empty, so one whose list was never set
 * returns an empty list, not null.
 */
package com.melritec.market.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/** A minute chart's points (time shares). */
public class StockTimesSharesData {
    private List<StockTimesShares> timeshares = new ArrayList<>();

    public List<StockTimesShares> getTimeshares() {
        return timeshares;
    }

    public void setTimeshares(List<StockTimesShares> timeshares) {
        this.timeshares = timeshares;
    }
}
