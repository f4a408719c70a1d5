/*
 * Keeps the ticket's orderAction and the two side labels in step. A tap, or the ticket's opening
 * data, writes orderAction on the shared DealInfoBean and reports it through the watcher's
 * onDirectionChanged. The labels are redrawn only by refresh, which runs from initViews and from
 * this view's own onDirectionChanged.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R

/** The ticket's side: buy (order action 1) or sell (2); the side picked is filled in its colour. */
class DealDirectionNewSwitchView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvBuy: TextView
    private val tvSell: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_direction_switch, this, true)
        tvBuy = findViewById(R.id.tv_deal_buy)
        tvSell = findViewById(R.id.tv_deal_sell)
        // 1 is buy and 2 is sell, the same codes that orderAction holds and that
        // onDealFillOriginData accepts.
        tvBuy.setOnClickListener { pick(1) }
        tvSell.setOnClickListener { pick(2) }
    }

    override fun initViews() = refresh()

    override fun onDirectionChanged(isChangeByManual: Boolean) = refresh()

    /** The ticket opens on the side it is given. */
    override fun onDealFillOriginData(data: DealFillOriginData?) {
        // A direction that does not parse to 1 or 2 leaves orderAction as it was and reports
        // nothing; false marks the side as set by the program.
        val action = NumberUtils.parseInt(data?.direction)
        if (action == 1 || action == 2) {
            getDealInfoBean()?.orderAction = action
            dealInputCallback?.onDirectionChanged(false)
        }
    }

    private fun pick(action: Int) {
        // With no DealInfoBean yet, a tap does nothing.
        val bean = getDealInfoBean() ?: return
        // Tapping the side already picked returns early, so the watcher hears only real changes.
        if (bean.orderAction == action) return
        bean.orderAction = action
        dealInputCallback?.onDirectionChanged(true)
    }

    private fun refresh() {
        // Any orderAction other than 2 draws as buy, including the case where no bean exists.
        val buy = getDealInfoBean()?.orderAction != 2
        val account = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        tvBuy.isSelected = buy
        tvSell.isSelected = !buy
        // The picked label takes the account's up colour (buy) or down colour (sell), or
        // transparent if no account service is found; the other label is cleared to transparent.
        tvBuy.setBackgroundColor(if (buy) account?.getUpColor() ?: Color.TRANSPARENT else Color.TRANSPARENT)
        tvSell.setBackgroundColor(if (!buy) account?.getDownColor() ?: Color.TRANSPARENT else Color.TRANSPARENT)
    }
}
