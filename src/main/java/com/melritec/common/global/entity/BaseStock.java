package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security as lists hold it: its counter id, name and latest quote. */
public class BaseStock implements Serializable {
    private String counter_id;
    private String name;
    private String last_done;
    private String change_rate;
    private String change;

    public String getCounter_id() {
        return counter_id;
    }

    public void setCounter_id(String counter_id) {
        this.counter_id = counter_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast_done() {
        return last_done;
    }

    public void setLast_done(String last_done) {
        this.last_done = last_done;
    }

    public String getChange_rate() {
        return change_rate;
    }

    public void setChange_rate(String change_rate) {
        this.change_rate = change_rate;
    }

    /** The change of the price against the last close (an amount, e.g. "-2.35"). */
    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }
}
