// Stand-in for the maker's chart library (com.ll.chart, not served): the market a chart belongs to.
package com.ll.chart.enumeration;

public enum Market {
    CN, HK, SG, US
}
