/*
 * Holds the data a watchlist row's quote columns are drawn from and turns it into display strings,
 * sizes and colors. A host sets the public fields (stock, headers, marketPrice, marketTrading,
 * adr), then calls build, which applies the subclass's content lambda to one root LayoutScope kept
 * for the layer's whole life and returns that same root. The content lambda reads back through the
 * accessor methods: valueText and titleTextColor for each header column, marketPriceText and the
 * market pairs for the extended-hours line, and adrSecurity with the adr pairs for the related
 * listing. Every text path ends in columnText, which maps a header key to one of three strings and
 * falls back to the placeholder.
 */
package com.melritec.watchlist.ui.widget.draw.layer

import appcontext.AppContextHolder
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.global.entity.BaseStock
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.resColor
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.R
import com.melritec.watchlist.export.widget.draw.LayerScope
import com.melritec.watchlist.ui.widget.TrendColors
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse

/**
 * The quote columns of a watchlist row, drawn with the draw DSL: the [headers] columns (price,
 * change, change amount) of the bound [stock], with a line for the extended-hours quote
 * ([marketPrice], null in regular hours) and one for the related listing ([adr]) under them.
 * [build] runs the subclass's [content] into the tree a host lays out and draws.
 */
abstract class BaseHeaderLayer {

    /** Hears a click on the row's highlighted column. */
    fun interface Scope {
        fun onHeaderClick()
    }

    var stock: BaseStock? = null
    /**
     * Defaults to two columns, price then change rate; the element type is nullable, so a reader
     * of headerDataList has to handle null entries.
     */
    var headers: List<WatchListHeaderData?> =
        listOf(WatchListHeaderData.HEADER_DATA_LASTDONE, WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE)
    var marketPrice: BaseStock? = null
    var marketTrading = false
    var adr: CharSequence? = null
    var isSortMode = false
    var scope: Scope? = null

    /**
     * Created once, so build hands out the same tree object on every call; its content is aligned
     * to the end.
     */
    private val root = LayerScope.LayoutScope().apply { gravity(LayerScope.END) }

    abstract val content: LayerScope.LayoutScope.() -> Unit

    /**
     * Runs content on the shared root and returns it; LayerView keeps the result in its own field
     * until refresh clears it, then builds again on the next measure, layout or draw.
     */
    fun build(): LayerScope.LayoutScope = root.also { content.invoke(it) }

    fun counterId(): String = stock?.counter_id ?: ""
    fun headerDataList(): List<WatchListHeaderData?> = headers
    fun adrCode(): CharSequence? = adr
    /**
     * The extended-hours line is shown exactly when marketPrice is set, so clearing that field
     * hides it.
     */
    fun isShowMarketPrice(): Boolean = marketPrice != null
    fun isTrading(): Boolean = marketTrading
    fun placeholderText(): String = NumberFormatUtils.PLACEHOLDER

    fun rowHeight(): Int = 48.dp()
    fun tallRowHeight(): Int = 72.dp()
    fun fullHeight(): Int = 48.dp()
    fun titleHeight(): Int = 24.dp()
    fun subTitleHeight(): Int = 18.dp()
    fun columnWidth(): Int = 80.dp()
    fun tagWidth(): Int = 30.dp()
    fun titleTextSize(): Float = DensityUtils.dp2pxFloat(15f)
    fun subTextSize(): Float = DensityUtils.dp2pxFloat(11f)
    fun tagTextSize(): Float = DensityUtils.dp2pxFloat(9f)
    fun subTitleGravity(): Int = LayerScope.CENTER or LayerScope.END
    /**
     * Open so a subclass can align one column differently by its index; the default is centered
     * and end-aligned, like the subtitle.
     */
    open fun titleGravity(index: Int): Int = LayerScope.CENTER or LayerScope.END

    /** The column's text for the bound stock: its price, its change in percent or its change amount. */
    fun valueText(header: WatchListHeaderData): String = stock?.let { columnText(header.key, it.last_done, it.change_rate, it.change) }
        ?: placeholderText()

