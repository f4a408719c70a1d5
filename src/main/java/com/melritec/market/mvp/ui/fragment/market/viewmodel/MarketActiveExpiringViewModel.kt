/*
 * loadData asks the server for the options, stores the list and requests a rebuild. buildModel
 * then adds the title and a carousel with one model per option. The title's visibility state
 * drives updateModelVisibleState.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.common.global.entity.FPageResult
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem

/**
 * The US page's options expiring today: a title and a row of the most active ones from the server,
 * shown once any has come.
 */
class MarketActiveExpiringViewModel : BaseMarketEpoxyViewModel() {
    private var items: List<ExpireOptionItem> = emptyList()

    override fun buildModel(controller: EpoxyController?) {
        // Nothing is added until a non-empty list has arrived, nor when there is no controller.
        if (items.isEmpty() || controller == null) return
        controller.add(MarketActiveExpiringDayOptionsViewModel().id("market_active_expiring_title")
            .setVisibilityStateListener { _, _, state -> updateModelVisibleState(state) })
        // Each option's model id is its counter_id, and Epoxy needs these ids to differ across the
        // options.
        controller.add(MarketActiveExpiringLayoutModel().id("market_active_expiring_options")
            .models(items.map { NetworkContext().id(it.counter_id).setData(it) }))
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getActiveExpiringOptions().enqueue(object : RequestCallback2<FPageResult<ExpireOptionItem>> {
            override fun onReqSuccess(result: FPageResult<ExpireOptionItem>?) {
                // A null result stores an empty list, so the next build adds nothing.
                items = result?.list.orEmpty()
                requestBuildModelCallBack?.invoke()
            }

            override fun onReqFailed(code: Int, message: String?) {}
        })
    }
}
