/*
 * Eager singleton that asks OverlayApi for a counter's overlay stocks asynchronously and passes
 * the answer on to the callback given with each request.
 */
package com.melritec.market.mvp.manager;

import com.melritec.market.api.OverlayApi;

import callback.RequestCallback2;
import overlay.OverlayQuoteResult;

/** Asks the server which counters the member compares on a counter's chart. */
public class OverlayDataManager {

    private static final OverlayDataManager INSTANCE = new OverlayDataManager();

    public static OverlayDataManager getInstance() {
        return INSTANCE;
    }

    public void requestOverlayStocks(String counterId, OverlayDataCallback callback) {
        OverlayApi.service.getOverlayStocks(counterId).enqueue(new RequestCallback2<OverlayQuoteResult>() {
            @Override
            public void onReqSuccess(OverlayQuoteResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onReqFailed(int code, String desc) {
                // The code and description merge into one message: code 500 with desc "busy"
                // becomes "500 busy".
                callback.onFailure(new Exception(code + " " + desc));
            }
        });
    }
}
