package com.melritec.android.mdcomment.export.util

import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.common.utils.track.TrackUtils

/** Clicks on and exposures of posts in lists, written to the track log with the page, position and security. */
object ArticleTrack {
    fun trackClick(article: Article, page: String?, element: String?, position: Int = -1, counterId: String? = null) {
        TrackUtils.trackEvent("content_click", page, element ?: article.id, position.toString(), counterId)
    }

    fun trackExposure(article: Article, page: String?, element: String?, position: Int = -1, counterId: String? = null) {
        TrackUtils.trackEvent("content_exposure", page, element ?: article.id, position.toString(), counterId)
    }
}
