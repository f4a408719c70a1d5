package com.melritec.market.mvp.model.entity.re;

import java.util.List;

/** The markets a security is listed in (its listings, each a counter). */
public class ReStockIndustry {
    public List<StockIndustryMarket> markets;

    /** One listing of the security. */
    public static class StockIndustryMarket {
        public String counter_id;
    }
}
