package com.melritec.mdtrade.widget.deal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import bf.DealInputCallback
import com.melritec.mdtrade.utils.BidSizeCalculator
import com.melritec.mdtrade.widget.normal.DealStockBaseView
import com.melritec.trade.R

/**
 * The ticket's position shortcuts: all, a half, a third or a quarter of what can be traded (the
 * cash's quantity for a buy, the quantity held for a sell), in whole lots, into the quantity.
 */
class DealWareHouseView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_ware_house, this, true)
        bind(R.id.tv_ware_house_all, 1)
        bind(R.id.tv_ware_house_half, 2)
        bind(R.id.tv_ware_house_third, 3)
        bind(R.id.tv_ware_house_quarter, 4)
    }

    private fun bind(id: Int, step: Int) {
        findViewById<View>(id).setOnClickListener { fill(step) }
    }

    private fun fill(step: Int) {
        val viewModel = iDealStockInterface?.getDealViewModel() ?: return
        val bean = getDealInfoBean() ?: return
        val limit = if (bean.orderAction == 2) viewModel.getMaxSellQuantity() else viewModel.getCashCanBuyCount().value
        val qty = BidSizeCalculator.calcQuantity(limit?.toPlainString(), viewModel.getLotSize(), step)
        bean.warehousePercent = 100 / step
        viewModel.updateQuantity(qty.toPlainString())
        dealInputCallback?.onInputChanged()
    }
}
