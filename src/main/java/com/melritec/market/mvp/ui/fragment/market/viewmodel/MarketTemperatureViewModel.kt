/*
 * Contributes the market-temperature block for the market in mMarket to an Epoxy-built page. Its
 * data lives in a TemperatureViewModel taken from the context's ViewModelStore, so it is shared
 * with anything else using that owner. bindMarketConfig starts observing, each emission asks the
 * host to rebuild, and buildModel reads the current map to add one title-bar model.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.mvvm.entity.TemperatureMarketDataItem
import com.melritec.market.mvvm.viewmodel.TemperatureViewModel
import marketconfig.MarketConfig

class MarketTemperatureViewModel : BaseMarketEpoxyViewModel() {
    private val temperatureViewModel by lazy<TemperatureViewModel> {
        // Only a context that is a ViewModelStoreOwner passes this cast.
        ViewModelProvider((context as ViewModelStoreOwner)).get(
            TemperatureViewModel::class.java
        )
    }

    private fun observeData() {
        (context as? LifecycleOwner)?.let {
            temperatureViewModel.temperatureData().observe(it) {
                requestBuildModelCallBack?.invoke()
            }
        }
    }

    override fun bindMarketConfig(config: MarketConfig) {
        super.bindMarketConfig(config)
        observeData()
    }

    override fun buildModel(controller: EpoxyController?) {
        // Only an explicit false hides the block; a null flag still builds it.
        if (temperatureViewModel.showTemperature().value == false) {
            return
        }
        val showMap = temperatureViewModel.temperatureData().value
        // The item is null when no data has arrived or the map has no entry for this market, and
        // the model is still added with it.
        val item: TemperatureMarketDataItem? = showMap?.get(mMarket)
        controller?.add(
            MarketTemperatureAndTitleBarViewModel().apply {
                id("marketTemperatureAndTitleBarView")
                setItemData(item)
                setMarket(mMarket)
                setVisibilityStateListener { _, _, visibilityState ->
                    updateModelVisibleState(visibilityState)
                }
            }
        )
    }

    override fun loadData(forceLoad: Boolean) {
        temperatureViewModel.fetchTemperature(mMarket)
    }

    override fun refresh() {
        // Rebuilds with the current data first; the fetch result can then rebuild again through
        // the observer.
        requestBuildModelCallBack?.invoke()
        loadData(true)
    }
}
