package com.melritec.market.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import callback.RequestCallback2
import com.melritec.market.api.MarketApi
import com.melritec.market.mvvm.entity.StockOperatingStatementData

/** The stock detail modules' data (one per page, shared by its modules): the counter's operating statements. */
class StockDetailDataViewModel : ViewModel() {
    private var statements: StockOperatingStatementData? = null
    private var statementsOf: String? = null

    /**
     * The counter's operating statements from the server, to [doOnSuccess], or [doOnError] when they
     * can't be had; unless [isRefresh], the answer kept for the counter is handed out first.
     */
    fun loadOperatingStatement(counterId: String, isRefresh: Boolean, doOnSuccess: (StockOperatingStatementData) -> Unit, doOnError: () -> Unit) {
        val kept = statements
        if (!isRefresh && kept != null && counterId == statementsOf) {
            doOnSuccess(kept)
        }
        MarketApi.service.getOperatingListV2(counterId, null).enqueue(object : RequestCallback2<StockOperatingStatementData> {
            override fun onReqSuccess(result: StockOperatingStatementData?) {
                if (result == null) {
                    doOnError()
                    return
                }
                statements = result
                statementsOf = counterId
                doOnSuccess(result)
            }

            override fun onReqFailed(code: Int, message: String?) {
                doOnError()
            }
        })
    }
}
