package com.melritec.mdtrade.data.entity;

/**
 * Whether a day order placed now is valid for the next trading day (the market has closed for
 * today): in the regular session, and after the extended hours.
 */
public class OrderNextDay {
    public boolean is_next_day;
    public boolean is_next_day_after;

    public boolean is_next_day() {
        return is_next_day;
    }

    public boolean is_next_day_after() {
        return is_next_day_after;
    }
}
