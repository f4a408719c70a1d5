package com.melritec.market.api;

import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.Param;

/**
 * A counter's minute chart of a past day (the stock detail's history timeline), as the chart engine
 * takes it: JSON with the day's base price and its time shares' minutes.
 */
public interface TimelineApi {

    TimelineApi service = NetworkManager.getInstance().create(TimelineApi.class);

    /** date is yyyyMMdd; interval the seconds between points; precision the price decimals. */
    @GET("/v1/quote/timeshares/history")
    ApiCall<String> historyTimeline(@Param("counter_id") String counterId, @Param("date") String date,
                                    @Param("interval") int interval, @Param("precision") int precision,
                                    @Param("days") int days);

    /**
     * A counter's last bars (JSON {counter_id, list of timestamp, open, high, low, close, amount, balance})
     * of the chart's period kline_type: 1, 5, 15, 30 or 60 minutes, 1000 day, 2000 week, 3000 month,
     * 4000 year; 0 the minutes of the day.
     */
    @GET("/v1/quote/kline")
    ApiCall<String> klines(@Param("counter_id") String counterId, @Param("kline_type") int klineType, @Param("count") int count);

    static ApiCall<String> getHistoryTimeline(String counterId, String date, int interval, int precision, int days) {
        return service.historyTimeline(counterId, date, interval, precision, days);
    }
}
