/*
 * Builds the grid from the template's field list and keeps a map from each field to its value
 * TextView, so updateStock, updateWarrant and updateOption write values by field. initParams must
 * run before any update: until then the map is empty and each show call does nothing. The click
 * listeners are read at tap time, so they can be set before or after the rows exist. Rebuilding
 * happens only when the field list changes, so values already shown survive a repeat initParams
 * with the same template.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import java.text.DecimalFormat
import lb.quote.gateway.OptionDetailResponseOuterClass

/**
 * The stock detail's parameter grid (`paramsContainer` of `StockDetailParams`): the fields of the
 * counter's page template ([ParamItem.forTemplate]) three to a row, a label and its value each; as
 * many rows show as the line count says. A tapped value or label is handed on with its field.
 */
class StockDetailParamsGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The field list last laid out; initParams compares against it to skip rebuilding.
     */
    private var items: List<ParamItem> = emptyList()
    /**
     * Filled by row and cleared on rebuild; a field outside the current template has no entry, so
     * writes to it are ignored.
     */
    private val values = HashMap<ParamItem, TextView>()
    /**
     * Default of two rows until initParams or setPLineCount overwrites it.
     */
    private var lineCount = 2
    /**
     * Invoked through safe calls, so a tap before a listener is set does nothing.
     */
    private var valueClick: ((ParamItem) -> Unit)? = null
    private var titleClick: ((ParamItem) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    /** Lays out the fields of the template (again only when they differ) and shows [lineMode] rows. */
    fun initParams(tpl: Int, currency: String, constituent: Boolean, lineMode: Int) {
        val fields = ParamItem.forTemplate(tpl, constituent)
        // List equality compares fields in order, so the same fields in another order also
        // rebuild.
        if (fields != items) {
            items = fields
            // Views and map are cleared together so the map never points at detached TextViews.
            removeAllViews()
            values.clear()
            // chunked leaves the last row short, e.g. seven fields give rows of 3, 3 and 1, each
            // 32dp high.
            fields.chunked(COLUMNS).forEach { addView(row(it), LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(32f))) }
        }
        // Runs even without a rebuild, so the line mode can change on its own.
        setPLineCount(lineMode)
    }

    private fun row(fields: List<ParamItem>): LinearLayout {
        val row = LinearLayout(context)
        val padding = DensityUtils.dp2px(8f)
        // Each field takes two equal-weight cells; in a short last row the cells widen to fill it,
        // e.g. one field takes half the row per cell.
        for (item in fields) {
            val label = TextView(context)
            label.setText(item.label)
            label.setTextColor(context.resources.getColor(R.color.text_color_3))
            label.setOnClickListener { titleClick?.invoke(item) }
            row.addView(label, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            val value = TextView(context)
            value.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            value.setPadding(0, 0, padding, 0)
            // HELP shows a question mark rather than a value, and no update method writes it.
            value.text = if (item == ParamItem.HELP) "?" else PLACEHOLDER
            value.setOnClickListener { valueClick?.invoke(item) }
            row.addView(value, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            values[item] = value
            label.gravity = Gravity.CENTER_VERTICAL
        }
        return row
    }

    fun setValueClick(listener: (ParamItem) -> Unit) {
        valueClick = listener
    }

    fun setTitleClick(listener: (ParamItem) -> Unit) {
        titleClick = listener
    }

    /** Shows the first [count] rows (Int.MAX_VALUE: all). */
    fun setPLineCount(count: Int) {
        // Rows at index count and beyond are hidden, so zero or a negative count hides every row.
        lineCount = count
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i < lineCount) VISIBLE else GONE
        }
    }

    /** The value shown for the field ("--" when it has none). */
    fun getItemText(item: ParamItem): String = values[item]?.text?.toString() ?: PLACEHOLDER

    private fun show(item: ParamItem, text: String?) {
        // Null and empty text both show the placeholder.
        values[item]?.text = if (TextUtils.isEmpty(text)) PLACEHOLDER else text
    }

    /**
     * The day fields common to stocks, warrants and options; an empty turnover shows the
     * placeholder instead of being parsed.
     */
    private fun showDay(open: String?, high: String?, low: String?, prevClose: String?, volume: Double, turnover: String?, format: DecimalFormat?) {
        show(ParamItem.OPEN, price(open, format))
        show(ParamItem.HIGH, price(high, format))
        show(ParamItem.LOW, price(low, format))
        show(ParamItem.PREV_CLOSE, price(prevClose, format))
        show(ParamItem.VOLUME, QuoteCenterUtils.formatVolume(volume))
        show(ParamItem.TURNOVER, if (TextUtils.isEmpty(turnover)) null else StockDetailTextUtils.formatStockValue(NumberUtils.parseDouble(turnover)))
    }

    /**
     * Without a format the raw string is shown, which is how warrant and option prices arrive
     * here.
     */
    private fun price(value: String?, format: DecimalFormat?): String? =
        if (TextUtils.isEmpty(value)) null else if (format == null) value else NumberFormatUtils.format(value, format)

    /** A stock's (or index's) fields from its detail; prices in the page's price format. */
    fun updateStock(detail: StockDetail, format: DecimalFormat?) {
        showDay(detail.open, detail.high, detail.low, detail.prev_close, NumberUtils.parseDouble(detail.amount), detail.balance, format)
        // Guards the turnover ratio and total shares, which divide by or show the share count.
        val hasShares = NumberUtils.parseDouble(detail.total_shares) > 0
        // Example: amount 1,000,000 over 200,000,000 shares is 0.005; times 100 shows 0.50%, while
        // a per-ten-thousand counter shows 50.00‱.
        val ratio = if (QuoteCenterUtils.isTurnoverPerTenThousand(detail.counter_id)) 10000 else 100
        val suffix = if (ratio == 100) "%" else "‱"
        show(ParamItem.TUROVER_RATIO, if (hasShares) NumberFormatUtils.format(DecimalMath.divide(detail.amount, detail.total_shares) * ratio, NumberFormatUtils.getDecimalFormat(2)) + suffix else null)
        // A market value of zero or less shows the placeholder.
        show(ParamItem.MARKET_VALUE, marketValue(detail).let { if (it > 0) StockDetailTextUtils.formatStockValue(it) else null })
        show(ParamItem.TOTAL_SHARES, if (hasShares) StockDetailTextUtils.formatStockValue(NumberUtils.parseDouble(detail.total_shares)) else null)
        show(ParamItem.YEAR_HIGH, price(detail.year_high, format))
        show(ParamItem.YEAR_LOW, price(detail.year_low, format))
        show(ParamItem.EPS_TTM, price(detail.eps_ttm, format))
        val eps = NumberUtils.parseDouble(detail.eps_ttm)
        // PE is shown only for positive EPS, e.g. last 30 over EPS 2.5 shows 12.00; zero or
        // negative EPS shows the placeholder.
        show(ParamItem.PE_TTM, if (eps > 0) NumberFormatUtils.format(DecimalMath.divide(detail.last_done, detail.eps_ttm), NumberFormatUtils.getDecimalFormat(2)) else null)
        show(ParamItem.VOLUME_RATIO, detail.volume_rate)
    }

    /** A warrant's fields, with its underlying's last price when that detail is known. */
    fun updateWarrant(warrant: WarrantDetail, underlying: StockDetail?) {
        // Warrant prices pass no format and show as received.
        showDay(warrant.open, warrant.high, warrant.low, warrant.prev_close, warrant.amount.toDouble(), warrant.balance, null)
        show(ParamItem.UNDERLYING_PRICE, underlying?.last_done)
    }

    /** An option's fields, with its underlying's last price when that detail is known. */
    fun updateOption(option: OptionDetailResponseOuterClass.OptionDetailResponse, underlying: StockDetail?) {
        showDay(option.open, option.high, option.low, option.prevClose, option.amount.toDouble(), option.balance, null)
        // A null underlying leaves the placeholder.
        show(ParamItem.UNDERLYING_PRICE, underlying?.last_done)
        show(ParamItem.STRIKE_PRICE, option.strikePrice)
        show(ParamItem.EXPIRY_DATE, option.expireDate)
        show(ParamItem.OPEN_INTEREST, option.openInterest.toString())
        show(ParamItem.IMPLIED_VOLATILITY, option.impliedVolatility)
        show(ParamItem.CONTRACT_SIZE, option.contractSize)
    }

    companion object {
        /**
         * Three fields per row, each as label and value.
         */
        private const val COLUMNS = 3
        private const val PLACEHOLDER = "--"

        /**
         * A stock's market value: the server's (market_cap) for the counters that quote or report one
         * (QuoteCenterUtils.useQuotedMarketCap/useReportedMarketCap, tpl 6), else last price times
         * total shares.
         */
        @JvmStatic
        fun marketValue(detail: StockDetail): Double =
            if (QuoteCenterUtils.useQuotedMarketCap(detail.counter_id) || QuoteCenterUtils.useReportedMarketCap(detail.counter_id) || detail.tpl == 6) {
                // The server's figure is used as given; an unparseable value that yields zero or
                // less shows the placeholder.
                NumberUtils.parseDouble(detail.market_cap)
            } else {
                // Example: last 10.5 times 1,000,000 shares gives 10,500,000.
                DecimalMath.multiply(detail.last_done, detail.total_shares)
            }
    }
}
