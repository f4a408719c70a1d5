package com.melritec.common.global.entity;

import java.io.Serializable;

/** The server's description of a security's trade status, and whether the market time follows it. */
public class StatusDesc implements Serializable {
    public String status_desc;
    public Boolean append_market_time;

    public String getStatus_desc() {
        return status_desc;
    }

    public Boolean getAppend_market_time() {
        return append_market_time;
    }
}
