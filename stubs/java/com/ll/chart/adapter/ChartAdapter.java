// Stand-in for the maker's chart library (com.ll.chart, not served): a chart's points and the
// decimals its prices are shown with.
package com.ll.chart.adapter;

import java.util.List;

public class ChartAdapter {
    private final List<?> entries;
    private final int scale;

    public ChartAdapter(List<?> entries, int scale) {
        this.entries = entries;
        this.scale = scale;
    }

    public int getCount() {
        return entries.size();
    }

    public int getScale() {
        return scale;
    }
}
