/*
 * Builds the watch-list header row with a layout builder: one column for each non-null entry
 * returned by headerDataList(), inside a single Row. Each column has a title line and may have
 * extra lines below it. Last-done columns can show a market-price line and the related security's
 * last price. Change columns can show two label rows. Every other column gets a blank Space so
 * that its title lines up with the rest. The column at index 1 is special: its title gets a
 * trend-coloured copy of the `background` drawable and the `clickAction` handler, and subclasses
 * can override both.
 */
package com.melritec.watchlist.ui.widget.draw.layer

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.resColor
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.R
import com.melritec.watchlist.export.widget.draw.LayerScope
import com.melritec.watchlist.ui.widget.TrendColors

/**
 * Open so that subclasses can supply `background` and `clickAction`. Everything else in the row
 * comes from the helper methods that this layer calls on itself and on its base class.
 */
open class HeaderRowLayer : BaseHeaderLayer() {
    /**
     * Resolved once, when the layer is constructed. It is read on every render to decide, together
     * with the ADR code, whether the related-stock lines appear.
     */
    protected val accountService: AccountService =
        RouteTable.instance.getAccountService().navigate().get() as AccountService
    /**
     * Defaults to null, so the index-1 title has no background. An override must return a
     * GradientDrawable, because each render casts it and calls setColor on it.
     */
    protected open val background: Drawable?
        get() = null

    /**
     * Null by default. It is attached only to the index-1 title.
     */
    protected open val clickAction: (() -> Unit)?
        get() = null

