/*
 * Renders a rounded card for one K-line bar, showing open, high, close, low, amount and the change
 * from the previous close. The change figures are colored by direction. The constructor inflates
 * the layout and draws the background, and each skin application draws the background again.
 * Callers supply values through bind, which formats prices with the given DecimalFormat and takes
 * the up, flat and down colors from the routed AccountService.
 */
package com.melritec.market.mvp.ui.widget.liveTrading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import chart.KlineEntry
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import java.text.DecimalFormat
import skin.support.constraint.SkinCompatConstraintLayout

class LiveTradingKlineParamsDetail : SkinCompatConstraintLayout {
    /**
     * Resolved once at construction; its colors are read again on every bind.
     */
    private val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    private val tvOpen by  bindView<TextView>(R.id.tv_open)
    private val tvHigh by  bindView<TextView>(R.id.tv_high)
    private val tvClose by  bindView<TextView>(R.id.tv_close)
    private val tvLow by  bindView<TextView>(R.id.tv_low)
    private val tvAmount by  bindView<TextView>(R.id.tv_amount)
    private val tvChangeAmount by  bindView<TextView>(R.id.tv_change_amount)
    private val tvChangeRate by  bindView<TextView>(R.id.tv_change_rate)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.market_view_param_detail_live_trading, this, true)
        background = DrawableUtils.createRoundDrawable(R.color.front_bg_color_1, dpToPx(8))
    }

    /**
     * Rebuilds the same 8dp rounded background on every skin application, so the color resource is
     * resolved again for the new skin.
     */
    override fun applySkin() {
        super.applySkin()
        background = DrawableUtils.createRoundDrawable(R.color.front_bg_color_1, dpToPx(8))
    }

    /**
     * A null currentBar leaves every view untouched, so the card keeps whatever the last bind
     * wrote. Each price goes through toString before being formatted with lastDoneDecimalFormat.
     */
    fun bind(currentBar: KlineEntry?, preBar: KlineEntry?, lastDoneDecimalFormat: DecimalFormat, counterId: String) {
        currentBar?.let {
            val high = it.highPrice().value
            val open = it.openPrice().value
            val low = it.lowPrice().value
            val close = it.closePrice().value

            ViewUtils.setText(tvOpen, NumberFormatUtils.format(open.toString(), lastDoneDecimalFormat))
            ViewUtils.setText(tvHigh, NumberFormatUtils.format(high.toString(), lastDoneDecimalFormat))
            ViewUtils.setText(tvClose, NumberFormatUtils.format(close.toString(), lastDoneDecimalFormat))
            ViewUtils.setText(tvLow, NumberFormatUtils.format(low.toString(), lastDoneDecimalFormat))

            StockDetailTextUtils.setAmountText(tvAmount, it.amount().value.toString(), context)
            // Uses the previous bar's close when there is one, otherwise the bar's own
            // preClosePrice, as happens for the first bar.
            val preClose = preBar?.closePrice()?.value ?: it.preClosePrice().value
            // For example, a close of 10.5 against a preClose of 10.0 gives a changeValue of 0.5
            // and a rate of 0.5 / 10.0 = 0.05, and both are shown in the up color.
            val changeValue = DecimalMath.subtract(close.toString(), preClose.toString())
            // The change amount uses as many decimal places as the price format's maximum fraction
            // digits.
            ViewUtils.setText(tvChangeAmount, QuoteCenterUtils.formatPriceChange(changeValue, lastDoneDecimalFormat.maximumFractionDigits))
            ViewUtils.setText(tvChangeRate, QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeValue, preClose.toDouble())))

            // Only an exact zero counts as flat; any negative change falls through to the down
            // color.
            when {
                changeValue > 0.0 -> {
                    tvChangeAmount.setTextColor(accountService.getUpColor())
                    tvChangeRate.setTextColor(accountService.getUpColor())
                }
                changeValue == 0.0 -> {
                    tvChangeAmount.setTextColor(accountService.getFlatColor())
                    tvChangeRate.setTextColor(accountService.getFlatColor())
                }
                else -> {
                    tvChangeAmount.setTextColor(accountService.getDownColor())
                    tvChangeRate.setTextColor(accountService.getDownColor())
                }
            }
        }
    }
}
