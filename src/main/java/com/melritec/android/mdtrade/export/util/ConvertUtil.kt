package com.melritec.android.mdtrade.export.util

import android.text.TextUtils
import android.widget.TextView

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
}
