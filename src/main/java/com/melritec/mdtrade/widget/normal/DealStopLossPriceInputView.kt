package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R

/**
 * The trigger price of an attached order (take-profit or stop-loss): steps by the counter's ticks
 * with the counter's price decimals; its titles and hints for a price and for a percent away from
 * the last price come from the layout (a subclass switches between them, the suffix "%" marks a
 * percent). Each edit reaches the value listener.
 */
open class DealStopLossPriceInputView(context: Context, attrs: AttributeSet?) : DealBaseInputView(context, attrs) {
    protected val mPriceTitle: String?
    protected val mPercentTitle: String?
    protected val mPriceHint: String?
    protected val mPercentHint: String?

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DealStopLossPriceInputView)
        mPriceTitle = a.getString(R.styleable.DealStopLossPriceInputView_priceTitle)
        mPercentTitle = a.getString(R.styleable.DealStopLossPriceInputView_percentTitle)
        mPriceHint = a.getString(R.styleable.DealStopLossPriceInputView_priceHint)
        mPercentHint = a.getString(R.styleable.DealStopLossPriceInputView_percentHint)
        a.recycle()
        setTitle(mPriceTitle)
        setHintString(mPriceHint)
        tvSuffix?.text = "%"
        tvSuffix?.visibility = View.GONE
        setTextWatcherEnabled(true)
    }

    override fun getDecimalCount(): Int {
        val info = dealInfoBean ?: return 0
        return DealInfoBean.getCountAfterPoint(info.counterId, value, null, info.bid_sizes)
    }

    override fun applyPlusStep(dealInfo: DealInfoBean?) {
        value = if (dealInfo == null) value else TradeRules.ceilPrice(value, dealInfo.counterId, dealInfo.bid_sizes, true)
    }

    override fun applyMinusStep(dealInfo: DealInfoBean?) {
        value = if (dealInfo == null) value else TradeRules.floorPrice(value, dealInfo.counterId, dealInfo.bid_sizes, true)
    }

    fun setValue(value: String?) = setValue(NumberUtils.parseDouble(value))

    override fun clearInput() {
        super.clearInput()
        etInput.setText("")
    }

    override fun onInputChanged(text: String?) = notifyValueChanged()

    /** Tells the value listener the field's value. */
    protected fun notifyValueChanged() {
        valueChangeListener?.onValueChanged(etInput.text.toString())
    }

    /** Binds the operation button again after the order type changed (by the member when isChangeByManual). */
    protected open fun bindOperationClick(isChangeByManual: Boolean) {
        ivDealOperation?.setOnClickListener { showDealOperationPopup(dealInfoBean) }
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) = bindOperationClick(isChangeByManual)
}
