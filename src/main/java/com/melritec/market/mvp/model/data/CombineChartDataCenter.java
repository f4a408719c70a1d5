package com.melritec.market.mvp.model.data;

/** The chart data the stock detail page combines for its modules (a compare or overlay chart). */
public final class CombineChartDataCenter {
    private CombineChartDataCenter() {
    }

    /** One module's combined chart data. */
    public interface ICombineChartData {
    }
}
