// Stand-in for the maker's chart library (com.ll.chart, not served): a chart module over points of
// type T, widening its range by each point the chart hands it.
package com.ll.chart.module.base;

import com.ll.chart.adapter.ChartAdapter;
import com.ll.chart.enumeration.ModuleType;

public abstract class AbsChartModule<T> extends AbsModule {
    protected AbsChartModule(ModuleType moduleType) {
        super(moduleType);
    }

    public abstract void computeMinMax(int baseDataSize, T curPoint, ChartAdapter dataAdapter);
}
