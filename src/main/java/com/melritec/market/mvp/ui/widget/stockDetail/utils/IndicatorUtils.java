package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import com.alibaba.fastjson.JSONObject;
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

    /** The market of a pushed quote's counter (US, HK, CN, SG). */
    public static String getMarket(OSLQuoteDetail.QuoteDetail detail) {
        return QuoteCenterUtils.getMarketType(detail.getCounterId());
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
