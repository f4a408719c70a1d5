package fe;

import java.util.HashSet;
import java.util.Set;

/**
 * Posted on EventBus when the member changes how quotes are shown; its keys name the settings
 * that changed (e.g. "quote_tab_order", the stock detail page's tab order) and it carries their
 * new values.
 */
public class UserBehaviorEvent {
    private final Set<String> keys = new HashSet<>();
    private int tabOrder;
    private int mainTiType;
    /** The chart's deputy indicators shown or hidden, by name (volume, macd, kdj, rsi, wmsr, dmi, obv, cci). */
    private final java.util.Map<String, Boolean> indicatorVisible = new java.util.HashMap<>();

    /** The chart's period ("kline_type") and price adjustment ("restoration_type": 0 none, 1 forward). */
    private int klineType;
    private int restorationType;

    /** The order book chosen ("order_book_mode"): 0 the level book, 1 the depth book. */
    private int orderBookMode;

    public int getOrderBookMode() {
        return orderBookMode;
    }

    public void setOrderBookMode(int orderBookMode) {
        this.orderBookMode = orderBookMode;
    }

    public int getKlineType() {
        return klineType;
    }

    public void setKlineType(int klineType) {
        this.klineType = klineType;
    }

    public int getRestorationType() {
        return restorationType;
    }

    public void setRestorationType(int restorationType) {
        this.restorationType = restorationType;
    }

    public Set<String> getKeys() {
        return keys;
    }

    /** The stock detail page's tab order: 1 quote first, 2 overview first. */
    public void setTabOrder(int tabOrder) {
        this.tabOrder = tabOrder;
        keys.add("quote_tab_order");
    }

    public int getTabOrder() {
        return tabOrder;
    }

    /** Names a setting that changed (e.g. "auxiliary_change", the chart's deputy indicators). */
    public void addKey(String key) {
        keys.add(key);
    }

    /** The chart's main indicator picked (its value); keyed "main_ti_type". */
    public void setMainTiType(int mainTiType) {
        this.mainTiType = mainTiType;
        keys.add("main_ti_type");
    }

    public int getMainTiType() {
        return mainTiType;
    }

    public void setVolumeVisible(boolean visible) {
        indicatorVisible.put("volume", visible);
    }

    public void setMacdVisible(boolean visible) {
        indicatorVisible.put("macd", visible);
    }

    public void setKdjVisible(boolean visible) {
        indicatorVisible.put("kdj", visible);
    }

    public void setRsiVisible(boolean visible) {
        indicatorVisible.put("rsi", visible);
    }

    public void setWmsrVisible(boolean visible) {
        indicatorVisible.put("wmsr", visible);
    }

    public void setDmiVisible(boolean visible) {
        indicatorVisible.put("dmi", visible);
    }

    public void setObvVisible(boolean visible) {
        indicatorVisible.put("obv", visible);
    }

    public void setCciVisible(boolean visible) {
        indicatorVisible.put("cci", visible);
    }
}
