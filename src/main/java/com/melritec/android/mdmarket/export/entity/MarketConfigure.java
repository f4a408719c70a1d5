package com.melritec.android.mdmarket.export.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.quote.QuotePushManager.PushQuotePacket;

import java.util.List;
import java.util.Map;

/**
 * The market configuration file (app_market_configure.json): exchanges, quote sources, trading
 * sessions per market, status texts, price steps, regions and order-book depths.
 */
public class MarketConfigure {

    public float interest_rate;
    public Map<String, String> exchange_code;
    public Map<String, Integer> level_priority;
    public Map<String, String> quote_source_abbr;
    public Map<String, Integer> quote_cmd_code;
    /** The trading-day settings per market or sub-market, kept as JSON text for the chart library. */
    public String tradeday_config;
    public Map<String, StatusText> trade_status;
    public Map<String, QuoteRule> quote_rule;
    public Map<String, Region> region;
    public QuoteLevelConfig quote_level_config;

    /** Connection info of the quote push; set by the app, not read from the file. */
    public transient PushQuotePacket authInfo;
    private transient Map<String, TradedayConfig> tradedayConfigMap;

    public float getInterestRate() {
        return interest_rate;
    }

    public String getExchangeCode(int key) {
        return exchange_code == null ? null : exchange_code.get(String.valueOf(key));
    }

    public int getLevelPriority(int key) {
        Integer priority = level_priority == null ? null : level_priority.get(String.valueOf(key));
        return priority == null ? 0 : priority;
    }

    public String getQuoteSourceAbbr(int key) {
        return quote_source_abbr == null ? null : quote_source_abbr.get(String.valueOf(key));
    }

    public int getQuoteCmdCode(String key) {
        Integer code = quote_cmd_code == null ? null : quote_cmd_code.get(key);
        return code == null ? -1 : code;
    }

    public Map<String, TradedayConfig> getTradedayConfigMap() {
        if (tradedayConfigMap == null && !TextUtils.isEmpty(tradeday_config)) {
            tradedayConfigMap = JSON.parseObject(tradeday_config, new TypeReference<Map<String, TradedayConfig>>() {
            });
        }
        return tradedayConfigMap;
    }

    public String getMainStatusString(String tradeStatus) {
        StatusText text = trade_status == null ? null : trade_status.get(tradeStatus);
        return text == null ? null : getLanguageByMap(text.title_map);
    }

    public String getSubStatusString(String tradeStatus, String subStatus) {
        StatusText text = trade_status == null ? null : trade_status.get(tradeStatus);
        if (text == null || text.sub_status == null) {
            return null;
        }
        return getLanguageByMap(text.sub_status.get(subStatus));
    }

    /** The entry of the app's language, else English, else any; "" for no map. */
    public static String getLanguageByMap(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        String text = map.get(LanguageUtils.getLanguage());
        if (TextUtils.isEmpty(text)) {
            text = map.get("en");
        }
        return TextUtils.isEmpty(text) ? map.values().iterator().next() : text;
    }

    /** A guide the quote server offers: its texts by language, its page and its close text. */
    public static class GuideConfig {
        public Map<String, String> title_map;
        public Map<String, String> desc_map;
        public Map<String, String> button_map;
        public Map<String, String> close_map;
        public String guide_url;
    }

    public static class StatusText {
        public Map<String, String> title_map;
        public Map<String, Map<String, String>> sub_status;
    }

    /** The trading day of one market: session lengths and axis labels, whole and half days. */
    public static class TradedayConfig {
        public List<String> half_trade_days;
        /** Session name (pre_trading, trading, post_trading) to its periods. */
        public Map<String, List<TradeInfo>> all_day;
        public Map<String, List<TradeInfo>> half_day;
        public AxisData axisData;
        public AxisData halfday_axisData;
    }

    /** A trading period: start and end times (HHmm) and its number of minutes. */
    public static class TradeInfo {
        public String start;
        public String end;
        public int count;
    }

    public static class AxisData {
        /** Session name to the labels along the time axis. */
        public Map<String, List<AxisInfo>> valueMap;
    }

    /** A time-axis label: the minute index it stands at and its text. */
    public static class AxisInfo {
        public int index;
        public String value;
    }

    /** The price steps of one market, per price type. */
    public static class QuoteRule {
        public Map<String, List<Step>> steps;

        /**
         * The step for a price: the range holding it, where a buy at a range's upper bound takes
         * the next range's step and a sell takes this one's. -0.01 when no range holds it.
         */
        public float getStep(double price, String priceType, boolean isBuy) {
            List<Step> list = steps == null ? null : steps.get(priceType);
            if (list == null) {
                return -0.01f;
            }
            for (Step step : list) {
                boolean inRange = isBuy ? price >= step.from && price < step.to : price > step.from && price <= step.to;
                if (inRange) {
                    return step.step;
                }
            }
            return -0.01f;
        }
    }

    public static class Step {
        public double from;
        public double to;
        public float step;
    }

    public static class Region {
        /** title_map and the other texts of the region's time zone. */
        public Map<String, Map<String, String>> timezone;
    }

    public static class QuoteLevelConfig {
        public Map<String, List<Integer>> depth_select_array;
        public List<Integer> depth_select_array_default;
    }
}
