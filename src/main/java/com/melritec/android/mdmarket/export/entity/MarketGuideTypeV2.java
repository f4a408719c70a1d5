package com.melritec.android.mdmarket.export.entity;

/**
 * The quote upgrade guides of a counter's order book (not in the first commit), as
 * `MarketApiClient.getMarketGuideInfo` answers: the open-account card and the depth book guide,
 * each absent when the server offers none (field names assumed).
 */
public class MarketGuideTypeV2 {
    public MarketConfigure.GuideConfig open_account;
    public MarketConfigure.GuideConfig depth;

    public MarketConfigure.GuideConfig getOpenAccountGuideConfig() {
        return open_account;
    }

    public MarketConfigure.GuideConfig getDepthGuideConfig() {
        return depth;
    }
}
