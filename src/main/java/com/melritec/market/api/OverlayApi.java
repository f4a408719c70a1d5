package com.melritec.market.api;

import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;

import overlay.OverlayQuoteResult;

/** The counters the member compares on a counter's chart (paths assumed). */
public interface OverlayApi {

    OverlayApi service = NetworkManager.getInstance().create(OverlayApi.class);

    @GET("/v1/quote/overlay_stocks")
    ApiCall<OverlayQuoteResult> getOverlayStocks(@Param("counter_id") String counterId);

    /** stocks is the list as JSON: counter_id and type of each, in order. */
    @POST("/v1/quote/overlay_stocks/save")
    ApiCall<String> saveOverlayStocks(@Param("counter_id") String counterId, @Param("stocks") String stocks);
}
