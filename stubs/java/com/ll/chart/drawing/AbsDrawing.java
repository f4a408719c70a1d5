// Stand-in for the maker's chart library (com.ll.chart, not served): a drawing of a chart module
// (axis labels, grid, ...) inside the module's view rectangle, which the chart sets.
package com.ll.chart.drawing;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.ll.chart.module.base.AbsModule;

public abstract class AbsDrawing<T> {
    protected final RectF viewRect = new RectF();
    protected T render;
    protected AbsModule chartModule;

    public void onInit(T render, AbsModule module) {
        this.render = render;
        this.chartModule = module;
    }

    public abstract void onComputation(int index, int startIndex, int stopIndex);

    public abstract void onViewChange();

    public abstract void onDraw(Canvas canvas, int startIndex, int stopIndex, float[] topEntry);

    public abstract void onDrawOver(Canvas canvas);
}
