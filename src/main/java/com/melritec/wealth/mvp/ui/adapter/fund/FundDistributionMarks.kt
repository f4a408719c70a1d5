package com.melritec.wealth.mvp.ui.adapter.fund

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melritec.wealth.R

/** Marks a tapped fund distribution row's view with its type (BaseFundDistributionProvider.onClick reads it). */
fun BaseQuickAdapter<*, *>.setItemViewTypeMark(view: View, type: Int) = view.setTag(R.id.wealth_item_view_type, type)
