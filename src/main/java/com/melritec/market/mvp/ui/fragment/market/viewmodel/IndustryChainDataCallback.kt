/*
 * Receives the industry chain response for MarketIndustryChainViewModel. A non-null result with a
 * non-empty item list replaces the model's industryChains and asks for a rebuild. Empty results,
 * null results and failures leave the model unchanged.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import callback.ReqCallback
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.market.mvvm.entity.StockIndustryChainData

class IndustryChainDataCallback(private val model: MarketIndustryChainViewModel) : ReqCallback<StockIndustryChainData> {
    override fun onReqSuccess(isCache: Boolean, result: StockIndustryChainData?) {
        if (result != null && !CollectionUtils2.isEmpty(result.items)) {
            model.industryChains = result.items!!
            model.requestBuildModelCallBack?.invoke()
        }
    }

    override fun onReqFailed(code: Int, data: String?) {

    }
}
