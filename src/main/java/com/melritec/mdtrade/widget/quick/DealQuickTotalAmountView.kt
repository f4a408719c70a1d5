/*
 * Changes which amount lines the quick ticket shows, keyed on whether the counter is an option.
 * Average cost appears only for non-options that do not hide it, and market amount only for
 * options. When iDealStockInterface is null, both update methods return and leave the views
 * untouched.
 */
package com.melritec.mdtrade.widget.quick

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.mdtrade.widget.normal.DealTotalAmountVIew
import com.melritec.trade.R
import unnamed.visibleOrGone

class DealQuickTotalAmountView(
    context: Context, attrs: AttributeSet?
) : DealTotalAmountVIew(context, attrs) {

    override fun getResourcesLayout(): Int {
        return R.layout.market_deal_quick_total_amount
    }

    override fun updateAvgCost() {
        val stock = iDealStockInterface ?: return
        if (!QuoteCenterUtils.isOption(stock.counterId) && !stock.isAvgCostHidden()) {
            super.updateAvgCost()
        } else {
            tvAvgCost.visibleOrGone(false)
        }
    }

    /**
     * Only hides the icon; the base implementation is not called.
     */
    override fun hideIncomeTag() {
        tradeIvTagIncome.visibility = View.GONE
    }

    override fun updateMarketAmount() {
        val stock = iDealStockInterface ?: return
        if (!QuoteCenterUtils.isOption(stock.counterId)) {
            tvMarketAmount.visibleOrGone(false)
        } else {
            super.updateMarketAmount()
        }
    }
}
