package com.melritec.market.mvp.manager;

import overlay.OverlayQuoteResult;

/** Told the counters compared on a chart, or why they could not be had. */
public interface OverlayDataCallback {
    void onSuccess(OverlayQuoteResult result);

    void onFailure(Throwable t);
}
