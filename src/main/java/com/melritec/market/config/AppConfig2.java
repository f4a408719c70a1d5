package com.melritec.market.config;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.melritec.common.router.RouteTable;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.market.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.PreferenceKeys;

/**
 * The user's chart choices: the indicators shown on the K-line main and deputy charts and on the
 * minute chart, by indicator id, kept per user in the app's preferences.
 */
public class AppConfig2 {

    private static final String KEY_MAIN_INDICATORS = "chart_main_indicator_keys";
    private static final String KEY_SUB_INDICATORS = "chart_sub_indicator_keys";
    private static final String KEY_MINUTE_INDICATORS = "chart_minute_indicator_keys";
    private static final String KEY_CHART_PRECISION = "chart_precision";
    private static final String KEY_MAIN_INDICATOR_TYPE = "chart_main_indicator_type";

    private static volatile AppConfig2 instance;

    public static AppConfig2 getInstance() {
        if (instance == null) {
            synchronized (AppConfig2.class) {
                if (instance == null) {
                    instance = new AppConfig2();
                }
            }
        }
        return instance;
    }

    private List<String> readKeys(String key, String... defaults) {
        String json = PreferenceKeys.getStringWithPrefix(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>(Arrays.asList(defaults));
        }
        return new ArrayList<>(JSON.parseArray(json, String.class));
    }

    public List<String> getMainIndicatorKeys() {
        return readKeys(KEY_MAIN_INDICATORS, "1");
    }

    public List<String> getSubIndicatorKeys() {
        return readKeys(KEY_SUB_INDICATORS, "10");
    }

    public List<String> getMinuteIndicatorKeys() {
        return readKeys(KEY_MINUTE_INDICATORS, "13");
    }

    public void setMainIndicatorKeys(List<String> keys) {
        PreferenceKeys.putPrefixedString(KEY_MAIN_INDICATORS, JSON.toJSONString(keys));
    }

    public void setSubIndicatorKeys(List<String> keys) {
        PreferenceKeys.putPrefixedString(KEY_SUB_INDICATORS, JSON.toJSONString(keys));
    }

    public void saveMinuteIndicatorKeys(List<String> keys) {
        PreferenceKeys.putPrefixedString(KEY_MINUTE_INDICATORS, JSON.toJSONString(keys));
    }

    /**
     * Adds or removes a main indicator and stores the list: at most five at once (a sixth is refused
     * with a toast), and "0" (none) stands in the list when the last one is removed.
     */
    public List<String> toggleMainIndicatorKey(Context context, String key) {
        List<String> keys = getMainIndicatorKeys();
        if (keys.remove(key)) {
            if (keys.isEmpty()) {
                keys.add("0");
            }
        } else if (keys.size() < 5) {
            keys.remove("0");
            keys.add(key);
        } else {
            ToastUtils2.showToast(R.string.market_main_indicator_limit);
        }
        setMainIndicatorKeys(keys);
        return keys;
    }

    /** The K-line main chart's one indicator of the old selector: 1 MA (the default), 2 BOLL, 16 EMA, 18 BBI, 0 none. */
    public int getMainIndicatorType() {
        return PreferenceKeys.getIntWithPrefix(KEY_MAIN_INDICATOR_TYPE, 1);
    }

    public void setMainIndicatorType(int type) {
        PreferenceKeys.putPrefixedInt(KEY_MAIN_INDICATOR_TYPE, type);
    }

    /** The price decimals the charts ask their data in (no page sets it here: 3). */
    public int getPrecision() {
        return PreferenceKeys.getIntWithPrefix(KEY_CHART_PRECISION, 3);
    }

    /** The charts' colours: 1 when the member's colours are green-up, else 0 (red-up). */
    public int getColorMode() {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        return accountService != null && accountService.isReverseColor() ? 1 : 0;
    }

    /**
     * The trade statistics the member shows in the trade panel of the timeline (regular and
     * extended sessions): the buy/neutral/sell ring unless another choice is kept.
     */
    public List<String> getStatisticsList() {
        return readKeys("trades_statistics_keys", "ring");
    }

    public List<String> getExtendedStatisticsList() {
        return readKeys("trades_extended_statistics_keys", "ring");
    }

    /** How many K-lines a chart asks for at once. */
    public int getChartDays() {
        return PreferenceKeys.getIntWithPrefix("chart_days", 200);
    }

    /** The K-line width in dp the member zoomed a period to (6 unless zoomed). */
    public float getItemWidth(int klineType) {
        return com.melritec.core.uitls.NumberUtils.parseFloat(PreferenceKeys.getStringWithPrefix("chart_item_width_" + klineType, "6"));
    }

    public void setItemWidth(int klineType, float itemWidth) {
        PreferenceKeys.putPrefixedString("chart_item_width_" + klineType, String.valueOf(itemWidth));
    }

    /**
     * The periods a counter's chart offers: the day's and five days' minutes, minute bars of 1, 5,
     * 15, 30 and 60 minutes and day, week, month and year bars; options have no five-day chart.
     */
    public boolean isKlineTypeSupported(String counterId, int klineType) {
        switch (klineType) {
            case 0: case 1: case 5: case 15: case 30: case 60: case 1000: case 2000: case 3000: case 4000:
                return true;
            case 50:
                return !QuoteCenterUtils.isOption(counterId);
            default:
                return false;
        }
    }

    /** Whether the K-line chart shows a main indicator ("0" stands for none). */
    public boolean isMainIndicatorEnabled() {
        return !getMainIndicatorKeys().contains("0");
    }

    /** The chip distribution beside the K-lines: shown, and shown by percent (1) or by price (0). */
    public boolean isCyqOpen() {
        return PreferenceKeys.getIntWithPrefix("chart_cyq_open", 0) == 1;
    }

    public void setCyqOpen(boolean open) {
        PreferenceKeys.putPrefixedInt("chart_cyq_open", open ? 1 : 0);
    }

    public int getCyqType() {
        return PreferenceKeys.getIntWithPrefix("chart_cyq_type", 0);
    }

    public void setCyqType(int type) {
        PreferenceKeys.putPrefixedInt("chart_cyq_type", type);
    }

    /** The member's cost line and trade marks on the charts (both shown unless turned off). */
    public boolean isShowCostLine() {
        return PreferenceKeys.getIntWithPrefix("chart_show_cost_line", 1) == 1;
    }

    public boolean isShowOrderPoints() {
        return PreferenceKeys.getIntWithPrefix("chart_show_order_points", 1) == 1;
    }

    /** The level book (0) for every counter with a book; the depth book (1) for stocks. */
    public boolean isOrderBookModeSupported(String counterId, int mode) {
        return mode == 0 || QuoteCenterUtils.isStockCounter(counterId);
    }
}
