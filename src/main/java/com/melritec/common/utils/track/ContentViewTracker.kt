package com.melritec.common.utils.track

/** The content on screen (page, id, type) that content-view events carry; reset when it leaves. */
object ContentViewTracker {
    var page: String? = null
        private set
    var contentId: String? = null
        private set
    var contentType: String? = null
        private set

    fun setPage(page: String?) {
        this.page = page
    }

    fun setContentId(id: String?) {
        contentId = id
    }

    fun setContentType(type: String?) {
        contentType = type
    }

    fun reset() {
        page = null
        contentId = null
        contentType = null
    }
}
