/*
 * Extensions that put styled, sized and clickable spans on TextView text. Keyword helpers find
 * words with indexOf and attach ForegroundColorSpan subclasses. Click helpers attach ClickableSpan
 * objects that run the callback and then report the view click to SensorsDataAutoTrackHelper.
 * setSpannedText and setClickableSegments hand their styling to SpanBuild, SegmentBuild and
 * SpanBuildSpan. ellipsizeText trims text to maxLines once a layout exists, and ellipsizeOnLayout
 * or postEllipsize schedule it. Most setters taking msg fall back to the view's current text when
 * msg is empty. Clickable text only gets taps once movementMethod is a LinkMovementMethod, which
 * the click setters assign.
 */
package com.melritec.common.kotlin.extends_

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.melritec.core.uitls.StringUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Only the first occurrence of each target is coloured, and empty or missing targets are skipped.
 * The text is replaced even when sourceText is empty.
 */
fun TextView.colorSubstrings(@ColorInt color: Int, sourceText: String, vararg strings: String) {
    val spannable = SpannableString(sourceText)
    if (!StringUtils.isEmpty(sourceText) && strings.isNotEmpty()) {
        strings.forEach { target ->
            if (StringUtils.isEmpty(target)) return@forEach
            val start = sourceText.indexOf(target)
            if (start == -1) return@forEach
            val end = start + target.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    text = spannable
}


/**
 * @param builds  每个构建块对应一个占位字符上的可点击片段
 */
fun TextView.setClickableSegments(builds: List<SegmentBuild.() -> Unit>) {
    // An empty list clears the text. Otherwise every build gets one "P" placeholder character:
    // three builds give "PPP" with spans at [0,1), [1,2) and [2,3).
    val segmentSize = builds.size
    if (segmentSize == 0) {
        this.text = ""
        return
    }

    // 构建占位符字符串
    val placeholder: String
    val placeholderBuilder = StringBuilder()
    repeat(segmentSize) { placeholderBuilder.append("P") }
    placeholder = placeholderBuilder.toString()

    val span = SpannableString(placeholder)

    // 为每个片段设置独立样式
    var segmentIndex = 0
    builds.forEach { configure ->
        val start = segmentIndex
        val end = segmentIndex + 1
        // Each segment is configured on its own fresh SegmentBuild, so segments share no settings.
        val newBuild = SegmentBuild()
        configure(newBuild)

        val spanExt = SpanBuildSpan(newBuild)
        span.setSpan(spanExt, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        segmentIndex++
    }

    text = span
    // LinkMovementMethod is required so clickable spans inside the segments receive touches.
    movementMethod = LinkMovementMethod()
}


/**
 * 以可变参数形式设置多个可点击片段
 */
fun TextView.setClickableSegmentsArray(vararg builds: SegmentBuild.() -> Unit) {
    this.setClickableSegments(builds.toList())
}


/**
 * 可复用的 SetSpannedText
 */
fun TextView.resetSpannedText(block: SpanBuild.() -> Unit) {
    this.text = ""
    this.setSpannedText(block)
}


/**
 * 设置TextView SetSpannedText
 */
fun TextView.setSpannedText(block: SpanBuild.() -> Unit) {
    // initTextSize runs before block, so the block already sees the view's current textSize in
    // pixels, as TextView.getTextSize returns it.
    val spanBuild = SpanBuild().apply {
        initTextSize(this@setSpannedText.textSize)
    }.apply(block)

    val builder = SpannableStringBuilder()
    // Pieces are appended in spanList order, and SpannableStringBuilder.append keeps the spans
    // they carry.
    for (charSequence in spanBuild.spanList()) {
        builder.append(charSequence)
    }

    text = builder

    // The movement method is only replaced when a clickable piece exists; otherwise the view keeps
    // its previous one.
    if (spanBuild.hasClickSpan()) {
        movementMethod = LinkMovementMethod()
    }
}


/**
 * The line offsets come from the view's current layout but are applied to spannable, so spannable
 * should be the text that was laid out. With no layout the line count is 0, and nothing happens
 * for a positive maxLines.
 */
fun ellipsizeText(textview: TextView, spannable: SpannableStringBuilder) {
    val layout = textview.layout
    val currentLineCount = layout?.lineCount ?: 0

    if (currentLineCount >= textview.maxLines) {
        // Because currentLineCount >= maxLines here, the minOf resolves to maxLines - 1. For
        // example, with maxLines 2 and three laid-out lines, line index 1 is the last kept line.
        val lastLineStart = layout?.getLineStart(minOf(currentLineCount, textview.maxLines) - 1) ?: 0
        val lastLineEnd = layout?.getLineEnd(minOf(currentLineCount, textview.maxLines) - 1) ?: 0
        try {
            val line =
                SpannableStringBuilder(spannable.subSequence(lastLineStart, lastLineEnd))
            val paintWidth: Float = textview.paint.measureText(line, 0, line.length)
            val width: Int = textview.width
            String.format(
                "paintWidth:%s,width:%s,content:%s", paintWidth, width, line
            )
            // The last line is shortened when its width exceeds the view width minus 5dp minus the
            // width of "...". It is then cut by three characters and "..." is appended as plain
            // text, so that line carries no spans; otherwise the text is cut at the end of the
            // last allowed line.
            if (paintWidth > width - dpToPx(5) - textview.paint.measureText("...")) {
                val newLastLine = line.subSequence(0, line.length - 3).toString() + "..."
                textview.text = SpannableStringBuilder(
                    spannable.subSequence(
                        0, lastLineStart
                    )
                ).append(
                    newLastLine
                )
            } else {
                textview.text = SpannableStringBuilder(spannable.subSequence(0, lastLineEnd))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


fun TextView.ellipsizeOnLayout(spannable: SpannableStringBuilder) {
    this.viewTreeObserver?.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            ellipsizeText(this@ellipsizeOnLayout, spannable)
            // The listener removes itself, so the ellipsis is applied once, after the first global
            // layout.
            this@ellipsizeOnLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}


fun TextView.postEllipsize(spannable: SpannableStringBuilder) {
    viewTreeObserver
    // post runs on the UI thread after pending work such as layout, so textview.layout is usually
    // set by then.
    post {
        ellipsizeText(this, spannable)
    }
}

/**
 * 展示带颜色的字符。
 *
 * @param color 关键字颜色资源。
 * @param bold 是否加粗。
 * @param textRes 格式化资源，eg：非常感激您对我们公司的%s的关注与支持。
 * @param contents 被包裹的关键字。
 */
fun TextView.setFormattedColoredText(
    @ColorRes color: Int,
    bold: Boolean = false,
    @StringRes textRes: Int, vararg contents: String
) {
    // The resource is formatted first, and each content's first occurrence in the result is
    // coloured. If the same word also appears earlier in the template, that earlier spot gets the
    // colour instead.
    val finalText = context.getString(textRes, *contents)

    val spannableString = SpannableString(finalText)
    contents.forEach { word ->
        val index = finalText.indexOf(word)
        val length = word.length
        val end = index + length

        if (index != -1) {
            val spanColor = resColor(color)
            spannableString.setSpan(object : ForegroundColorSpan(spanColor) {
                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    // Bold is applied as fake bold on the paint after the colour is set.
                    tp.isFakeBoldText = bold
                }
            }, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannableString
}


/**
 * 高亮关键字
 *@param msg:文本
 *@param key:关键字
 *@param color:color
 *@param ignoreCase：true 表示忽略大小写 false区分大小写（默认false）
 */
fun TextView.highlightKeyword(
    msg: String? = "", key: String,
    @ColorInt color: Int, ignoreCase: Boolean = false
) {

    if (TextUtils.isEmpty(msg)) {
        text = ""
        return
    }

    if (TextUtils.isEmpty(key)) {
        text = msg
        return
    }

    val spannableString = SpannableString(msg)
    var startIndex = 0
    // The search restarts after each match, so matches never overlap: "aaa" with key "aa" colours
    // only [0,2).
    while (startIndex != -1) {
        startIndex = spannableString.indexOf(key, startIndex, ignoreCase)
        if (startIndex != -1) {
            spannableString.setSpan(
                object : ForegroundColorSpan(color) {},
                startIndex,
                startIndex + key.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            startIndex += key.length
        }
    }
    text = spannableString
}

/**
 * @param color  color
 * @param start  start
 * @param end     结束位置
 * @param underline     是否下划线
 * @param callback     成功回调
 */
fun SpannableString.setClickableSpan(
    @ColorInt color: Int, start: Int, end: Int, underline: Boolean = false,
    callback: () -> Unit
) {
    this.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so ClickableSpan's default link colour and underline are
            // replaced by the given colour and underline flag.
            ds.color = color
            ds.isUnderlineText = underline
        }

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // The callback runs before the click is reported for tracking.
            callback.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * @param msg 文本
 * @param color  文本颜色
 * @param start  点击开始位置
 * @param end   点击结束位置
 * @param underline     是否下划线,默认无下划线
 * @param flag     span生效属性,默认文本左右不能同时生效,Spannable#SPAN_EXCLUSIVE_EXCLUSIVE
 * @param callback     成功回调
 */
fun TextView.setClickableText(
    msg: String = "", @ColorInt color: Int, start: Int, end: Int, underline: Boolean = false,
    flag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, callback: () -> Unit
) {
    val text = if (TextUtils.isEmpty(msg)) {
        this.text
    } else {
        msg
    }

    val ss = SpannableString(text)
    val clickSpan = object : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            callback.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline//下划线
        }
    }
    // start and end must lie within the chosen text, or setSpan throws IndexOutOfBoundsException.
    ss.setSpan(clickSpan, start, end, flag)

    movementMethod = LinkMovementMethod()
    this.text = ss
}


/**
 * @param color  color
 * @param start  start
 * @param end     结束位置
 * @param bold     粗体
 */
fun SpannableString.setBoldColorSpan(
    @ColorInt color: Int, start: Int, end: Int, bold: Boolean = false
) {
    this.setSpan(object : ForegroundColorSpan(color) {
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = bold
            // Bold is set before super applies the foreground colour.
            super.updateDrawState(ds)
        }

    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * 设置文本颜色及粗体，end 为 -1 时到文本末尾
 */
fun TextView.setBoldColorText(
    msg: String = "",
    @ColorInt color: Int,
    start: Int,
    end: Int = -1,
    bold: Boolean = false
) {
    val text = if (TextUtils.isEmpty(msg)) {
        this.text
    } else {
        msg
    }
    val ss = SpannableString(text)
    val foregroundColorSpan = object : ForegroundColorSpan(color) {
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = bold
            super.updateDrawState(ds)
        }

    }
    // Passing end = -1 spans to the text end: "Hello" with start 2 becomes [2,5).
    val end = if (end == -1) {
        ss.toString().length
    } else {
        end
    }
    ss.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = ss
}


/**
 * @param range  range
 * @param color  color
 * @param bold     粗体
 */
fun TextView.setBoldColorRanges(
    msg: String = "",
    @ColorInt color: Int,
    range: Array<IntArray>,
    bold: Boolean = false
) {
    val text = if (TextUtils.isEmpty(msg)) {
        this.text
    } else {
        msg
    }

    val ss = SpannableString(text)
    range.forEach {
        // Each range gets its own span instance, because calling setSpan again with the same
        // object only moves it.
        val foregroundColorSpan = object : ForegroundColorSpan(color) {
            override fun updateDrawState(ds: TextPaint) {
                ds.isFakeBoldText = bold
                super.updateDrawState(ds)
            }
        }
        // Each IntArray supplies start at index 0 and end at index 1.
        ss.setSpan(
            foregroundColorSpan, it[0], it[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = ss
}


/**
 * 提示 span 的位置
 */
const val LOCATION_TOP = 1
/**
 * These values are passed to TipsSpan as its location; setTipsSpan defaults to LOCATION_BOTTOM.
 */
const val LOCATION_CENTER = 2
const val LOCATION_BOTTOM = 3

fun TextView.setTipsSpan(tips: String = "", size: Float, location: Int = LOCATION_BOTTOM) {
    // A trailing space is added and TipsSpan covers only that character: "abc" becomes "abc " with
    // the span at [3,4). The string template also drops any spans on the existing text.
    val span = SpannableString("$text ")
    span.setSpan(
        TipsSpan(tips, size, location),
        this.text.length,
        this.text.length + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = span
}


/**
 * 设置字体大小，文本颜色，加粗
 */
fun TextView.setAbsoluteSizeText(
    msg: String = "",
    size: Float,
    start: Int,
    end: Int,
    bold: Boolean = false,
    @ColorRes colorRes: Int = 0
) {
    val text = if (TextUtils.isEmpty(msg)) {
        this.text
    } else {
        msg
    }
    val ss = SpannableString(text)
    // size.toInt() truncates, so 12.9 becomes 12, and AbsoluteSizeSpan(int) treats it as pixels. A
    // colorRes of 0 keeps the paint's colour; otherwise the colour is resolved on every draw.
    val absoluteSizeSpan = object : AbsoluteSizeSpan(size.toInt()) {
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = bold
            if (colorRes != 0) {
                ds.color = resColor(colorRes)
            }
            super.updateDrawState(ds)
        }
    }
    ss.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = ss
}
