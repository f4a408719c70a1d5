package com.melritec.wealth.util

import android.widget.TextView
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberFormatUtils

/**
 * Income and profit figures of the wealth pages: their colour follows the sign in the member's
 * rise/fall colours (the account service's change colours).
 */
object BlurNumberUtils {

    private fun accountService(): AccountService? =
        RouteTable.instance.getAccountService().navigate().get()

    /** The figures' helper of a page (this object: it colours them by sign). */
    @JvmStatic
    fun getHelper(context: android.content.Context?): BlurNumberUtils = this

    /** Colours the view by the sign of value. */
    @JvmStatic
    fun setIncomeColor(view: TextView, value: Double) {
        accountService()?.let { view.setTextColor(it.getChangeColor(value)) }
    }

    /** Colours the view by the sign of the number its text shows (e.g. "+1,234.50"). */
    @JvmStatic
    fun setIncomeColor(view: TextView, text: String?) {
        setIncomeColor(view, text?.replace(",", "")?.toDoubleOrNull() ?: 0.0)
    }

    /** A rate (%) as shown: signed, with the percent sign; "--" when it is not a number. */
    @JvmStatic
    fun formatValue(value: String?): String {
        val text = NumberFormatUtils.format(value)
        return if (text == NumberFormatUtils.PLACEHOLDER) text else NumberFormatUtils.withSign(text) + "%"
    }
}
