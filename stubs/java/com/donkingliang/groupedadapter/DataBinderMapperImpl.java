// Stand-in for the data-binding mapper generated inside GroupedRecyclerViewAdapter (com.donkingliang, not served by Maven Central): that library binds no
// layout of this app, so its mapper maps none.
package com.donkingliang.groupedadapter;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
