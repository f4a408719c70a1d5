// Stand-in for the maker's chart library (com.ll.chart, not served): a part of a chart (candles,
// volume, ...) with the lowest and highest value of its visible points (none yet: min above max).
package com.ll.chart.module.base;

import chartentity.ValuePoint;
import com.ll.chart.enumeration.ModuleType;

public abstract class AbsModule {
    private final ModuleType moduleType;
    private ValuePoint minY = new ValuePoint();
    private ValuePoint maxY = new ValuePoint();

    protected AbsModule(ModuleType moduleType) {
        this.moduleType = moduleType;
        minY.y = Float.MAX_VALUE;
        maxY.y = -Float.MAX_VALUE;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public ValuePoint getMinY() {
        return minY;
    }

    public void setMinY(ValuePoint minY) {
        this.minY = minY;
    }

    public ValuePoint getMaxY() {
        return maxY;
    }

    public void setMaxY(ValuePoint maxY) {
        this.maxY = maxY;
    }
}
