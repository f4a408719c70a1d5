package com.melritec.common.utils.track

/** The page and position that exposure (impression) events of lists carry. */
object ExposureTracker {
    var page: String? = null
        private set
    var position: String? = null
        private set

    fun setPage(page: String?) {
        this.page = page
    }

    fun setPosition(position: String?) {
        this.position = position
    }

    fun reset() {
        page = null
        position = null
    }
}
