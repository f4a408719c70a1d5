package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.ui.widget.KlineTypeSelector;
import com.melritec.market.util.StockOverlayUtils;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.global.entity.PopupListItemBean;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.config.IndicatorConfigManager;
import com.melritec.market.config.entity.AllIndicatorInfoNew;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.lib.lbcharts.configure.ChartsUIConfig;
import com.melritec.lib.lbcharts.configure.ConfigHolder;

import java.util.ArrayList;
import java.util.List;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import overlay.OverlayQuoteResult;
import stockdetail.IStockDetailInterface;

/**
 * What the stock detail's charts hand the chart engine: a chart's settings (ConfigHolder with its
 * look and quote settings) and pushed quotes as engine points (JSON: timestamp in seconds, price,
 * average price, volume and turnover).
 */
public class IndicatorUtils {

    /** Minute charts are asked for at one point a minute. */
    private static final int TIMESHARE_INTERVAL_SECONDS = 60;

    private IndicatorUtils() {
    }

    /** A chart update for the view, of the K-line type and trade session given. */
    public static ConfigHolder createConfigHolder(int klineType, int tradeSession, int chartViewId) {
        ConfigHolder holder = new ConfigHolder();
        holder.lbChartViewId = chartViewId;
        holder.chartDataType = 0;
        return holder;
    }

    /**
     * The chart's look: its size in dp, the density, the point width in dp, the price decimals, the
     * colour mode and the member's rise and fall colours.
     */
    public static ChartsUIConfig createUiConfig(int width, int height, float density, String counterId, float itemWidth,
                                                AccountService accountService, boolean landscape, int precision,
                                                boolean hasHoldPosition, int klineType, IStockDetailInterface detail,
                                                boolean historyMode, int colorMode, boolean showCost) {
        ChartsUIConfig config = new ChartsUIConfig();
        config.width = width;
        config.height = height;
        config.density = density;
        config.counter_id = counterId;
        config.item_width = itemWidth;
        config.precision = precision;
        config.color_mode = colorMode;
        if (accountService != null) {
            config.rise_color = accountService.getUpColor(false);
            config.fall_color = accountService.getDownColor(false);
        }
        return config;
    }

    /** The quote settings: the page's counter and its previous close. */
    public static ChartsQuoteConfig createQuoteConfig(IStockDetailInterface detail, int klineType, float cost,
                                                      List<ChartsQuoteConfig.OverlayStockModel> overlayStocks) {
        ChartsQuoteConfig config = new ChartsQuoteConfig();
        config.kline_type = klineType;
        if (detail != null) {
            config.counter_id = detail.getCounterId();
            if (detail.getStockDetail() != null) {
                config.prev_close = NumberUtils.parseDouble(detail.getStockDetail().prev_close);
            }
        }
        return config;
    }

    /** An update of a compared counter's data (chartDataType 1) for the view. */
    public static ConfigHolder createOverlayConfigHolder(int klineType, int tradeSession, int chartViewId) {
        ConfigHolder holder = createConfigHolder(klineType, tradeSession, chartViewId);
        holder.chartDataType = 1;
        return holder;
    }

    /** The landscape chart's look (createUiConfig): the member's colour mode, the cost line with a holding. */
    public static ChartsUIConfig buildUiConfig(float width, float height, float density, String counterId, float itemWidth,
                                               AccountService accountService, boolean landscape, int chartDays,
                                               boolean hasHoldPosition, int klineType, IStockDetailInterface detail, int chartStyle) {
        return createUiConfig(Math.round(width), Math.round(height), density, counterId, itemWidth, accountService, landscape,
                AppConfig2.getInstance().getPrecision(), hasHoldPosition, klineType, detail, false, chartStyle, hasHoldPosition);
    }

