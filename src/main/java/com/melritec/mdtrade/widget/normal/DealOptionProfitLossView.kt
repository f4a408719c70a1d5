/*
 * Driven only by the view model's getOptionProfitLoss LiveData, which is observed once the ticket
 * hands over a ready view model. It has no watcher override that redraws it. Each emission
 * rewrites all three rows and the panel's visibility together.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.OptionProfitLoss
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.trade.R

/** An option order's outcome at expiry on the ticket: most profit, break-even and most loss. */
class DealOptionProfitLossView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    private val tvMaxProfit: TextView
    private val tvBreakEven: TextView
    private val tvMaxLoss: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_deal_option_profit_loss, this, true)
        tvMaxProfit = findViewById(R.id.tv_option_max_profit)
        tvBreakEven = findViewById(R.id.tv_option_break_even)
        tvMaxLoss = findViewById(R.id.tv_option_max_loss)
    }

    override fun observeViewModel(viewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        // The observer is bound to lifecycleOwner, so updates stop when the ticket's owner is
        // destroyed.
        viewModel?.getOptionProfitLoss()?.observe(lifecycleOwner) { show(it) }
    }

    private fun show(profitLoss: OptionProfitLoss?) {
        // A null value hides the panel; otherwise the value's own visible field is used as the
        // visibility, so the data decides whether the panel shows.
        visibility = if (profitLoss == null) View.GONE else profitLoss.visible
        // Each missing figure shows as "--"; the break-even row shows profitLossPointPointPart as
        // given.
        tvMaxProfit.text = context.getString(R.string.trade4_option_max_profit, profitLoss?.showMaxProfitStr ?: "--")
        tvBreakEven.text = context.getString(R.string.trade4_option_break_even, profitLoss?.profitLossPointPointPart ?: "--")
        tvMaxLoss.text = context.getString(R.string.trade4_option_max_loss, profitLoss?.showMaxLossStr ?: "--")
    }
}
