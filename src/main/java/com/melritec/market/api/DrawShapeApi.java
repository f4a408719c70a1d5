package com.melritec.market.api;

import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;

/**
 * The shapes the member drew on a counter's K-line chart (paths assumed): each shape is the chart
 * engine's JSON record (its type, period and control points).
 */
public interface DrawShapeApi {

    DrawShapeApi service = NetworkManager.getInstance().create(DrawShapeApi.class);

    /** The shapes drawn on the counter's chart of the period, between the times (seconds). */
    @GET("/v1/quote/draw_shapes")
    ApiCall<String> getDrawShapes(@Param("counter_id") String counterId, @Param("period") int period,
                                  @Param("start") long start, @Param("end") long end);

    @POST("/v1/quote/draw_shapes/save")
    ApiCall<String> saveDrawShape(@Param("shape") String shape);

    @POST("/v1/quote/draw_shapes/update")
    ApiCall<String> updateDrawShape(@Param("shape") String shape);

    @POST("/v1/quote/draw_shapes/delete")
    ApiCall<String> deleteDrawShape(@Param("id") int id);

    /** Deletes every shape of the counter's chart of the period. */
    @POST("/v1/quote/draw_shapes/clear")
    ApiCall<String> deleteDrawShapes(@Param("counter_id") String counterId, @Param("period") String period);
}