    /** The quote settings of the page's counter with the period and session of the selector. */
    public static ChartsQuoteConfig buildQuoteConfig(IStockDetailInterface detail, KlineTypeSelector selector, int klineType, float cost,
                                                     List<ChartsQuoteConfig.OverlayStockModel> overlayStocks) {
        return createQuoteConfig(detail, klineType, cost, overlayStocks);
    }

    /** The main chart's data type: 0 minutes (the day's or five days'), 1 K-lines. */
    public static int getMainDataType(int klineType) {
        return CommonConst.ChartPeriod.isTimeSharing(klineType) ? 0 : 1;
    }

    /** The data's sub type: the K-line type, or for the day's minutes the trade session. */
    public static int getSubDataType(int klineType, int tradeSession) {
        return klineType == 0 ? tradeSession : klineType;
    }

    public static String getMinuteCacheKey(String counterId, int tradeSession) {
        return counterId + "_" + tradeSession;
    }

    public static String getFiveDayCacheKey(String counterId, int days, boolean land) {
        return counterId;
    }

    public static String getKlineCacheKey(String counterId, int klineType, int count, boolean land) {
        return counterId + "_" + klineType;
    }

    /** The compared counter of that id, or null. */
    public static ChartsQuoteConfig.OverlayStockModel findOverlayStock(List<ChartsQuoteConfig.OverlayStockModel> stocks, String counterId) {
        kotlin.Pair<ChartsQuoteConfig.OverlayStockModel, Integer> found = StockOverlayUtils.findOverlayStock(stocks, counterId);
        return found == null ? null : found.getFirst();
    }

    /** The chip distribution shows beside K-lines (not minutes) when the member opened it. */
    public static boolean isCyqVisible(String counterId, int klineType, IStockDetailInterface detail) {
        return AppConfig2.getInstance().isCyqOpen() && !CommonConst.ChartPeriod.isTimeSharing(klineType);
    }

    /** Indicators are offered on K-lines of a counter that has a trade status. */
    public static boolean shouldShowTechIndicator(String counterId, int tradeStatus, int klineType) {
        return !CommonConst.ChartPeriod.isTimeSharing(klineType) && !QuoteCenterUtils.isOption(counterId);
    }

    private static JSONArray bars(String sourceData) {
        if (sourceData == null || !sourceData.trim().startsWith("{")) {
            return null;
        }
        return JSON.parseObject(sourceData).getJSONArray("list");
    }

    /** Source data with at least one bar. */
    public static boolean isValidKlineData(String sourceData) {
        JSONArray list = bars(sourceData);
        return list != null && !list.isEmpty();
    }

    public static int getKlineCount(String sourceData) {
        JSONArray list = bars(sourceData);
        return list == null ? 0 : list.size();
    }

    /** A compared counter's bars as the engine's overlay data ({counter_id, type, list}); null without bars. */
    public static String getOverlayKlineData(String sourceData, String counterId) {
        return isValidKlineData(sourceData) ? buildOverlayChartData(sourceData, counterId, 0) : null;
    }

    public static String buildOverlayChartData(String sourceData, String counterId, int type) {
        JSONObject data = new JSONObject();
        data.put("counter_id", counterId);
        data.put("type", type);
        JSONArray list = bars(sourceData);
        data.put("list", list == null ? new JSONArray() : list);
        return data.toJSONString();
    }

    /** The visible range the engine reports ([start, end] as JSON) as two numbers, or null. */
    public static Double[] parseVisibleRange(String range) {
        if (range == null || !range.trim().startsWith("[")) {
            return null;
        }
        JSONArray values = JSON.parseArray(range);
        return values.size() < 2 ? null : new Double[]{values.getDouble(0), values.getDouble(1)};
    }

    /** Puts the main chart's indicators back to the default (MA). */
    public static void initMainIndicatorCache() {
        java.util.List<String> keys = new ArrayList<>();
        keys.add("1");
        AppConfig2.getInstance().setMainIndicatorKeys(keys);
    }