    /**
     * The price column keeps the neutral text color; every other column takes its color from
     * TrendColors.colorByText, given the already formatted text and its header, with isVAHK passed
     * through unchanged.
     */
    open fun titleTextColor(index: Int, text: String, header: WatchListHeaderData, isVAHK: Boolean): Int =
        if (header.key == "last_done") resColor(R.color.text_color_1) else TrendColors.colorByText(text, header, isVAHK)

    /**
     * The raw extended-hours price string, unformatted; the placeholder appears when marketPrice
     * or its price is null.
     */
    fun marketPriceText(): String = marketPrice?.last_done ?: placeholderText()

    /**
     * Pairs the extended-hours change amount with the session label; with no marketPrice all three
     * inputs are null, so the first string is the placeholder.
     */
    fun marketChangeTexts(): List<String> = listOf(columnText("change", marketPrice?.last_done, marketPrice?.change_rate, marketPrice?.change), sessionTag())

    /**
     * The same pair, but the first string is the percentage column instead of the amount.
     */
    fun marketQuoteChangeTexts(): List<String> = listOf(columnText("quote_change", marketPrice?.last_done, marketPrice?.change_rate, marketPrice?.change), sessionTag())

    /**
     * Looks the related listing's quote up in the shared QuoteDataCenter by the adr text; the
     * result is nullable, so callers check it before using the adr pairs.
     */
    fun adrSecurity(): GetStocksFieldsResponse.Security? = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")

    /**
     * The second string is the related listing's market, derived from its counter id, shown next
     * to its figures.
     */
    fun adrChangeTexts(security: GetStocksFieldsResponse.Security): List<String> =
        listOf(columnText("change", security.field.lastDone, adrRate(security), adrChange(security)), QuoteCenterUtils.getMarket(security.counterId))

    fun adrQuoteChangeTexts(security: GetStocksFieldsResponse.Security): List<String> =
        listOf(columnText("quote_change", security.field.lastDone, adrRate(security), adrChange(security)), QuoteCenterUtils.getMarket(security.counterId))

    /**
     * The rate is computed here from prevClose and lastDone rather than read from a field: the
     * fraction from getChangeRate is scaled by 100 and formatted with two decimals, e.g. 0.0125
     * gives "1.25".
     */
    private fun adrRate(security: GetStocksFieldsResponse.Security) =
        NumberFormatUtils.getDecimalFormat(2).format(QuoteCenterUtils.getChangeRate(security.field.prevClose, security.field.lastDone) * 100)

    /**
     * The amount is lastDone minus prevClose, e.g. 12.50 - 10.15 = 2.35, formatted "2.35";
     * columnText then passes it through tryAddPlus.
     */
    private fun adrChange(security: GetStocksFieldsResponse.Security) = NumberFormatUtils.getDecimalFormat(2)
        .format(NumberUtils.parseDouble(security.field.lastDone) - NumberUtils.parseDouble(security.field.prevClose))

    /**
     * Read from the app-wide context, so it follows the app's current string resources;
     * marketTrading picks the trading label over the closed one.
     */
    private fun sessionTag(): String = AppContextHolder.getContext().getString(if (marketTrading) R.string.watchlist_session_trading else R.string.watchlist_session_closed)

    /** The price, the change rate ("+1.25%") or the change amount ("+2.35"); a missing one is the placeholder. */
    private fun columnText(key: String, lastDone: String?, changeRate: String?, change: String?): String {
        // Key "last_done" returns the price as given, "quote_change" appends a percent sign, and
        // any other key, "change" included, is treated as the amount; an empty rate or amount is
        // skipped before tryAddPlus runs.
        val text = when (key) {
            "last_done" -> lastDone
            "quote_change" -> changeRate?.takeIf { it.isNotEmpty() }?.let { NumberFormatUtils.tryAddPlus(it) + "%" }
            else -> change?.takeIf { it.isNotEmpty() }?.let { NumberFormatUtils.tryAddPlus(it) }
        }
        // A null or empty result becomes the placeholder, so a missing value draws the placeholder
        // rather than blank text.
        return if (text.isNullOrEmpty()) placeholderText() else text
    }
}
