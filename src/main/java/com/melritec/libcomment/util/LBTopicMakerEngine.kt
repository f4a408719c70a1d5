/*
 * Turns a post body's markup into a Spannable: hashtags, securities and members are coloured, and
 * the "$" marks around securities are dropped. The hashtag label can be drawn as a rounded chip in
 * front of the text. It also reads the author's stance out of a post's HTML. The label builder
 * builds the body first and then puts the label in front of it, so the body's colour spans still
 * apply.
 */
package com.melritec.libcomment.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import com.melritec.core.uitls.DensityUtils

/**
 * Turns the markup of a post body into text: "#name#" is a hashtag, "$name$" a security and
 * "@name" a member. The display text drops the "$" marks; spans colour the three kinds.
 */
object LBTopicMakerEngine {

    private val markup = Regex("#[^#\\n]+#|\\$[^$\\n]+\\$|@[^\\s@#$]+")

    /**
     * The author's stance on the security in a post's HTML: the data-trend (1 bullish, 2 bearish)
     * of its security link (data-counter-id), else 0.
     */
    @JvmStatic
    fun getStockStatus(html: String?, counterId: String?): Int {
        if (html.isNullOrEmpty() || counterId.isNullOrEmpty()) return 0
        // The id is escaped so that its characters match literally. Only the first tag carrying
        // that exact data-counter-id is examined.
        val link = Regex("<[^>]*data-counter-id=\"" + Regex.escape(counterId) + "\"[^>]*>").find(html)?.value ?: return 0
        // A single digit must sit between the quotes, so data-trend="12" does not match. A 3 is
        // matched but dropped, and both cases give 0.
        return Regex("data-trend=\"(\\d)\"").find(link)?.groupValues?.get(1)?.toInt()?.takeIf { it == 1 || it == 2 } ?: 0
    }

    @JvmStatic
    fun getDisplayText(raw: String?): String {
        // The same as the "$" branch of the markup pattern: "buy $ABC$" becomes "buy ABC", while
        // '#' and '@' markup is kept.
        return raw?.replace(Regex("\\$([^$\\n]+)\\$"), "$1") ?: ""
    }

    @JvmStatic
    fun buildSpannable(context: Context?, content: String?): Spannable {
        val raw = content ?: ""
        val builder = SpannableStringBuilder()
        var last = 0
        for (match in markup.findAll(raw)) {
            // Copies the plain text between the previous match and this one.
            builder.append(raw, last, match.range.first)
            // The security's inner text holds no '$', so trim removes only the two marks. "$ABC$"
            // becomes "ABC", while hashtags and members keep their signs.
            val text = if (match.value.startsWith("$")) match.value.trim('$') else match.value
            val start = builder.length
            builder.append(text)
            builder.setSpan(ForegroundColorSpan(LINK_COLOR), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The range is inclusive, so the next plain text starts one past its end. Example: "hi
            // $ABC$ @bo" gives "hi ABC @bo", with "ABC" and "@bo" coloured.
            last = match.range.last + 1
        }
        builder.append(raw, last, raw.length)
        return SpannableString(builder)
    }

    /** The hashtag as a rounded label (radius and text size in dp) in front of the content. */
    @JvmStatic
    fun buildColoredSpannable(context: Context?, content: String?, radiusDP: Int, hashTag: String?, textSizeDP: Float, @ColorInt hashTagTextColor: Int): Spannable {
        val body = buildSpannable(context, content)
        if (hashTag.isNullOrEmpty()) {
            return body
        }
        // The label comes first, then a space, then the body. Appending the body keeps its colour
        // spans, now shifted past the label.
        val builder = SpannableStringBuilder(hashTag).append(" ").append(body)
        // Both dp values are turned into pixels here. The label span covers only the hashtag's
        // characters, not the space after it.
        builder.setSpan(LabelSpan(DensityUtils.dp2px(radiusDP.toFloat()).toFloat(), DensityUtils.dp2px(textSizeDP).toFloat(), hashTagTextColor),
            0, hashTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableString(builder)
    }

    private const val LINK_COLOR = 0xFF2F6EEB.toInt()

    private class LabelSpan(private val radius: Float, private val textSize: Float, @ColorInt private val color: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // Works on a copy so that the line's shared paint keeps its own text size.
            val p = Paint(paint).also { it.textSize = textSize }
            // The label text's width plus one radius of padding on each side.
            return (p.measureText(text, start, end) + radius * 2).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val p = Paint(paint).also { it.textSize = textSize }
            val width = p.measureText(text, start, end) + radius * 2
            p.color = color
            // Only the background rectangle is drawn with this low alpha.
            p.alpha = 0x26
            canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, p)
            // Setting the colour again also restores its own alpha, so the text is drawn without
            // the background's translucency.
            p.color = color
            canvas.drawText(text, start, end, x + radius, y.toFloat(), p)
        }
    }
}
