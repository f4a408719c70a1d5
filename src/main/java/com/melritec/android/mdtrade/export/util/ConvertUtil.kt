package com.melritec.android.mdtrade.export.util

import android.text.TextUtils
import android.widget.TextView
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.trade.R

/** How the order lists put an order's values on screen. */
object ConvertUtil {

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
        val accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService?
        view.setText(if (isIncome) R.string.trade_tag_income else R.string.trade_tag_pay)
        accountService?.let { view.setTextColor(if (isIncome) it.getUpColor() else it.getDownColor()) }
    }
}
