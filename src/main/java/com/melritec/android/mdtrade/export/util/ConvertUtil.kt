package com.melritec.android.mdtrade.export.util

import android.text.TextUtils
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.melritec.common.R
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService

/** How the order lists put an order's values on screen. */
object ConvertUtil {

    private fun account(): AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    /** The buy button's colour: the rising colour, faded while it takes no order. */
    @JvmStatic
    fun getBuyBgColor(enabled: Boolean): Int = fade(account().getUpColor(), enabled)

    @JvmStatic
    fun getSellBgColor(enabled: Boolean): Int = fade(account().getDownColor(), enabled)

    @JvmStatic
    fun getBuyTextColor(enabled: Boolean): Int = if (enabled) R.color.white else R.color.text_color_3

    @JvmStatic
    fun getSellTextColor(enabled: Boolean): Int = getBuyTextColor(enabled)

    private fun fade(color: Int, enabled: Boolean): Int = if (enabled) color else ColorUtils.setAlphaComponent(color, 0x66)

    /**
     * What the cash buys with financing: the cash over the margin ratio (the cash alone without a
     * ratio); cash in another currency than the counter's counts as it stands.
     */
    @JvmStatic
    fun calcBuyingPower(cash: Double, crossCurrency: Boolean, marginRatio: Double, exchangeRate: String?, financing: String?, includeFinancing: Boolean): Double =
        if (marginRatio > 0) cash / marginRatio else cash

    /** A leg's price; a leg without one of its own (filled through the strategy) shows "--". */
    @JvmStatic
    fun setLegPrice(price: String?, view: TextView) {
        view.text = if (price.isNullOrEmpty()) "--" else price
    }

    /** An option's code (underlying, expiry, strike, direction) on one line, shortened in the middle. */
    @JvmStatic
    fun showOptionCode(code: String?, view: TextView) {
        view.setSingleLine(true)
        view.ellipsize = TextUtils.TruncateAt.MIDDLE
        view.text = code.orEmpty()
    }

    /** The tag of an option order's total: premium taken in (the buy colour) or paid (the sell colour). */
    @JvmStatic
    fun setTagStyle(view: TextView?, isIncome: Boolean, orderAction: Int) {
        view ?: return
        view.setText(if (isIncome) R.string.trade_tag_income else R.string.trade_tag_pay)
        view.setTextColor(if (isIncome) account().getUpColor() else account().getDownColor())
    }

    /**
     * Whether an option order opens (or adds to) a position, so its profit and loss at expiry are
     * shown (TradeRules.getPositionEffect: a buy unless held short, a sell unless held long).
     */
    @JvmStatic
    fun isProfit(direction: Int, position: Double): Boolean = TradeRules.getPositionEffect(direction, position) == "OPEN"

    /** An amount as plain number text (thousands separators dropped); "0" when there is none. */
    @JvmStatic
    fun normalizeAmount(amount: String?): String = amount?.replace(",", "")?.trim()?.takeIf { it.isNotEmpty() } ?: "0"
}
