package com.melritec.market.mvp.ui.fragment.market

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.mvvm.viewmodel.MarketOptionsListPageDataModel
import marketconfig.MarketConfig
import com.melritec.market.mvp.ui.fragment.market.viewmodel.MarketOptionsListViewModel as MarketOptionsListModel

/**
 * The option rankings section of the market page (the name ViewModelGate gates by
 * market_us_optionrank; the card's Epoxy model has the same name in the viewmodel package): the
 * rankings of the page's MarketOptionsListPageDataModel, shown once any has come.
 */
class MarketOptionsListViewModel : BaseMarketEpoxyViewModel() {
    private val dataModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(MarketOptionsListPageDataModel::class.java)
    }

    override fun bindMarketConfig(config: MarketConfig) {
        super.bindMarketConfig(config)
        (context as? LifecycleOwner)?.let { dataModel.tabs().observe(it) { requestBuildModelCallBack?.invoke() } }
    }

    override fun buildModel(controller: EpoxyController?) {
        val tabs = dataModel.tabs().value
        if (tabs.isNullOrEmpty() || controller == null) return
        controller.add(MarketOptionsListModel().id("MarketOptionsListView").tabs(tabs)
            .onVisibilityChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) = dataModel.requestTabs()
}
