package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import bf.DealInputCallback
import com.melritec.trade.R

/**
 * The trigger price of a price-triggered order (LIT, MIT): the price that is watched
 * (DealInfoBean.monitorPrice); shown only for those types.
 */
class DealStopLossPriceInputView2(context: Context, attrs: AttributeSet?) : DealBaseInputView(context, attrs),
    DealInputCallback {

    override fun initViews() {
        super.initViews()
        setTitle(context.getString(R.string.trade4_deal_trigger_price))
        setTextWatcherEnabled(true)
        refreshType()
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) = refreshType()

    override fun onInputChanged(text: String?) {
        dealInfoBean?.monitorPrice = text
        dealInputCallback?.onInputChanged()
    }

    private fun refreshType() {
        val dealType = getDealInfoBean()?.dealType
        visibility = if (dealType == "LIT" || dealType == "MIT") View.VISIBLE else View.GONE
    }
}
