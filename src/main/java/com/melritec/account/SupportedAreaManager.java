package com.melritec.account;

import android.text.TextUtils;

import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;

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

    // Restricted trading areas: stocks the tenant lists per market, which may be traded only in the
    // ways the tenant allows ("sell", "empty" (short), "cash", "num_and_amount", "max" (margin)).

    private static final String KEY_EXPIRY_OPTIONS_NOTICE = "expiry_options_notice";
    private static final String KEY_NO_COMMON_CURRENCY = "trade_no_common_use_currency";

    private boolean areaCheckEnabled = true;
    private boolean areaSellMode;

    private static List<String> tenantList(String key) {
        return TenantConfigManager.getInstance().getStringList(key);
    }

    /** The areas offered for an object (e.g. an account type); all areas when the tenant names none. */
    public List<String> getSupportedAreas(String objectName) {
        List<String> areas = tenantList("supported_areas_" + objectName);
        return areas.isEmpty() ? getSupportedAreas() : areas;
    }

    public String getAreaName(String marketType) {
        return QuoteCenterUtils.getMarketName(marketType);
    }

    /** The stocks (counter ids) of the restricted area of a market. */
    public List<String> getAreaSymbols(String marketType) {
        return tenantList("area_symbols_" + marketType);
    }

    /** The markets whose stocks the restricted area of a market covers. */
    public List<String> getAreaMarkets(String marketType) {
        return tenantList("area_markets_" + marketType);
    }

    /** Whether the stock lies in a restricted area, so its trade ways are checked. */
    public boolean isSupported(String stockCode) {
        return getAreaType(stockCode) != 0;
    }

    /** 0 for a stock outside every restricted area, else 1 + the index of its area. */
    public int getAreaType(String stockCode) {
        List<String> areas = getSupportedAreas();
        for (int i = 0; i < areas.size(); i++) {
            if (getAreaSymbols(areas.get(i)).contains(stockCode)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The restriction level the tenant sets for the stock's area, 0 for none. */
    public int getAreaLevel(String stockCode) {
        int type = getAreaType(stockCode);
        if (type == 0) {
            return 0;
        }
        String level = TenantConfigManager.getInstance().getRawString("area_level_" + getSupportedAreas().get(type - 1));
        try {
            return Integer.parseInt(level);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Whether a trade way is allowed in restricted areas; in sell mode only selling is. */
    public boolean hasPermission(String action) {
        if (areaSellMode) {
            return "sell".equals(action);
        }
        return tenantList("area_permissions").contains(action);
    }

    public boolean isAreaRestricted() {
        return areaCheckEnabled && !tenantList("area_permissions").contains("trade");
    }

    public void setAreaSellMode(boolean sellMode) {
        areaSellMode = sellMode;
    }

    public void setAreaCheckEnabled(boolean enabled) {
        areaCheckEnabled = enabled;
    }

    public boolean isAreaCheckNeeded() {
        return areaCheckEnabled;
    }

    public boolean isExpiryOptionsNotice() {
        return PreferenceKeys.getBooleanWithPrefix(KEY_EXPIRY_OPTIONS_NOTICE, true);
    }

    public void setExpiryOptionsNotice(boolean on) {
        PreferenceKeys.setPrefixedFlag(KEY_EXPIRY_OPTIONS_NOTICE, on);
    }

    public boolean isTradeNoCommonUseCurrency() {
        return PreferenceKeys.getBooleanWithPrefix(KEY_NO_COMMON_CURRENCY, false);
    }

    public void setTradeNoCommonUseCurrency(boolean on) {
        PreferenceKeys.setPrefixedFlag(KEY_NO_COMMON_CURRENCY, on);
    }
}
