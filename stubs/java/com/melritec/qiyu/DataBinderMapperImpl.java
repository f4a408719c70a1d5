// Stand-in for the data-binding mapper generated inside the customer-service SDK module (qiyu, not served): it binds no
// layout of this app, so its mapper maps none.
package com.melritec.qiyu;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
