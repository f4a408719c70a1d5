package com.melritec.market.mvp.model.entity;

/** A stock recommended to a search: its counter id and name. */
public class StockSearchRecommend {
    public String counter_id;
    public String security_name;
}
