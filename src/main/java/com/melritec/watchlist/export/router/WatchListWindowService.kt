/*
 * Declares an ARouter provider that, per stock group, gives the fragment class and its argument
 * Bundle or an already created fragment, and builds a WatchListWidget from a context.
 */
package com.melritec.watchlist.export.router

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.common.base.BaseBindingFragment
import com.melritec.common.global.entity.StockGroup
import com.melritec.watchlist.export.widget.WatchListWidget

interface WatchListWindowService : IProvider {

    fun getGroupFragmentClass(group: StockGroup): Class<*>

    fun getGroupArguments(group: StockGroup): Bundle

    fun createGroupFragment(group: StockGroup): BaseBindingFragment<*>

    fun createWidget(context: Context): WatchListWidget

}
