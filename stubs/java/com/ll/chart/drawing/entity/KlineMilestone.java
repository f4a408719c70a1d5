// Stand-in for the maker's chart library (com.ll.chart, not served): a company event (dividend,
// split, report) marked on a K-line.
package com.ll.chart.drawing.entity;

public class KlineMilestone {
    /** Dividend, Split, ReverseSplit or Report. */
    public String type;
    public String title;
    public String content;
}
