// Stand-in for the maker's chart library (com.ll.chart, not served): the kinds of chart module.
package com.ll.chart.enumeration;

public enum ModuleType {
    CANDLE, TIME, VOLUME, OBV
}
