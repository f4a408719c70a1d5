/*
 * Each requestTabs call loads the option ranking tabs into a LiveData for the market page. The
 * companion opens a ranking's full list through ARouter when its header is tapped.
 */
package com.melritec.market.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.alibaba.android.arouter.launcher.ARouter
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.router.RouterPaths
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem

/** The market page's option rankings: each tab with its columns and its top options. */
class MarketOptionsListPageDataModel : ViewModel() {
    private val tabs = MutableLiveData<List<MarketOptionsListIndexItem>>()

    fun tabs(): MutableLiveData<List<MarketOptionsListIndexItem>> = tabs

    fun requestTabs() {
        MarketApi.service.getOptionsRankList().enqueue(object : RequestCallback2<FPageResult<MarketOptionsListIndexItem>> {
            override fun onReqSuccess(result: FPageResult<MarketOptionsListIndexItem>?) {
                // A null result or list publishes an empty list, so observers get zero tabs and
                // still see an update.
                tabs.value = result?.list.orEmpty()
            }

            // Failures are ignored, so the tabs keep their last value, or stay unset if no request
            // has succeeded.
            override fun onReqFailed(code: Int, message: String?) {}
        })
    }

    companion object {
        /** A ranking's header opens the whole ranking (/market/optionList, by the tab's key). */
        fun handleHeaderClick(context: Context, tab: MarketOptionsListIndexItem?) {
            // With no tab, or a tab with no key, the tap does nothing.
            val key = tab?.key ?: return
            // The tab's key is passed as the "key" string extra to the option list route.
            ARouter.getInstance().build(RouterPaths.MarketPaths.marketOptionList).withString("key", key).navigation(context)
        }
    }
}
