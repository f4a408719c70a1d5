/*
 * Uses the stock deal flow for warrants, replacing only quote-detail loading with the warrant
 * detail API and converting the result through toWarrantQuoteDetail. Market time, order submission
 * and stock-info handling are inherited unchanged. Unlike the stock version, this load uploads no
 * tracking data.
 */
package com.melritec.android.mdtrade.export.respository

import android.text.TextUtils
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.isSuccess
import com.melritec.common.mvvm.LoadResult
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import warrantapi.WarrantApi

class WarrantDealRepository(stockDealViewModel: StockDealViewModel?) : StockDealRepository(stockDealViewModel) {

    override suspend fun getQuoteDetail(): LoadResult<BaseQuoteDetail?> {
        val dealInfo = dealInfo()
        val cid = dealInfo?.counterId
        if (TextUtils.isEmpty(cid)) {
            // With no counter id, no request is made and the error has an empty message.
            return LoadResult.Error(IOException(""))
        }
        return coroutineScope {
            val result = WarrantApi.getWarrantDetail(cid).executeWithCoroutine()
            if (result.isSuccess()) {
                // A successful result is expected to have a body, since !! throws if it is null.
                LoadResult.Success<BaseQuoteDetail?>(toWarrantQuoteDetail(result.body!!))
            } else {
                LoadResult.Error<BaseQuoteDetail?>(IOException(result?.result?.message ?: ""))
            }
        }
    }
}
