package com.melritec.common.quoteCenter.entity;

import java.io.Serializable;

/** A warrant's (or bull/bear certificate's) detail quote. */
public class WarrantDetail implements Serializable {
    public String counter_id;
    /** The server's description of the trade status. */
    public com.melritec.common.global.entity.StatusDesc status_desc;

    public com.melritec.common.global.entity.StatusDesc getStatus_desc() {
        return status_desc;
    }
}
