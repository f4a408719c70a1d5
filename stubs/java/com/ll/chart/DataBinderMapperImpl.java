// Stand-in for the data-binding mapper generated inside the maker's chart library (com.ll.chart, not served): that library binds no
// layout of this app, so its mapper maps none.
package com.ll.chart;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
