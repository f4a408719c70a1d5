package com.melritec.common.quoteCenter.entity;

import java.io.Serializable;

/** A warrant's (or bull/bear certificate's) detail quote. */
public class WarrantDetail implements Serializable {
    public String counter_id;
    public String stock_name;
    /** The counter of the underlying security. */
    public String underlying_counter_id;
    public String last_done;
    public String prev_close;
    public String open;
    public String high;
    public String low;
    public String sub_market;
    /** The derivatives listed on it: "OP" options, "WT" warrants. */
    public java.util.List<String> stock_derivatives;
    public int trade_status;
    public int sub_status;
    /** Time of the quote, in seconds. */
    public long timestamp;
    /** The page template (31 to 33 for warrants). */
    public int tpl;
    /** The server's description of the trade status. */
    public com.melritec.common.global.entity.StatusDesc status_desc;

    public com.melritec.common.global.entity.StatusDesc getStatus_desc() {
        return status_desc;
    }
}
