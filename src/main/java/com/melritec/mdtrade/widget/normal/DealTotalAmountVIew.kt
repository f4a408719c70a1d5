/*
 * Shows the order's estimated total, the average cost and market worth of the holding, and the
 * income tag for a closing sell. Every ticket event (setup, input, direction, deal data, counter
 * change) redraws everything through refresh. Refresh reads the bean and the view model, and asks
 * the wealth service for the holding of the current counter. Subclasses can swap the layout and
 * the avg-cost, market-worth and tag steps.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.util.FeeCalculator
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.WealthService
import com.melritec.core.uitls.NumberUtils
import com.melritec.trade.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The ticket's totals: what the order is worth (price times quantity), the average cost of the
 * position held and its market worth; the income tag marks a sell that closes held shares.
 */
open class DealTotalAmountVIew(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs),
    DealInputCallback {
    protected val tvTotalAmount: TextView
    protected val tvAvgCost: TextView
    protected val tvMarketAmount: TextView
    protected val tradeIvTagIncome: ImageView

    init {
        orientation = VERTICAL
        // getResourcesLayout is called from this init block, so a subclass override runs before
        // the subclass's own fields are set up. The layout it returns must contain all four ids
        // found below.
        LayoutInflater.from(context).inflate(getResourcesLayout(), this, true)
        tvTotalAmount = findViewById(R.id.tv_total_amount)
        tvAvgCost = findViewById(R.id.tv_avg_cost)
        tvMarketAmount = findViewById(R.id.tv_market_amount)
        tradeIvTagIncome = findViewById(R.id.trade_iv_tag_income)
    }

    open fun getResourcesLayout(): Int = R.layout.trade_deal_total_amount

    override fun initViews() = refresh()

    override fun onInputChanged() = refresh()

    override fun onDirectionChanged(isChangeByManual: Boolean) = refresh()

    override fun onDealDataChanged() = refresh()

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) = refresh()

    fun refresh() {
        // Without the bean or the view model it returns early, and every view keeps its last text
        // and visibility.
        val bean = getDealInfoBean() ?: return
        val viewModel = iDealStockInterface?.getDealViewModel() ?: return
        // The estimate is worked out by FeeCalculator from the bean and the view model's input
        // price and quantity text.
        val amount = FeeCalculator.estimateAmount(bean, viewModel.getInputPrice(), viewModel.getQuantityText())
        tvTotalAmount.text = context.getString(R.string.trade4_deal_total_amount, format(amount), bean.currency.orEmpty())
        updateAvgCost()
        updateMarketAmount()
        val hold = findHold()
        // The tag needs orderAction 2 and a holding whose quantity parses above zero. No holding,
        // or a quantity of "0", hides it through hideIncomeTag.
        if (bean.orderAction == 2 && hold != null && NumberUtils.parseDouble(hold.quantity) > 0) {
            tradeIvTagIncome.visibility = View.VISIBLE
        } else {
            hideIncomeTag()
        }
    }

    /**
     * Asks the wealth service again on each call, with the current counter id. It is null when the
     * service gives nothing back.
     */
    private fun findHold() = (RouteTable.instance.getWealthService().navigate().get() as WealthService?)?.findHold(getCounterId())

    /**
     * Rounds half up to two places without exponent notation: 1234.565 gives "1234.57" and 1E7
     * gives "10000000.00".
     */
    private fun format(value: Double): String = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The average cost of the position held, hidden without one. */
    open fun updateAvgCost() {
        val cost = findHold()?.getCost()
        tvAvgCost.visibility = if (cost.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text is set even while hidden, with an empty cost when there is no holding.
        tvAvgCost.text = context.getString(R.string.trade4_deal_avg_cost, cost.orEmpty())
    }

    /** The market worth of the position held, hidden without one. */
    open fun updateMarketAmount() {
        val worth = findHold()?.market_value
        tvMarketAmount.visibility = if (worth.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Same rule as the average cost: no market value hides the row, but its text is still
        // filled in.
        tvMarketAmount.text = context.getString(R.string.trade4_deal_market_amount, worth.orEmpty())
    }

    open fun hideIncomeTag() {
        tradeIvTagIncome.visibility = View.GONE
    }
}
