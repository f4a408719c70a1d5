/*
 * Holds the portfolio view the engine sends, parsed into public fields and nested classes that
 * keep amounts as text. isInValid decides whether the view belongs to an account at all. Hold
 * turns itself into a StockHold or a WUTHold, and Mmf into an MMFSummary; these conversions parse,
 * through NumberUtils.parseBigDecimal, the amounts that those targets keep as BigDecimal. No field
 * has an initializer except MultiLeg.holdings, so any object part the message omits is null.
 */
package com.melritec.common.global.entity;

import java.util.List;
import java.util.Map;

/** The account's portfolio as the engine renders it: stock holds by market, fund holds and their totals. */
public class PortfolioView {
    /**
     * Read by isInValid: without props, or with props but no aaid, the whole view counts as
     * invalid.
     */
    public PortfolioProperties props;
    public Overview overview;
    public Map<String, List<Hold>> stock_hold;
    public List<Hold> fund_hold;
    public List<Hold> bond_hold;
    public List<Hold> other_hold;
    public List<Hold> wm_hold;
    public Map<String, MarketPortfolio> market_portfolio;
    public Leverage leverage;
    public AssetsDistribution assets_distribution;
    public List<CashBalance> cash_balance;
    /** Holds split by account (counter id to the hold of this account alone). */
    public Map<String, Hold> individual_hold;
    /** Multi-leg option strategies by market. */
    public Map<String, List<MultiLeg>> multi_leg;
    /**
     * Holds only the totals; coverToMMFSummary turns them into an MMFSummary that has no holdings.
     */
    public Mmf mmf;
    /** Risk figures by currency. */
    public Map<String, RiskInfo> risk_info;
    /** Set by the data center once the view arrives: whether it holds options, options traded on extended hours. */
    public transient boolean hasOption;
    public transient boolean hasOptionExtend;

    /** A view without its account is not the member's portfolio. */
    public boolean isInValid() {
        // Only the account id decides: a view such as {"props":{"aaid":"A1"}}, with every other
        // part null, is still valid, while props with a null aaid is not.
        return props == null || props.aaid == null;
    }

    /** The portfolio's totals in the view's currency. */
    public static class Overview {
        /**
         * Every total is kept as the engine's text; nothing in this class parses these.
         */
        public String total_fund_market_value;
        public String total_fund_pl;
        public String total_fund_today_pl;
        public String total_fund_income;
        public String available_cash;
        public String risk_level;
        public String total_bond_market_value;
        public String total_bond_pl;
        public String total_bond_today_pl;
        public String total_cash;
        public String total_debt;
        public String total_fortune;
        public String total_hold_pl;
        public String total_market_value;
        public String total_option_market_value;
        public String total_option_pl;
        public String total_other_market_value;
        public String total_other_pl;
        public String total_other_today_pl;
        public String total_stock_market_value;
        public String total_stock_pl;
        public String total_stock_option_warrant_market_value;
        public String total_stock_option_warrant_pl;
        public String total_stock_option_warrant_pl_percent;
        public String total_today_pl;
        public String total_va_market_value;
        public String total_va_pl;
        public String total_warrant_market_value;
        public String total_warrant_pl;
        public String total_withdraw_cash;
        public String total_wm_market_value;
        public String total_wm_pl;
        public String total_wm_today_pl;
    }

    /** One market's part of the portfolio. */
    public static class MarketPortfolio {
        public String all_hold_pl;
        public String all_hold_pl_percent;
        public String all_market_value;
        public String all_today_pl;
        public String all_today_pl_percent;
        public String available_buy_limit;
        public String balance;
        public String debt_cash;
        public String external_amount;
        public String frozen_buy_cash;
        public String init_margin;
        public String maintenance_margin;
        public String margin_call;
        public String max_buy_limit;
        public String net_asset;
        public String outstanding_cash;
        public String total_cash;
        public String withdraw_cash;
        public String withdraw_cash_ex_mmf;
    }

