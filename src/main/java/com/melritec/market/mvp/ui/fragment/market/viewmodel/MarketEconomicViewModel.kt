/*
 * loadData fetches the calendar and requests a rebuild. buildModel adds one card with the data and
 * reports the card's visibility state through updateModelVisibleState.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.RequestCallback2
import com.airbnb.epoxy.EpoxyController
import com.melritec.android.mdmarket.export.market.BaseMarketEpoxyViewModel
import com.melritec.market.api.MarketApi
import com.melritec.market.mvp.model.entity.MarketEconomicEntity
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketEconomicCardViewModel

/** The Discover page's economic calendar card: the coming economic releases from the server, once they have come. */
class MarketEconomicViewModel : BaseMarketEpoxyViewModel() {
    /**
     * Null until a reply arrives; nothing sets it back to null afterwards.
     */
    private var economic: MarketEconomicEntity? = null

    override fun buildModel(controller: EpoxyController?) {
        // Nothing is added before the first successful reply.
        val data = economic ?: return
        controller?.add(MarketEconomicCardViewModel().id("market_economic_card").setEconomicData(data)
            .onVisibilityStateChanged { _, _, state -> updateModelVisibleState(state) })
    }

    override fun loadData(forceLoad: Boolean) {
        MarketApi.service.getEconomicCalendar().enqueue(object : RequestCallback2<MarketEconomicEntity> {
            override fun onReqSuccess(result: MarketEconomicEntity?) {
                // A successful reply with no body still yields an empty MarketEconomicEntity, so
                // the card shows from then on.
                economic = result ?: MarketEconomicEntity()
                requestBuildModelCallBack?.invoke()
            }
        })
    }
}
