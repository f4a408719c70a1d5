// Stand-in for the maker's chart library (com.ll.chart, not served): which direction is drawn green.
package com.ll.chart.enumeration;

public enum UpDownColorType {
    GREEN_UP, RED_UP
}