    /** The interval of the minute chart's points, in seconds. */
    public static int getTimeshareInterval() {
        return TIMESHARE_INTERVAL_SECONDS;
    }

    /** A pushed quote as one chart point. */
    public static String buildQuotePushData(OSLQuoteDetail.QuoteDetail detail) {
        return point(detail.getTimestamp(), detail.getLastDone(), detail.getAvgPrice(), detail.getTotalAmount(), detail.getTotalBalance());
    }

    /** A pushed option price as one chart point (options give no average price). */
    public static String buildOptionPushData(QuoteOptionPriceOuterClass.QuoteOptionPrice price) {
        if (price == null) {
            return "{}";
        }
        return point(price.getTimestamp(), price.getLastDone(), "", price.getTotalAmount(), price.getTotalBalance());
    }

    private static String point(long timestamp, String price, String avgPrice, long amount, String balance) {
        JSONObject point = new JSONObject();
        point.put("timestamp", timestamp);
        point.put("price", price);
        point.put("avg_price", avgPrice);
        point.put("amount", amount);
        point.put("balance", balance);
        return point.toJSONString();
    }

    /** The compared counters in their order, each with its display type and its quote's name and code. */
    public static List<ChartsQuoteConfig.OverlayStockModel> toOverlayStockList(OverlayQuoteResult result) {
        List<ChartsQuoteConfig.OverlayStockModel> models = new ArrayList<>();
        for (OverlayQuoteResult.OverlayStock stock : result.getStockList()) {
            ChartsQuoteConfig.OverlayStockModel model = new ChartsQuoteConfig.OverlayStockModel();
            model.counter_id = stock.counter_id;
            model.type = stock.type;
            for (OverlayQuoteResult.OverlayQuote quote : result.getQuoteList()) {
                if (quote.counter_id != null && quote.counter_id.equals(stock.counter_id)) {
                    model.name = quote.name;
                    model.code = quote.code;
                }
            }
            models.add(model);
        }
        return models;
    }

    /** The minute chart's deputy indicators to pick from (the saved keys while none are loaded). */
    public static List<PopupListItemBean> toIndicatorItems(List<String> keys) {
        return indicatorItems(IndicatorConfigManager.getInstance().getTimelineDeputyIndicators(), keys);
    }

    /** The K-line main indicators to pick from, after "0" (none). */
    public static List<PopupListItemBean> getMainIndicatorItems(List<String> keys) {
        List<PopupListItemBean> items = new ArrayList<>();
        PopupListItemBean none = new PopupListItemBean("--", 0, keys.contains("0"));
        none.saveKey = "0";
        items.add(none);
        items.addAll(indicatorItems(IndicatorConfigManager.getInstance().getKlineMainIndicators(), keys));
        return items;
    }

    /** The K-line deputy indicators to pick from. */
    public static List<PopupListItemBean> getSubIndicatorItems(List<String> keys) {
        return indicatorItems(IndicatorConfigManager.getInstance().getKlineDeputyIndicators(), keys);
    }

    /** One item an indicator: its name, its id as key and value (ids are numbers), picked if saved. */
    private static List<PopupListItemBean> indicatorItems(List<AllIndicatorInfoNew.IndicatorInfo> infos, List<String> keys) {
        List<PopupListItemBean> items = new ArrayList<>();
        if (infos.isEmpty()) {
            infos = new ArrayList<>();
            for (String key : keys) {
                AllIndicatorInfoNew.IndicatorInfo info = new AllIndicatorInfoNew.IndicatorInfo();
                info.indicator_id = key;
                info.name = key;
                infos.add(info);
            }
        }
        for (AllIndicatorInfoNew.IndicatorInfo info : infos) {
            PopupListItemBean item = new PopupListItemBean(info.name, NumberUtils.parseInt(info.indicator_id), keys.contains(info.indicator_id));
            item.saveKey = info.indicator_id;
            items.add(item);
        }
        return items;
    }
}
