/*
 * Supports the intraday timeline chart by sizing its sub-chart area from the configured indicator
 * counts, passing interval and index calculations on to QuoteCenterUtils, and building the x-axis
 * time labels. AppConfig2 supplies the indicator key lists and PreferenceKeys the per-indicator
 * visibility flags; the class keeps no state of its own.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.mvp.model.entity.StockTimesShares;
import com.melritec.market.mvp.model.entity.StockTimesSharesData;

import db.PreferenceKeys;

/**
 * 股票分时图表工具类
 */
public class StockTimesChartUtils {

    /**
     * 按指标数量缩放数值
     */
    public static float scaleByBarCount(float sourceSize) {
        // Multiplies the size by the number of configured sub-indicator keys, e.g. 120 with 3 keys
        // gives 360, and with no keys the result is 0.
        return sourceSize * AppConfig2.getInstance().getSubIndicatorKeys().size();
    }

    /**
     * 计算时间间隔
     */
    public static int computeTimeInterval(int timeType, String securityTimeId, int reverseIndex) {
        return QuoteCenterUtils.getTimeInterval(timeType, securityTimeId, reverseIndex);
    }

    /**
     * 构建时间标签
     */
    public static SparseArray<String> buildTimeLabels(String username, int timeType,
            @Nullable StockTimesSharesData stockTimesSharesData, int interval) {
        SparseArray<String> labels = new SparseArray<>();
        int index = 1;

        if (stockTimesSharesData != null) {
            for (StockTimesShares data : stockTimesSharesData.getTimeshares()) {
                // Entry dates are epoch seconds, multiplied by 1000 to get the milliseconds that
                // DateUtils formats.
                String timeStr = DateUtils.formatTime(NumberUtils.parseLong(data.getDate()) * 1000L);
                // Label keys start at 1 and advance by the caller's interval, one per timeshare
                // entry.
                labels.put(index, timeStr);
                index += interval;
            }
        } else {
            // Without data, five "--" labels are placed, spaced by the label interval for the
            // user's time id, with -1 passed as the index.
            String timeId = QuoteCenterUtils.getTimeId(username);
            int labelInterval = QuoteCenterUtils.getLabelInterval(timeType, timeId, -1);
            for (int i = 0; i < 5; i++) {
                labels.put(index, "--");
                index += labelInterval;
            }
        }
        return labels;
    }

    /**
     * 计算时间索引位置
     */
    public static int computeTimeIndex(int timeType, String securityId, int maxSize, int minSize) {
        return QuoteCenterUtils.getTimeIndex(timeType, securityId, maxSize, minSize);
    }

    /**
     * 检查是否显示副图
     */
    public static boolean hasAuxiliaryIndicators(int timeType) {
        if (timeType == 0 || timeType == 50) {
            // Time types 0 and 50 check four minute-chart visibility flags, each defaulting to
            // true, so unset preferences count as shown.
            return PreferenceKeys.getBooleanWithPrefix("auxiliary_volume_visible_minute", true) ||
                    PreferenceKeys.getBooleanWithPrefix("auxiliary_macd_visible_minute", true) ||
                    PreferenceKeys.getBooleanWithPrefix("auxiliary_kdj_visible_minute", true) ||
                    PreferenceKeys.getBooleanWithPrefix("auxiliary_rsi_visible_minute", true);
        } else {
            return AppConfig2.getInstance().getSubIndicatorKeys().size() != 0;
        }
    }

    /** The timeline's deputy charts' height in px: one auxiliary height per minute indicator shown. */
    public static float getTimesChartHeight(float auxiliaryChartHeight) {
        // Example: two minute-indicator keys and an auxiliary height of 80 give 160; with no keys
        // the height is 0.
        return com.melritec.market.config.AppConfig2.getInstance().getMinuteIndicatorKeys().size() * auxiliaryChartHeight;
    }
}
