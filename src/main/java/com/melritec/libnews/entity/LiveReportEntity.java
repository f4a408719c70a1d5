package com.melritec.libnews.entity;

import java.io.Serializable;

/** One reason a live can be reported for: its number (sent as the reason) and its label. */
public class LiveReportEntity implements Serializable {
    private int index;
    private String label;

    public LiveReportEntity(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }
}