    /**
     * Calls reset() first, then computes the flags once per render so every column sees the same
     * values. showRelateStock needs a non-empty ADR code and the account setting. For example, a
     * null adrCode() gives null?.toString() = null, isNullOrEmpty() is true, and the flag is false
     * without the account service being asked.
     */
    override val content: LayerScope.LayoutScope.() -> Unit = {
        reset()
        val isVAHK = QuoteCenterUtils.isVAHK(counterId())
        val showMarketPrice = isShowMarketPrice()
        val adr = adrCode()
        val showRelateStock = !adr?.toString().isNullOrEmpty() && accountService.isAdrHkStockInfoShown()

        Row({
            gravity(64)
            spacing(12.dp())
            // Uses the tall height only when both extra lines can appear. With just one of them,
            // or neither, the normal rowHeight() applies.
            height(if (showMarketPrice && showRelateStock) tallRowHeight() else rowHeight())
        }) {
            // Null entries are skipped but still use up an index. The "index == 1" checks below
            // therefore refer to the position in the list, not to the count of drawn columns.
            headerDataList().forEachIndexed { index, headerData ->
                headerData ?: return@forEachIndexed
                // Computed for every column but read only in the final else branch; the other
                // branches call valueText again.
                val headerText = valueText(headerData)
                // Both last-done variants share this layout: the price title plus up to two lines
                // underneath it.
                if (headerData == WatchListHeaderData.HEADER_DATA_LASTDONE
                    || headerData == WatchListHeaderData.HEADER_DATA_OPTIONS_LASTDONE
                ) {
                    Column({
                        width(columnWidth())
                        gravity(68)
                        height(if (!showMarketPrice && !showRelateStock) -2f else -1f)
                    }) {
                        val title = valueText(headerData)
                        // Looks up the related security by the ADR code. It falls back to an empty
                        // code when adr is null, and in that case showRelateStock is already
                        // false.
                        val priceText = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                        val underlyingText = marketPriceText()
                        // Falls back to an empty string when the security or its field is missing.
                        // The line below is drawn only when the security was found.
                        val underLyingPrice = priceText?.field?.lastDone ?: ""
                        Text(title) {
                            textSize(titleTextSize())
                            textColor(titleTextColor(index, title, headerData, isVAHK))
                            width(columnWidth())
                            // The title fills the column only when neither extra line can appear;
                            // otherwise it keeps titleHeight() and leaves room below.
                            height(if (showMarketPrice || showRelateStock) titleHeight() else fullHeight())
                            gravity(titleGravity(index))
                            singleLine(true)
                            // Even on the price column, the background colour comes from the
                            // quote-change text, not from the price title. A rising change
                            // therefore tints the price the same way as the change column.
                            if (index == 1) {
                                backgroundDrawable(this@HeaderRowLayer.background?.apply {
                                    (this as GradientDrawable).setColor(
                                        TrendColors.colorByText(
                                            valueText(WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE),
                                            WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE,
                                            isVAHK
                                        )
                                    )
                                })
                                onClick(clickAction)
                            }
                        }
                        // The market-price line depends only on isShowMarketPrice(). It is drawn
                        // even if marketPriceText() is empty.
                        if (showMarketPrice) {
                            Text(underlyingText) {
                                textSize(subTextSize())
                                textColor(resColor(R.color.text_color_2))
                                width(columnWidth())
                                height(subTitleHeight())
                                gravity(subTitleGravity())
                                singleLine(true)
                            }
                        }
                        // Both conditions are needed. If the lookup finds no security, the line is
                        // left out, even though the row height above was chosen as if it would
                        // appear.
                        if (showRelateStock && priceText != null) {
                            Text(underLyingPrice) {
                                textSize(subTextSize())
                                textColor(resColor(R.color.text_color_2))
                                width(columnWidth())
                                height(subTitleHeight())
                                gravity(subTitleGravity())
                                singleLine(true)
                            }
                        }
                    }

                } else if (headerData == WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
                    || headerData == WatchListHeaderData.HEADER_DATA_CHANGE_AMOUNT
                    || headerData == WatchListHeaderData.HEADER_DATA_OPTIONS_QUOTE_CHANGE
                    || headerData == WatchListHeaderData.HEADER_DATA_OPTIONS_CHANGE
                ) {
                    Column({
                        width(columnWidth())
                        // The column fills its parent when any extra row can appear; otherwise it
                        // takes fullHeight().
                        height(if (showMarketPrice || showRelateStock) -1f else fullHeight())
                        gravity(68)
                    }) {
                        val title = valueText(headerData)
                        Text(title) {
                            textSize(titleTextSize())
                            textColor(titleTextColor(index, title, headerData, isVAHK))
                            width(columnWidth())
                            height(titleHeight())
                            gravity(titleGravity(index))
                            singleLine(true)
                            if (index == 1) {
                                // Unlike the last-done branch, this colours by the column's own
                                // title text.
                                backgroundDrawable(this@HeaderRowLayer.background?.apply {
                                    (this as GradientDrawable).setColor(
                                        TrendColors.colorByText(
                                            title,
                                            WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE,
                                            isVAHK
                                        )
                                    )
                                })
                                onClick(clickAction)
                            }
                        }
                        if (showMarketPrice) {
                            Row({
                                gravity(64)
                                height(subTitleHeight())
                            }) {
                                // Absolute-change headers take marketChangeTexts() and percentage
                                // headers take marketQuoteChangeTexts(). Each must return at least
                                // two items, because both [0] and [1] are read.
                                val labels = if (headerData != WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
                                    && headerData != WatchListHeaderData.HEADER_DATA_OPTIONS_QUOTE_CHANGE
                                ) {
                                    marketChangeTexts()
                                } else {
                                    marketQuoteChangeTexts()
                                }
                                Text(labels[0]) {
                                    textSize(subTextSize())
                                    width(45.dp())
                                    height(subTitleHeight())
                                    textColor(resColor(R.color.text_color_2))
                                    gravity(subTitleGravity())
                                    padding(3.dp())
                                    singleLine(true)
                                }
                                // isTrading() is read separately for the text colour and for each
                                // colour argument below. With trading, the tag gets text_color_3
                                // as its first colour, no third colour, and front_bg_color_1 text.
                                // Without trading, it gets a transparent first colour,
                                // text_color_3 as its third colour, and common_color_level_2 text.
                                val tradeTextColor =
                                    if (isTrading()) R.color.front_bg_color_1 else R.color.common_color_level_2
                                val tradeBackground = DrawableUtils.createDrawable(
                                    if (isTrading()) R.color.text_color_3 else R.color.transparent,
                                    0.5f.dpToPx(),
                                    if (!isTrading()) R.color.text_color_3 else 0,
                                    0f
                                )
                                Text(labels[1]) {
                                    textSize(tagTextSize())
                                    width(tagWidth())
                                    height(14.dp())
                                    textColor(resColor(tradeTextColor))
                                    gravity(64)
                                    backgroundDrawable(tradeBackground)
                                    singleLine(true)
                                }
                            }
                        }
                        if (showRelateStock) {
                            // The same ADR lookup as in the last-done branch, repeated here
                            // because that value is local to the other column. The rows are
                            // skipped when nothing is found.
                            val security = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                            if (security != null) {
                                Row({
                                    gravity(64)
                                    height(subTitleHeight())
                                }) {
                                    // Percentage headers take the quote-change texts.
                                    // Every other header in this branch takes adrChangeTexts().
                                    val labels = if (headerData == WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
                                        || headerData == WatchListHeaderData.HEADER_DATA_OPTIONS_QUOTE_CHANGE
                                    ) {
                                        adrQuoteChangeTexts(security)
                                    } else {
                                        adrChangeTexts(security)
                                    }
                                    // Unlike the market row's label, this text sets no height of
                                    // its own and lays out inside the row's subTitleHeight().
                                    Text(labels[0]) {
                                        textSize(subTextSize())
                                        width(45.dp())
                                        textColor(resColor(R.color.text_color_2))
                                        gravity(subTitleGravity())
                                        padding(3.dp())
                                        singleLine(true)
                                    }
                                    Text(labels[1]) {
                                        textSize(tagTextSize())
                                        width(tagWidth())
                                        height(14.dp())
                                        textColor(resColor(R.color.common_color_level_2))
                                        gravity(64)
                                        // A fixed look that, unlike the market tag, does not
                                        // change with isTrading().
                                        backgroundDrawable(
                                            DrawableUtils.createDrawable(
                                                0,
                                                0.5f.dpToPx(),
                                                R.color.text_color_3,
                                                0.dp().toFloat()
                                            )
                                        )
                                        singleLine(true)
                                    }
                                }
                            }
                        }
                    }

                } else {
                    Column({
                        width(columnWidth())
                        // With extra lines, the column reserves the title plus one sub-line, and
                        // the Space at the end fills that second slot.
                        height(
                            if (!showMarketPrice && !showRelateStock) fullHeight()
                            else titleHeight() + subTitleHeight()
                        )
                        gravity(68)
                    }) {
                        Text(headerText) {
                            textSize(titleTextSize())
                            textColor(titleTextColor(index, headerText, headerData, isVAHK))
                            width(columnWidth())
                            height(titleHeight())
                            gravity(titleGravity(index))
                            singleLine(true)
                            if (index == 1) {
                                // Stays 0.0 when nothing can be parsed or computed; that zero
                                // value is what goes to colorByValue.
                                var value = 0.0
                                // Headers that need a background derive the trend from their own
                                // text. The others use the related security's change rate instead.
                                if (headerData.needBackground) {
                                    // Empty and placeholder texts keep the 0.0 value. The regex
                                    // removes "+", "%" and unit letters but keeps "-". For
                                    // example, "+1.25%" parses as 1.25 and "-3.4K" parses as -3.4,
                                    // so the sign survives and picks the colour.
                                    if (headerText.isNotEmpty() && headerText != placeholderText()) {
                                        // strip sign, percent and unit suffixes before parsing
                                        value = NumberUtils.parseDouble(
                                            Regex("[+%KBM\u5341\u767e\u5343\u4e07\u4ebf\u842c\u5104]").replace(headerText, "")
                                        )
                                    }
                                } else {
                                    // adrSecurity() is read here, while the other branches look
                                    // the security up by adrCode().
                                    val field = adrSecurity()?.field
                                    // A rate is computed only when both prices are non-empty.
                                    // Otherwise the colour is based on 0.0.
                                    if (field != null && field.prevClose.isNotEmpty() && field.lastDone.isNotEmpty()) {
                                        value = QuoteCenterUtils.getChangeRate(field.prevClose, field.lastDone)
                                    }
                                }
                                // colorByValue always gets the QUOTE_CHANGE header type, whatever
                                // this column's headerData is.
                                backgroundDrawable(this@HeaderRowLayer.background?.apply {
                                    (this as GradientDrawable).setColor(
                                        TrendColors.colorByValue(
                                            value,
                                            WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE,
                                            isVAHK
                                        )
                                    )
                                })
                                onClick(clickAction)
                            }
                        }
                        // An empty spacer keeps this column's title aligned with the titles of the
                        // columns that do have extra lines.
                        if (showMarketPrice || showRelateStock) {
                            Space {
                                height(subTitleHeight())
                            }
                        }
                    }
                }
            }
        }
    }
}
