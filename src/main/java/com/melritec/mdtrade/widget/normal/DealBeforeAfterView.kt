package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.trade.R

/**
 * The US stock ticket's session: regular hours only, the extended (pre/post market) session, and
 * overnight where the counter trades it; a tap on the selector moves to the next one offered.
 * Limit orders only may leave regular hours.
 */
class DealBeforeAfterView(context: Context, attrs: AttributeSet?) : BaseDealBeforeAfterView(context, attrs) {
    private val tvMarketSelect: TextView
    private var session: String = CommonConst.RTH_ONLY

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_before_after, this, true)
        tvMarketSelect = findViewById(R.id.tv_market_select)
        tvMarketSelect.setOnClickListener { select(next()) }
    }

    private fun offered(): List<String> {
        val sessions = mutableListOf(CommonConst.RTH_ONLY, CommonConst.RTH_EXTENDED)
        if (TradeRules.supportsOvernight(iDealStockInterface?.getOrderStockInfo(), getDealInfoBean()?.dealType)) sessions.add(CommonConst.RTH_OVERNIGHT)
        return sessions
    }

    private fun next(): String {
        val sessions = offered()
        return sessions[(sessions.indexOf(session) + 1) % sessions.size]
    }

    private fun select(value: String) {
        session = value
        tvMarketSelect.text = BidSizeCalculator.getRthTip(value)
        getDealInfoBean()?.force_only_rth = getForceOnlyRth()
        dealInputCallback?.onRthChanged(getForceOnlyRth())
    }

    override fun showOrderTypePopup() {
        val dealType = getDealInfoBean()?.dealType
        val shown = QuoteCenterUtils.isUsStock(getCounterId()) && isForceOnlyRthRestricted &&
            (TextUtils.isEmpty(dealType) || dealType == "LO")
        visibility = if (shown) View.VISIBLE else View.GONE
        if (!offered().contains(session)) session = CommonConst.RTH_ONLY
        select(session)
    }

    override fun bindOriginData(data: DealFillOriginData?) {
        val rth = data?.forceOnlyRth
        if (!TextUtils.isEmpty(rth) && offered().contains(rth)) select(rth!!)
    }

    /** The session the order is for, or null when the selector is not offered. */
    fun getForceOnlyRth(): String? = if (visibility == View.VISIBLE) session else null

    fun isMarketSelectShowing(): Boolean = visibility == View.VISIBLE && tvMarketSelect.visibility == View.VISIBLE

    fun getMarketSelectButton(): View = tvMarketSelect
}
