package com.melritec.mdtrade.quote.multi

import androidx.activity.ComponentActivity
import callback.QuoteCallback
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.core.uitls.CollectionUtils2
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse

/**
 * The fund rows' prices: a fund's price (its net asset value) is set once a day and not pushed, so
 * nothing is subscribed; fetchData asks the funds' fields and hands the answer on as stocks fields.
 */
class FundQuotePresenter(
    iQuoteListDataWatcher: QuoteMultiListener?, activity: ComponentActivity?
) : BaseQuotePresenter(iQuoteListDataWatcher, activity) {

    override fun subscribe() {}

    override fun unsubscribe() {}

    override fun fetchData() {
        if (CollectionUtils2.isEmpty(counterIds)) {
            return
        }
        QuoteDataCenter.getInstance().getStocksFields(counterIds!!.toMutableList(), object : QuoteCallback<GetStocksFieldsResponse> {
            override fun onFailure(failMessage: String?, failCode: Int) {}

            override fun onCache(cache: GetStocksFieldsResponse?) {}

            override fun onNetData(netData: GetStocksFieldsResponse?) {
                quoteWatcher?.onStocksFields(netData)
            }

            override fun onPackage(packageData: GetStocksFieldsResponse?) {}
        })
    }
}
