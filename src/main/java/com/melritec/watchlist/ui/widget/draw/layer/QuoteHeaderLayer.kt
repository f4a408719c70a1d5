/*
 * Builds the header row of a watchlist quote display, one column per non-null header type from
 * headerDataList(), using the base layer's sizes, colors and sort-mode flag. Each column shows a
 * value title and can add a market-price sub row and a related-security sub row; the row grows to
 * tallRowHeight() only when both sub rows are present. Last-done headers get a simpler stacked
 * layout of plain texts, while other headers get label-and-tag sub rows. The column at index 1
 * becomes a colored, clickable badge with white text unless isSortMode is set, in which case
 * titleGravity, clickAction, background and titleTextColor all fall back to the base behavior.
 */
package com.melritec.watchlist.ui.widget.draw.layer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.resColor
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.R
import com.melritec.watchlist.export.widget.draw.LayerScope.LayoutScope
import com.melritec.watchlist.ui.widget.TrendColors

class QuoteHeaderLayer : HeaderRowLayer() {
    /**
     * Index 1 gets its own gravity only outside sort mode, matching when it is drawn as a badge;
     * every other case defers to the base layer.
     */
    override fun titleGravity(index: Int): Int {
        return if (index == 1 && !isSortMode) {
            64
        } else super.titleGravity(index)
    }

    /**
     * Null in sort mode, so the badge click passed to onClick is withdrawn while sorting.
     */
    override val clickAction: (() -> Unit)?
        get() {
        return clickListener.takeIf { !isSortMode }
    }

