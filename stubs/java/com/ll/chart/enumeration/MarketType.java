// Stand-in for the maker's chart library (com.ll.chart, not served): the market a chart belongs to.
package com.ll.chart.enumeration;

public enum MarketType {
    CN, HK, SG, US
}
