package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.quoteCenter.QuoteCenterUtils

/**
 * The ticket's choice of trading session (outside regular hours): the form of each ticket says
 * what it offers; the order type, the values the ticket opens with and the counter's data reach it.
 */
abstract class BaseDealBeforeAfterView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {

    /** The counter's trading info lets the order choose its session (options: the option extended session), by TradeRules. */
    protected val isForceOnlyRthRestricted: Boolean
        get() {
            val info = iDealStockInterface?.getOrderStockInfo() ?: return false
            val dealType = getDealInfoBean()?.dealType
            return iDealStockInterface?.isTradeDisabled() != true &&
                if (QuoteCenterUtils.isOption(getCounterId())) TradeRules.supportsExtendedHours(info, dealType)
                else TradeRules.supportsRegularHours(info, dealType)
        }

    /** Offers the sessions the order (its type and counter) allows. */
    open fun showOrderTypePopup() {
    }

    /** The ticket opens with these values (a repeated order's session among them). */
    open fun bindOriginData(data: DealFillOriginData?) {
    }

    /** Shows the session's guide where it applies. */
    open fun refreshGuide() {
    }

    override fun initViews() = showOrderTypePopup()

    override fun onDealTypeChanged(isChangeByManual: Boolean) = showOrderTypePopup()

    override fun onDealFillOriginData(data: DealFillOriginData?) = bindOriginData(data)

    override fun onDealDataChanged() {
        showOrderTypePopup()
        refreshGuide()
    }
}
