package com.melritec.common.kotlin.extends_

import android.text.Spanned
import android.text.style.ClickableSpan

/**
 * The pieces setSpannedText joins into a text view's text, in order, each with its own spans; the
 * view's text size is the default size.
 */
class SpanBuild {

    var textSize = 0f
        private set
    private val pieces = mutableListOf<CharSequence>()

    fun initTextSize(size: Float) {
        textSize = size
    }

    fun spanList(): List<CharSequence> = pieces

    /** Whether a piece can be clicked (the view then needs a link movement method). */
    fun hasClickSpan(): Boolean = pieces.any {
        it is Spanned && it.getSpans(0, it.length, ClickableSpan::class.java).isNotEmpty()
    }
}

/** One clickable segment of setClickableSegments; no caller in the sources sets one up. */
class SegmentBuild

/** The span over a segment's placeholder character. */
class SpanBuildSpan(val build: SegmentBuild)
