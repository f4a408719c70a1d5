package com.melritec.market.mvp.ui.widget.stockDetail.related

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockColorProvider
import java.util.Locale

/** The related stock rows' code tag and change text. */
object StockRelatedHelper {
    /** Shows the code with its market's icon before it. */
    fun setupTag(context: Context, view: TextView, market: String, code: String) {
        val icon = ContextCompat.getDrawable(context, QuoteCenterUtils.getMarketIconRes(market))
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        view.setCompoundDrawables(icon, null, null, null)
        view.text = code
    }

    /** Shows a change in percent ("+5.00%") in the rise, flat or fall colour. */
    fun updateChange(context: Context, view: TextView, change: Float) {
        view.text = String.format(Locale.US, "%+.2f%%", change)
        view.setTextColor(
            when {
                change > 0 -> StockColorProvider.getUpColor(0)
                change < 0 -> StockColorProvider.getDownColor(0)
                else -> StockColorProvider.getFlatColor()
            }
        )
    }
}
