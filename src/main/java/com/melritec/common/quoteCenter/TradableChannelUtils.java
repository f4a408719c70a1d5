package com.melritec.common.quoteCenter;

import com.melritec.common.global.entity.TradableChannelInfo;

import java.util.Map;

/** Tradability of a counter from its tradable channels. */
public final class TradableChannelUtils {
    private TradableChannelUtils() {
    }

    /** Tradable when the server lists at least one channel for it (indexes never are). */
    public static boolean isTradable(String counterId, Map<String, TradableChannelInfo> channelInfos) {
        return channelInfos != null && !channelInfos.isEmpty() && !QuoteCenterUtils.isIndexCounter(counterId);
    }
}
