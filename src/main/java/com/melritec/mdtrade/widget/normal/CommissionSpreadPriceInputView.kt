package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.melritec.trade.R

/**
 * The limit offset of a trailing stop limit order (TSLPAMT, TSLPPCT): how far from the trigger the
 * limit price is set. Shown only for those types; an edit is reported to the ticket.
 */
class CommissionSpreadPriceInputView(context: Context, attrs: AttributeSet?) : DealPriceInputView(context, attrs) {

    override fun initViews() {
        super.initViews()
        setTitle(context.getString(R.string.trade2_condition_limit_offset))
        setTextWatcherEnabled(true)
        refreshType()
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) {
        super.onDealTypeChanged(isChangeByManual)
        refreshType()
    }

    override fun onInputChanged(text: String?) {
        dealInputCallback?.onInputChanged()
    }

    private fun refreshType() {
        val dealType = getDealInfoBean()?.dealType
        visibility = if (dealType == "TSLPAMT" || dealType == "TSLPPCT") View.VISIBLE else View.GONE
    }

    /** The offset is needed while it is shown. */
    fun getEditEmpty(): Boolean = visibility == View.VISIBLE && TextUtils.isEmpty(etInput.text?.toString()?.trim())

    /** The offset to send: none while hidden or empty. */
    fun getPostValue(): String? = if (visibility == View.VISIBLE && !TextUtils.isEmpty(etInput.text)) valueStr else null
}
