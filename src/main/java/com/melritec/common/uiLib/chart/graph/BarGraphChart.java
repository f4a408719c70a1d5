package com.melritec.common.uiLib.chart.graph;

import android.content.Context;
import android.util.AttributeSet;

import com.melritec.common.uiLib.chart.circle.CircleChart;

/** A chart view drawn by its draw proxy (the trade statistics bars by price). */
public class BarGraphChart extends CircleChart {
    public BarGraphChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
