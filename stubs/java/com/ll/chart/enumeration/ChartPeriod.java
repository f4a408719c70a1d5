// Stand-in for the maker's chart library (com.ll.chart, not served): the period of a chart.
package com.ll.chart.enumeration;

public enum ChartPeriod {
    oneDay
}
