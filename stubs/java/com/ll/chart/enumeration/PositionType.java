// Stand-in for the maker's chart library (com.ll.chart, not served): top or bottom.
package com.ll.chart.enumeration;

public enum PositionType {
    TOP, BOTTOM
}
