package com.melritec.common.global.entity;

import java.io.Serializable;
import java.util.List;

/** The portfolio of one account: its stock holdings summary. */
public class WealthSummary implements Serializable {
    public StockholdSummary stockholdSummary;

    /** The stock holdings of the account. */
    public static class StockholdSummary implements Serializable {
        public List<StockHold> holdings;
    }
}
