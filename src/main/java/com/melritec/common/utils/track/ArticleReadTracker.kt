package com.melritec.common.utils.track

import android.os.SystemClock
import com.melritec.common.utils.trackdata.SensorTracker

/** How long and how far an article or post was read, reported when its page closes. */
object ArticleReadTracker {
    private var startAt = 0L

    fun start() {
        startAt = SystemClock.elapsedRealtime()
    }

    /** [percent]: the part of the page seen (0..1 and over); [duration] 0 means since start(). */
    fun trackExit(
        title: String?, id: String?, format: String, percent: Float, author: String, url: String?,
        duration: Long, isVideo: Boolean, refer: String?
    ) {
        val stay = if (duration > 0) duration else SystemClock.elapsedRealtime() - startAt
        SensorTracker.track(
            "article_read", mapOf(
                "title" to (title ?: ""), "id" to (id ?: ""), "format" to format,
                "percent" to "%.2f".format(percent.coerceAtMost(1f)), "author" to author, "url" to (url ?: ""),
                "duration" to stay.toString(), "is_video" to isVideo.toString(), "refer" to (refer ?: "")
            )
        )
    }
}
