package com.melritec.market.mvp.model.data;

import com.ll.chart.drawing.entity.KlineMilestoneWithTimestamp;
import com.melritec.common.global.entity.OrderPointsOpenGL;
import com.melritec.market.mvvm.entity.KlineMilestoneInfo;

import java.util.List;

/**
 * Told by KLineDataCenter when chart data it was asked for has arrived (source data as the chart
 * engine takes it, JSON), each by the counter it is of; a watcher overrides what it shows.
 */
public interface IKlineDataWatcher {
    default void onSourceMinuteInit(String counterId, int tradeSession, String sourceData, boolean success) {
    }

    default void onSourceFiveDayInit(String counterId, String sourceData, boolean success) {
    }

    default void onSourceKlineInit(String counterId, String sourceData, int klineType, boolean success) {
    }

    default void onSourceKlineLoadMoreInit(String counterId, String sourceData, boolean success) {
    }

    default void onOverlaySourceKlineInit(String counterId, String sourceData) {
    }

    default void onSourceOverlayKlineLoadMoreInit(String counterId, String sourceData, boolean success, int klineType) {
    }

    default void onSourceKlineExtraInit(String counterId, String tag) {
    }

    default void onSourceKlineExtraLoadMoreInit(String counterId, String tag) {
    }

    default void onCYQDataInit(String counterId, int klineType, long timestamp, String cyqData) {
    }

    default void onSourceBuySellInit(String counterId, OrderPointsOpenGL orderPoints, int klineType, boolean success) {
    }

    default void onSourceDrawShapeInit(String counterId, int klineType, String drawData) {
    }

    default void onStockActivityKlinesInit(List<KlineMilestoneWithTimestamp> milestones, KlineMilestoneInfo info, boolean success) {
    }
}
