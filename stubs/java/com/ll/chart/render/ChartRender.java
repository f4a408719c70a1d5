// Stand-in for the maker's chart library (com.ll.chart, not served): a chart's renderer, holding
// its look and its points for the modules and drawings it runs.
package com.ll.chart.render;

import chartattr.ChartAttribute;
import com.ll.chart.adapter.ChartAdapter;

public class ChartRender {
    private final ChartAttribute attribute;
    private final ChartAdapter adapter;

    public ChartRender(ChartAttribute attribute, ChartAdapter adapter) {
        this.attribute = attribute;
        this.adapter = adapter;
    }

    public ChartAttribute getAttribute() {
        return attribute;
    }

    public ChartAdapter getAdapter() {
        return adapter;
    }
}