    /**
     * Each read constructs a new drawable, so setColor on one column's badge does not recolor
     * another; null in sort mode leaves the badge without a background.
     */
    override val background: Drawable?
        get() {
        if (isSortMode) return null
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = 2.dp().toFloat()
        }
    }

    override val content: LayoutScope.() -> Unit get() = contentBuilder

    /**
     * Held in a field so the content getter hands back the same lambda each time; reset() runs
     * first on every build.
     */
    private val contentBuilder: LayoutScope.() -> Unit = {
        reset()

        val isVAHK = QuoteCenterUtils.isVAHK(counterId())
        val showMarketPrice = isShowMarketPrice()
        val adr = adrCode()
        val showRelateStock = !TextUtils.isEmpty(adr?.toString()) && accountService.isAdrHkStockInfoShown()

        Row({
            gravity(64)
            spacing(12.dp())
            // Example: with both showMarketPrice and showRelateStock true the row uses
            // tallRowHeight(); with either one false it uses rowHeight().
            height(if (showMarketPrice && showRelateStock) tallRowHeight() else rowHeight())
        }) {
            headerDataList().forEachIndexed { index, header ->
                if (header != null) {
                    // Computed once per header and reused for the title, its color and the change
                    // parsing below.
                    val text = valueText(header)
                    if (header != WatchListHeaderData.HEADER_DATA_LASTDONE && header != WatchListHeaderData.HEADER_DATA_OPTIONS_LASTDONE) {
                        Column({
                            width(columnWidth())
                            // A fixed fullHeight() applies only when no sub row follows. Otherwise
                            // -1f is passed.
                            height(if (!showMarketPrice && !showRelateStock) fullHeight() else -1f)
                            gravity(68)
                        }) {
                            Text(text) {
                                textSize(titleTextSize())
                                textColor(titleTextColor(index, text, header, isVAHK))
                                width(columnWidth())
                                height(titleHeight())
                                gravity(titleGravity(index))
                                singleLine(true)
                                // the second column gets a badge colored by the change
                                if (index == 1) {
                                    // Stays 0.0 when the text is empty, equals placeholderText(),
                                    // or the related security lacks prevClose or lastDone, so the
                                    // badge is colored for zero change.
                                    var change = 0.0
                                    if (header.needBackground) {
                                        if (text.isNotEmpty() && text != placeholderText()) {
                                            // Strips every character listed in the pattern, such
                                            // as plus, percent and the K, B and M suffixes, before
                                            // parsing; a minus sign is kept, so "+1.25%" parses as
                                            // 1.25 and "-0.8%" as -0.8.
                                            change = NumberUtils.parseDouble(
                                                Regex("[+%KBM\u5341\u767e\u5343\u4e07\u4ebf\u842c\u5104]").replace(text, "")
                                            )
                                        }
                                    } else {
                                        // Headers without needBackground take the change from the
                                        // related security's prevClose and lastDone instead of
                                        // from the shown text.
                                        val field = adrSecurity()?.field
                                        if (field != null && field.prevClose.isNotEmpty() && field.lastDone.isNotEmpty()) {
                                            change = QuoteCenterUtils.getChangeRate(field.prevClose, field.lastDone)
                                        }
                                    }
                                    // The cast holds because the background getter only ever
                                    // returns a GradientDrawable or null, and the safe call skips
                                    // it when null.
                                    backgroundDrawable(this@QuoteHeaderLayer.background?.apply {
                                        (this as GradientDrawable).setColor(
                                            TrendColors.colorByValue(change, WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE, isVAHK)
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
                                    // Quote-change headers use marketQuoteChangeTexts(), all
                                    // others marketChangeTexts(); both results must hold at least
                                    // two entries, a label and a tag.
                                    val texts = if (header != WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE && header != WatchListHeaderData.HEADER_DATA_OPTIONS_QUOTE_CHANGE) marketChangeTexts() else marketQuoteChangeTexts()
                                    Text(texts[0]) {
                                        textSize(subTextSize())
                                        width(45.dp())
                                        height(subTitleHeight())
                                        textColor(resColor(R.color.text_color_2))
                                        gravity(subTitleGravity())
                                        padding(3.dp())
                                        singleLine(true)
                                    }
                                    // isTrading() swaps the colors passed to createDrawable and
                                    // the tag's text color, so the tag looks different while
                                    // trading and outside it.
                                    val tradeTextColor = if (isTrading()) R.color.front_bg_color_1 else R.color.common_color_level_2
                                    val tradeBackground = DrawableUtils.createDrawable(
                                        if (isTrading()) R.color.text_color_3 else R.color.transparent,
                                        0.5f.dpToPx(),
                                        if (!isTrading()) R.color.text_color_3 else 0,
                                        0f
                                    )
                                    Text(texts[1]) {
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
                                // adr is non-null here because showRelateStock requires its text
                                // to be non-empty; the sub row is skipped when the data center has
                                // no security for it.
                                val security = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                                if (security != null) {
                                    Row({
                                        gravity(64)
                                        height(subTitleHeight())
                                    }) {
                                        // Same mapping as the market-price row, with the condition
                                        // written the other way round: quote-change headers use
                                        // adrQuoteChangeTexts(security).
                                        val texts = if (header == WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE || header == WatchListHeaderData.HEADER_DATA_OPTIONS_QUOTE_CHANGE) adrQuoteChangeTexts(security) else adrChangeTexts(security)
                                        Text(texts[0]) {
                                            textSize(subTextSize())
                                            width(45.dp())
                                            textColor(resColor(R.color.text_color_2))
                                            gravity(subTitleGravity())
                                            padding(3.dp())
                                            singleLine(true)
                                        }
                                        Text(texts[1]) {
                                            textSize(tagTextSize())
                                            width(tagWidth())
                                            height(14.dp())
                                            textColor(resColor(R.color.common_color_level_2))
                                            gravity(64)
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
                        // Last-done headers show plain stacked texts rather than label-and-tag
                        // rows.
                        Column({
                            width(columnWidth())
                            gravity(68)
                            // Uses -2f when there are no sub rows and -1f otherwise, unlike the
                            // fullHeight() branch above.
                            height(if (!showMarketPrice && !showRelateStock) -2f else -1f)
                        }) {
                            val topText = valueText(header)
                            // Looked up even when showRelateStock is false, but only read under
                            // showRelateStock below.
                            val security = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                            val marketPrice = marketPriceText()
                            // Falls back to an empty text when the security or its field is
                            // missing.
                            val lastDone = security?.field?.lastDone ?: ""
                            Text(topText) {
                                textSize(titleTextSize())
                                textColor(titleTextColor(index, topText, header, isVAHK))
                                width(columnWidth())
                                // The title takes the full column height when there are no sub
                                // rows, otherwise it shares the column with them.
                                height(if (!showMarketPrice && !showRelateStock) fullHeight() else titleHeight())
                                gravity(titleGravity(index))
                                singleLine(true)
                                if (index == 1) {
                                    // Colored from the quote-change header's value text rather
                                    // than this column's own last-done text.
                                    backgroundDrawable(this@QuoteHeaderLayer.background?.apply {
                                        val quoteChange = WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
                                        (this as GradientDrawable).setColor(
                                            TrendColors.colorByText(valueText(quoteChange), quoteChange, isVAHK)
                                        )
                                    })
                                    onClick(clickAction)
                                }
                            }
                            if (showMarketPrice) {
                                Text(marketPrice) {
                                    textSize(subTextSize())
                                    textColor(resColor(R.color.text_color_2))
                                    width(columnWidth())
                                    height(subTitleHeight())
                                    gravity(subTitleGravity())
                                    singleLine(true)
                                }
                            }
                            // Both conditions are needed: the relation may be enabled while the
                            // data center has no security loaded.
                            if (showRelateStock && security != null) {
                                Text(lastDone) {
                                    textSize(subTextSize())
                                    textColor(resColor(R.color.text_color_2))
                                    width(columnWidth())
                                    height(subTitleHeight())
                                    gravity(subTitleGravity())
                                    singleLine(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while scope is null.
     */
    private val clickListener: () -> Unit = {
        scope?.onHeaderClick()
    }

    override fun titleTextColor(
        index: Int,
        text: String,
        type: WatchListHeaderData,
        isVAHK: Boolean
    ): Int {
        // Index 1 is white outside sort mode so it reads against the colored badge; in sort mode
        // there is no badge, so the base color is used.
        return when (index) {
            1 -> {
                if (isSortMode) {
                    super.titleTextColor(index, text, type, isVAHK)
                } else {
                    Color.WHITE
                }
            }
            else -> super.titleTextColor(index, text, type, isVAHK)
        }
    }
}
