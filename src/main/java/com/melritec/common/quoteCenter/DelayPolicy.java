package com.melritec.common.quoteCenter;

import androidx.annotation.Nullable;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.manager.AppConfigManager;

import xa.QuoteFilterParam;

/**
 * Decides whether a security's quote is delayed: from what the caller knows of it (its detail or a
 * list's filter param) when it says so, else from its market's quote level in the quote config
 * (the first available level being "Delay").
 */
public final class DelayPolicy {

    private static final DelayPolicy INSTANCE = new DelayPolicy();

    public static DelayPolicy getInstance() {
        return INSTANCE;
    }

    private DelayPolicy() {
    }

    public boolean isDelayed(String counterId, @Nullable QuoteFilterParam param) {
        if (param != null && param.latency != null) {
            return param.latency;
        }
        return isMarketDelayed(counterId);
    }

    public boolean isDelayedByDetail(String counterId, @Nullable StockDetail detail) {
        if (detail != null) {
            return detail.isLatency();
        }
        return isMarketDelayed(counterId);
    }

    private boolean isMarketDelayed(String counterId) {
        return AppConfigManager.getInstance().hasNoQuoteLevel(QuoteCenterUtils.getMarket(counterId));
    }
}
