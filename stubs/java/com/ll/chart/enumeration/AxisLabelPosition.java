// Stand-in for the maker's chart library (com.ll.chart, not served): where the axis labels sit.
package com.ll.chart.enumeration;

public enum AxisLabelPosition {
    LEFT, RIGHT
}
