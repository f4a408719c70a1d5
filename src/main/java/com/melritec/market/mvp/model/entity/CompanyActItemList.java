package com.melritec.market.mvp.model.entity;

import java.util.List;

/** A security's company actions (dividends, splits, meetings ...), newest first. */
public class CompanyActItemList {
    /** One company action: its date, kind and what it is. */
    public static class CompanyActItem {
        public String date;
        public String act_type;
        public String content;
    }

    public List<CompanyActItem> list;
}
