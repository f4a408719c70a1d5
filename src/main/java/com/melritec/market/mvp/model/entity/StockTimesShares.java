package com.melritec.market.mvp.model.entity;

/** One minute chart point; date is in seconds since the epoch. */
public class StockTimesShares {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
