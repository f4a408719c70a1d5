/*
 * refresh reads the view model directly rather than the emitted values. Both observers, setup and
 * onDealDataChanged therefore all redraw both rows in the same way.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.trade.R
import java.math.BigDecimal

/** What the ticket can trade: the quantity the cash buys, and the quantity held that can be sold. */
class DealQuantityEnableView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvCanBuy: TextView
    private val tvCanSell: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_quantity_enable, this, true)
        tvCanBuy = findViewById(R.id.tv_deal_can_buy)
        tvCanSell = findViewById(R.id.tv_deal_can_sell)
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        // Either source triggers the same full refresh. The sell row reads getMaxSellQuantity, not
        // the observed getPositionQuantity value.
        viewModel?.getCashCanBuyCount()?.observe(lifecycleOwner) { refresh() }
        viewModel?.getPositionQuantity()?.observe(lifecycleOwner) { refresh() }
    }

    override fun initViews() = refresh()

    override fun onDealDataChanged() = refresh()

    private fun refresh() {
        // Until the ticket is known nothing is written, so the rows keep their layout text.
        val viewModel = iDealStockInterface?.getDealViewModel() ?: return
        tvCanBuy.text = context.getString(R.string.trade4_deal_can_buy, text(viewModel.getCashCanBuyCount().value))
        // A negative maximum sell quantity shows as 0 because of max(BigDecimal.ZERO).
        tvCanSell.text = context.getString(R.string.trade4_deal_can_sell, text(viewModel.getMaxSellQuantity()?.max(BigDecimal.ZERO)))
    }

    /**
     * Trailing zeros are dropped and no exponent is used: 100.00 shows as 100, and 1E+2 also shows
     * as 100. A null value shows "--".
     */
    private fun text(value: BigDecimal?): String = value?.stripTrailingZeros()?.toPlainString() ?: "--"
}
