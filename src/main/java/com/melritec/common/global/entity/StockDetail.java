package com.melritec.common.global.entity;

import java.io.Serializable;

/** A security's detail quote. */
public class StockDetail implements Serializable {
    /** Whether the quote is delayed. */
    public boolean latency;

    public boolean isLatency() {
        return latency;
    }
}
