package com.melritec.libnews.feature.live.viewmodel

import android.graphics.Color

/** The avatar colours of a live's speakers, given in turn as new speakers appear. */
object SpeakerPalette {

    private val colors = intArrayOf(
        Color.parseColor("#FF1F6FEB"), Color.parseColor("#FFF5A623"), Color.parseColor("#FF7B61FF"),
        Color.parseColor("#FF19B36B"), Color.parseColor("#FFE8484D"), Color.parseColor("#FF00A3BF"),
    )

    /** The colour at this position, round the palette; null for a negative position. */
    fun valueAt(position: Int): Int? = if (position < 0) null else colors[position % colors.size]
}
