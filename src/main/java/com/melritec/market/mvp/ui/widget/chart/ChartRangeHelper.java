package com.melritec.market.mvp.ui.widget.chart;

/** The range of a chart shown (its first and last point's time), as panels under the chart read it. */
public class ChartRangeHelper {
    public interface RangeProvider {
        float getStart();

        float getEnd();
    }

    /** Whether the time lies in the range shown (ends included). */
    public static boolean contains(RangeProvider range, long timestamp) {
        return range != null && timestamp >= range.getStart() && timestamp <= range.getEnd();
    }
}
