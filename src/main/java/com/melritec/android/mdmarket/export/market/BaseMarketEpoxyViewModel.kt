package com.melritec.android.mdmarket.export.market

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState
import marketconfig.MarketConfig

/**
 * One section of a market page: it loads its data, adds its Epoxy models to the page's controller
 * and asks the page to build again (requestBuildModelCallBack) when its data changed.
 */
abstract class BaseMarketEpoxyViewModel : ViewModel() {
    /** The page's host (an activity, a ViewModelStoreOwner and LifecycleOwner). */
    var context: Context? = null
    var mConfig: MarketConfig? = null
        private set
    var requestBuildModelCallBack: (() -> Unit)? = null
    private var frameVisible = false
    var isModelVisible = false
        private set

    val mMarket: String
        get() = mConfig?.currentMarket ?: ""
    val currentMarket: String
        get() = mMarket

    open fun bindMarketConfig(config: MarketConfig) {
        mConfig = config
    }

    open fun buildModel(controller: EpoxyController?) {}

    open fun loadData(forceLoad: Boolean = false) {}

    open fun refresh() = loadData(true)

    open fun forceRefresh() = loadData(true)

    /** The page shows this section's market. */
    open fun onFrameVisible() {
        frameVisible = true
    }

    open fun onFrameHide() {
        frameVisible = false
    }

    open fun onDestroy() {}

    /** An Epoxy visibility state of the section's model. */
    fun updateModelVisibleState(visibilityState: Int) {
        if (visibilityState == VisibilityState.VISIBLE) isModelVisible = true
        else if (visibilityState == VisibilityState.INVISIBLE) isModelVisible = false
    }

    /** The section has nothing to show: its model is not on screen. */
    fun notifyEmpty() = updateModelVisibleState(VisibilityState.INVISIBLE)

    /** The section shows its placeholder while its data loads: nothing of it counts as shown yet. */
    fun markLoading() = updateModelVisibleState(VisibilityState.INVISIBLE)

    /** A load not forced is skipped once the page's host is finishing. */
    fun interceptLoad(forceLoad: Boolean): Boolean = !forceLoad && (context as? android.app.Activity)?.isFinishing == true

    /** Data is loaded while building only for a page on screen. */
    fun canLoadDataOnBuildModel(): Boolean = frameVisible

    fun getLifecycleOwner(): LifecycleOwner? = context as? LifecycleOwner
}
