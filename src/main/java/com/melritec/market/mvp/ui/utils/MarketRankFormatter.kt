/*
 * Turns raw rank-list cell text into display strings and text colors, guided by the format and
 * color keys of a MarketRankIndicator. formatText hands non-empty text to the static formatValue,
 * which chooses a number style by format key. textColor takes the up, down and night-mode state
 * from the account service, which is obtained through the router when the formatter is built. The
 * two default text colors are resolved once from the context passed to the constructor.
 */
package com.melritec.market.mvp.ui.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.ll.chart.compat.ChartFormatUtils
import com.melritec.common.kotlin.extends_.toDoubleOrDefault
import com.melritec.common.kotlin.extends_.toSafeDouble
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import kotlin.jvm.JvmStatic

class MarketRankFormatter(context: Context) {
    /**
     * Looked up once for each formatter; night mode and the up/down colors are read from it on
     * every textColor call.
     */
    private val accountService: AccountService =
        RouteTable.instance.getAccountService().build().navigation() as AccountService

    private val normalColor = ContextCompat.getColor(context, R.color.text_color_1)
    private val nightColor = ContextCompat.getColor(context, R.color.text_color_1_night)

    /**
     * A null text or indicator returns the text unformatted, or an empty string if the text is
     * null; only an empty text with an indicator becomes the placeholder.
     */
    fun formatText(text: String?, indicator: MarketRankIndicator?): String {
        if (text == null || indicator == null) {
            return text.orEmpty()
        }
        val formatType = indicator.format
        if (text.isEmpty()) {
            return PLACEHOLDER
        }
        return formatValue(text, formatType)
    }

    /**
     * Only the color key "volatile" colors by sign: "1.5" returns the up color and "-0.2" the down
     * color. "0" or unparsable text falls back to the default, because its parsed value is 0.0.
     */
    fun textColor(text: String?, indicator: MarketRankIndicator?): Int {
        val defaultColor = if (accountService.isNightMode()) nightColor else normalColor
        if (text == null || indicator == null) {
            return defaultColor
        }
        val colorType = indicator.color
        val value = text.toDoubleOrDefault(0.0)
        // 空值时使用默认颜色
        if (text.isEmpty()) {
            return defaultColor
        }
        if (colorType == "volatile") {
            if (value > 0) {
                return accountService.getUpColor()
            }
            if (value < 0) {
                return accountService.getDownColor()
            }
        }
        return defaultColor
    }

    companion object {
        const val PLACEHOLDER = "--"

        /**
         * Null or empty text always becomes the placeholder, and a null or unknown format key
         * returns the text unchanged.
         */
        @JvmStatic
        fun formatValue(text: String?, format: String?): String {
            if (text.isNullOrEmpty()) {
                return PLACEHOLDER
            }
            return when (format) {
                "percent_0" -> {
                    val value = text.toSafeDouble()
                    QuoteCenterUtils.formatPercentNoDecimal(value)
                }
                "percent" -> {
                    val value = text.toSafeDouble()
                    QuoteCenterUtils.formatPercent(value)
                }
                "percent_signed" -> {
                    val value = text.toSafeDouble()
                    QuoteCenterUtils.formatSignedPercent(value)
                }
                "big_signed" -> {
                    // The sign comes from NumberUtils.parseDouble and the amount from
                    // toSafeDouble; only a positive value gets a "+" prefix, while zero and
                    // negative values get none added.
                    val signed = NumberUtils.parseDouble(text)
                    val value = text.toSafeDouble()
                    val sign = if (signed > 0) "+" else ""
                    sign + ChartFormatUtils.formatAmount(value, true)
                }
                "big" -> {
                    // Only the exact text "0" skips unit formatting; other spellings of zero, such
                    // as "0.0", still go through the amount formatter.
                    if (text == "0") {
                        text
                    } else {
                        val value = text.toSafeDouble()
                        ChartFormatUtils.formatAmountWithUnit(value, true, true)
                    }
                }
                else -> text
            }
        }
    }
}
