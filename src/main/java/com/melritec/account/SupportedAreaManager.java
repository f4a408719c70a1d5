package com.melritec.account;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.PreferenceKeys;

/**
 * The market areas an account can be opened and traded in, and the member's own trade defaults
 * per market: the four most-used amounts and quantities the order ticket offers (kept per user).
 */
public class SupportedAreaManager {

    private static final SupportedAreaManager INSTANCE = new SupportedAreaManager();
    private static final List<String> AREAS = Arrays.asList("HK", "US", "SG", "CN", "VAHK");
    /** The markets whose order ticket offers most-used amounts and quantities. */
    private static final List<String> TRADE_DEFAULT_MARKETS = Arrays.asList("HK", "US", "SG", "CN");
    private static final int MOST_USED_SLOTS = 4;

    public static SupportedAreaManager getInstance() {
        return INSTANCE;
    }

    /** A new, changeable list on every call. */
    public List<String> getSupportedAreas() {
        return new ArrayList<>(AREAS);
    }

    public List<String> getSupportTraderOrderDefaultSettingMarketList() {
        List<String> markets = new ArrayList<>();
        for (String area : getSupportedAreas()) {
            if (TRADE_DEFAULT_MARKETS.contains(area)) {
                markets.add(area);
            }
        }
        return markets;
    }

    /** Always MOST_USED_SLOTS entries; an unset slot is "". */
    private static List<String> slots(String key) {
        String value = PreferenceKeys.getStringWithPrefix(key, "");
        List<String> values = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            values.addAll(Arrays.asList(value.split(",", -1)));
        }
        while (values.size() < MOST_USED_SLOTS) {
            values.add("");
        }
        return values;
    }

    private static void storeSlots(String key, List<String> values) {
        PreferenceKeys.putPrefixedString(key, values == null ? "" : TextUtils.join(",", values));
    }

    public List<String> getTradeOrderMostUsedAmountTextList(String market) {
        return slots("most_used_amount_" + market);
    }

    public void setTradeOrderMostUsedAmountTextList(String market, List<String> amounts) {
        storeSlots("most_used_amount_" + market, amounts);
    }

    public List<String> getTradeOrderMostUsedNumTextList(String market) {
        return slots("most_used_num_" + market);
    }

    public void setTradeOrderMostUsedNumTextList(String market, List<String> nums) {
        storeSlots("most_used_num_" + market, nums);
    }
}
