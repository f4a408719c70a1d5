package com.melritec.watchlist.ui.widget.draw.layer

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import com.melritec.android.mdaccount.export.entity.WatchListHeaderData
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.floatDp
import com.melritec.common.kotlin.extends_.toColor
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberUtils
import com.melritec.watchlist.R
import com.melritec.watchlist.export.widget.draw.DrawDsl.LayoutScope
import com.melritec.watchlist.ui.widget.TrendColors

class QuoteHeaderLayer : HeaderRowLayer() {
    override fun getColumnWidth(index: Int): Int {
        // Column 1 gets 64 only outside sort mode. In sort mode the base width applies.
        return if (index == 1 && !isSortMode) {
            64
        } else super.getColumnWidth(index)
    }

    override fun getClickAction(): (() -> Unit)? {
        // Null in sort mode, so the badge onClick calls receive no action.
        return clickListener.takeIf { !isSortMode }
    }

    override fun getBackground(): Drawable? {
        // No badge in sort mode. Otherwise this is a fresh, uncolored rounded rectangle on each
        // call.
        if (isSortMode) return null
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = 2.dp()
        }
    }

    override val content: LayoutScope.() -> Unit get() = contentBuilder

    /**
     * The lambda is built once and handed out by content on every access. Each run starts with
     * clear(), and the other values are read at run time, so every run reflects the current mode
     * and settings.
     */
    private val contentBuilder: LayoutScope.() -> Unit = {
        clear()

        val isVAHK = QuoteCenterUtils.isVAHK(queried)
        val showMarketPrice = isShowMarketPrice
        val adr = this@QuoteHeaderLayer.adr
        val showRelateStock = !TextUtils.isEmpty(adr?.toString()) && settings.isShowRelateStock()

        Row({
            layoutGravity(64)
            spacing(12.dp())
            // dpoHalf is used only when both sub rows are shown.
            layoutHeight(if (showMarketPrice && showRelateStock) dpoHalf else defaultRowHeight)
        }) {
            // Null headers are skipped, but index still counts them, so index 1 always means the
            // second slot of data.
            data.forEachIndexed { index, header ->
                if (header != null) {
                    val text = getHeaderText(header)
                    // Last-done headers use the else branch. There the market price and the
                    // related stock's last done are plain lines, not label-and-tag rows.
                    if (header != WatchListHeaderData.HEADER_DATA_LASTDONE && header != WatchListHeaderData.HEADER_DATA_OPTIONS_LASTDONE) {
                        Column({
                            layoutWidth(width)
                            // A fixed cellHeight applies only when no sub row follows. Otherwise
                            // -1f is passed.
                            layoutHeight(if (!showMarketPrice && !showRelateStock) cellHeight else -1f)
                            layoutGravity(68)
                        }) {
                            Text(text) {
                                fontSize(textSize)
                                fontColor(getTextColor(index, text, header, isVAHK))
                                layoutWidth(width)
                                layoutHeight(textHeight)
                                textGravity(getColumnWidth(index))
                                singleLine(true)
                                // the second column gets a badge colored by the change
                                if (index == 1) {
                                    // Stays 0.0 when the text is empty or the placeholder, or when
                                    // prevClose or lastDone is missing. The badge then takes the
                                    // trend color for zero change.
                                    var change = 0.0
                                    if (header.needBackground) {
                                        if (text.isNotEmpty() && text != placeholderText) {
                                            // Strips "+", "%", the K/B/M suffixes and the listed
                                            // unit characters, keeping the minus sign, so "+1.25%"
                                            // parses to 1.25 and "-3.4%" parses to -3.4.
                                            change = NumberUtils.parseDouble(
                                                Regex("[+%KBM\u5341\u767e\u5343\u4e07\u4ebf\u842c\u5104]").replace(text, "")
                                            )
                                        }
                                    } else {
                                        val field = currentSecurity?.field
                                        if (field != null && field.prevClose.isNotEmpty() && field.lastDone.isNotEmpty()) {
                                            change = DecimalMath.changeRate(field.lastDone, field.prevClose)
                                        }
                                    }
                                    // getBackground() returns a new drawable on each call, so
                                    // setColor here never tints another cell. In sort mode it
                                    // returns null, which skips both the cast and the badge.
                                    background(this@QuoteHeaderLayer.getBackground()?.apply {
                                        (this as GradientDrawable).setColor(
                                            TrendColors.getTrendColor(change, WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE, isVAHK)
                                        )
                                    })
                                    onClick(getClickAction())
                                }
                            }
                            if (showMarketPrice) {
                                Row({
                                    layoutGravity(64)
                                    layoutHeight(subTextHeight)
                                }) {
                                    // tradeTexts must hold at least two entries: a label, then the
                                    // tag text.
                                    val texts = tradeTexts
                                    Text(texts[0]) {
                                        fontSize(subTextSize)
                                        layoutWidth(45.dp())
                                        layoutHeight(subTextHeight)
                                        fontColor(R.color.text_color_2.toColor())
                                        textGravity(subTextGravity)
                                        textPadding(3.dp())
                                        singleLine(true)
                                    }
                                    // When highlighted, the tag gets a solid fill and no stroke
                                    // color (0). Otherwise it is transparent with a stroke.
                                    val tradeTextColor = if (isTradeHighlighted) R.color.front_bg_color_1 else R.color.common_color_level_2
                                    val tradeBackground = DrawableUtils.createDrawable(
                                        solidColor = if (isTradeHighlighted) R.color.text_color_3 else R.color.transparent,
                                        strokeWidth = 0.5f.floatDp(),
                                        strokeColor = if (!isTradeHighlighted) R.color.text_color_3 else 0
                                    )
                                    Text(texts[1]) {
                                        fontSize(tagTextSize)
                                        layoutWidth(tagWidth)
                                        layoutHeight(14.dp())
                                        fontColor(tradeTextColor.toColor())
                                        textGravity(64)
                                        background(tradeBackground)
                                        singleLine(true)
                                    }
                                }
                            }
                            if (showRelateStock) {
                                // showRelateStock already requires a non-empty adr string, so the
                                // "" fallback is not reached here.
                                val security = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                                // If no security is known for adr, the row is left out and the
                                // column keeps its -1f height.
                                if (security != null) {
                                    Row({
                                        layoutGravity(64)
                                        layoutHeight(subTextHeight)
                                    }) {
                                        // getAdrTexts must return at least two entries, like
                                        // tradeTexts.
                                        val texts = getAdrTexts(security)
                                        Text(texts[0]) {
                                            fontSize(subTextSize)
                                            layoutWidth(45.dp())
                                            fontColor(R.color.text_color_2.toColor())
                                            textGravity(subTextGravity)
                                            textPadding(3.dp())
                                            singleLine(true)
                                        }
                                        Text(texts[1]) {
                                            fontSize(tagTextSize)
                                            layoutWidth(tagWidth)
                                            layoutHeight(14.dp())
                                            fontColor(R.color.common_color_level_2.toColor())
                                            textGravity(64)
                                            background(
                                                DrawableUtils.createDrawable(
                                                    radius = 0.dp(),
                                                    strokeColor = R.color.text_color_3,
                                                    strokeWidth = 0.5f.floatDp()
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
                            layoutWidth(width)
                            layoutGravity(68)
                            // Uses -2f when there are no sub rows and -1f otherwise, unlike the
                            // cellHeight branch above.
                            layoutHeight(if (!showMarketPrice && !showRelateStock) -2f else -1f)
                        }) {
                            val topText = getHeaderText(header)
                            val security = QuoteDataCenter.getInstance().getSecurity(adr?.toString() ?: "")
                            val marketPrice = marketPriceText
                            // Only shown when security is non-null, so the "" fallback never
                            // reaches the screen.
                            val lastDone = security?.field?.lastDone ?: ""
                            Text(topText) {
                                fontSize(textSize)
                                fontColor(getTextColor(index, topText, header, isVAHK))
                                layoutWidth(width)
                                layoutHeight(if (!showMarketPrice && !showRelateStock) cellHeight else textHeight)
                                textGravity(getColumnWidth(index))
                                singleLine(true)
                                if (index == 1) {
                                    // The last-done column's badge takes its color from the
                                    // quote-change header text, not from its own price text.
                                    background(this@QuoteHeaderLayer.getBackground()?.apply {
                                        val quoteChange = WatchListHeaderData.HEADER_DATA_QUOTE_CHANGE
                                        (this as GradientDrawable).setColor(
                                            TrendColors.getTextTrendColor(getHeaderText(quoteChange), quoteChange, isVAHK)
                                        )
                                    })
                                    onClick(getClickAction())
                                }
                            }
                            if (showMarketPrice) {
                                Text(marketPrice) {
                                    fontSize(subTextSize)
                                    fontColor(R.color.text_color_2.toColor())
                                    layoutWidth(width)
                                    layoutHeight(subTextHeight)
                                    textGravity(subTextGravity)
                                    singleLine(true)
                                }
                            }
                            if (showRelateStock && security != null) {
                                Text(lastDone) {
                                    fontSize(subTextSize)
                                    fontColor(R.color.text_color_2.toColor())
                                    layoutWidth(width)
                                    layoutHeight(subTextHeight)
                                    textGravity(subTextGravity)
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

    override fun getTextColor(
        index: Int,
        text: String,
        type: WatchListHeaderData,
        isVAHK: Boolean
    ): Int {
        return when (index) {
            1 -> {
                if (isSortMode) {
                    super.getTextColor(index, text, type, isVAHK)
                } else {
                    // White text sits on the trend-colored badge. Sort mode has no badge, so it
                    // keeps the base color.
                    Color.WHITE
                }
            }
            else -> super.getTextColor(index, text, type, isVAHK)
        }
    }
}