    /** The account's margin and financing state. */
    public static class Leverage {
        /**
         * Boxed, so each is null when the engine leaves it out; unboxing one without a null check
         * throws NullPointerException.
         */
        public Boolean allow_adjust;
        public Boolean is_wait_review;
        public String available_buy_limit;
        public String credit_limit;
        public String dismiss;
        public String init_margin;
        public String lever;
        public String maintenance_margin;
        public String margin_call;
        public String max_buy_limit;
        public String max_finance_amount;
        public String min_finance_amount;
        public String remain_credit_limit;
        public String risk_level;
        /** unused_and_no_value, unused_and_has_value, used_and_no_value, used_and_has_value. */
        public String status;
        public String total_equity_balance;
        public String trade_credit;
        public String update_at;
        public String used_credit_limit;
        public String used_credit_limit_ratio;
        /**
         * Null when the message omits it, like the other lists here.
         */
        public List<UsedFinance> used_finance_list;

        /**
         * One currency and its financing in use, both as text.
         */
        public static class UsedFinance {
            public String currency;
            public String used_finance;
        }
    }

    /** The portfolio's distribution charts (by currency, by asset kind). */
    public static class AssetsDistribution {
        public List<ChartItem> currency_chart;
        public List<ChartItem> pie_chart;
        public String last_update_at;

        public static class ChartItem {
            public String name;
            /** The share, as shown. */
            public String pre;
            public String color;
        }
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
        public String underlying_counter_id;
        public String prev_close;
        public String today_pl;
        public String last_done;
        /**
         * Primitive, so it reads false when absent; option_extend_trade below is boxed and may be
         * null, which throws NullPointerException if it is unboxed unchecked.
         */
        public boolean latency;
        public Boolean option_extend_trade;
        /** The quantity held by this account alone, when the hold is shared. */
        public String individual_quantity;

        /**
         * Copies the fields that a StockHold shares as text, then fills its BigDecimal fields by
         * parsing: market_value into value, last_done into lastPrice, holding_profit into income
         * and today_pl into incomeToday. holding_units, recent_profit, option_extend_trade and
         * individual_quantity are not carried over.
         */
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
            hold.underlying_counter_id = underlying_counter_id;
            hold.prev_close = prev_close;
            hold.today_pl = today_pl;
            hold.latency = latency;
            hold.value = com.melritec.core.uitls.NumberUtils.parseBigDecimal(market_value);
            hold.lastPrice = com.melritec.core.uitls.NumberUtils.parseBigDecimal(last_done);
            hold.income = com.melritec.core.uitls.NumberUtils.parseBigDecimal(holding_profit);
            hold.incomeToday = com.melritec.core.uitls.NumberUtils.parseBigDecimal(today_pl);
            return hold;
        }

        /**
         * Builds a fund hold: market_value becomes amount, and the units and profits are copied as
         * text; market, quantities, prices and aaid are not carried over.
         */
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

    /** A multi-leg option strategy: its total and its legs. */
    public static class MultiLeg {
        public String key;
        public String strategy;
        /**
         * The strategy's combined figures, in the same Hold shape as each leg.
         */
        public Hold total;
        /**
         * A MultiLeg created with new starts with an empty list instead of null.
         */
        public List<Hold> holdings = new java.util.ArrayList<>();
    }

    /** The money-market funds' totals. */
    public static class Mmf {
        public String total_balance;
        public String history_pl;
        public String last_pl;
        public String last_pl_dt;

        /**
         * Copies last_pl_dt and parses the three text totals: total_balance into total_shown,
         * history_pl into income_shown and last_pl into last_pl_shown. status keeps 0 and holdings
         * stay null, since nothing here sets them.
         */
        public MMFSummary coverToMMFSummary() {
            MMFSummary summary = new MMFSummary();
            summary.last_pl_dt = last_pl_dt;
            summary.total_shown = com.melritec.core.uitls.NumberUtils.parseBigDecimal(total_balance);
            summary.income_shown = com.melritec.core.uitls.NumberUtils.parseBigDecimal(history_pl);
            summary.last_pl_shown = com.melritec.core.uitls.NumberUtils.parseBigDecimal(last_pl);
            return summary;
        }
    }

    /** One currency's risk figures. */
    public static class RiskInfo {
        /**
         * Both kept as the engine's text and not parsed here.
         */
        public String warning_val;
        public String total_asset;
    }
}
