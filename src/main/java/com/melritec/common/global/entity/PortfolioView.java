package com.melritec.common.global.entity;

import java.util.List;
import java.util.Map;

/** The account's portfolio as the engine renders it: stock holds by market, fund holds and their totals. */
public class PortfolioView {
    public PortfolioProperties props;
    public Overview overview;
    public Map<String, List<Hold>> stock_hold;
    public List<Hold> fund_hold;

    /** The portfolio's totals in the view's currency. */
    public static class Overview {
        public String total_fund_market_value;
        public String total_fund_pl;
        public String total_fund_today_pl;
        public String total_fund_income;
    }

    /** One hold of the view (stock or fund). */
    public static class Hold {
        public String counter_id;
        public String name;
        public String market;
        public String currency;
        public String quantity;
        public String available_quantity;
        public String cost_price;
        public String market_value;
        public String holding_units;
        public String holding_profit;
        public String recent_profit;
        public String aaid;

        public StockHold coverToStockHold() {
            StockHold hold = new StockHold();
            hold.counter_id = counter_id;
            hold.name = name;
            hold.market = market;
            hold.currency = currency;
            hold.quantity = quantity;
            hold.available_quantity = available_quantity;
            hold.cost_price = cost_price;
            hold.market_value = market_value;
            hold.aaid = aaid;
            return hold;
        }

        public WUTHold coverToWUTHold() {
            WUTHold hold = new WUTHold();
            hold.counter_id = counter_id;
            hold.name = name;
            hold.currency = currency;
            hold.amount = market_value;
            hold.holding_units = holding_units;
            hold.holding_profit = holding_profit;
            hold.recent_profit = recent_profit;
            return hold;
        }
    }
}
