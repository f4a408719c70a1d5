package com.melritec.common.utils.track

/**
 * The exposures a list reported: each item once while it stays in view (remove lets it report
 * again). The page and position that the exposure events of lists carry are shared (companion).
 */
class ExposureTracker {
    private val reported = HashSet<String>()

    fun add(item: ExposureItem) {
        if (reported.add(item.key)) item.report()
    }

    fun remove(key: String) {
        reported.remove(key)
    }

    companion object {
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
}

/** An item's exposure: its key in the list and how it is reported. */
class ExposureItem(val key: String, val report: () -> Unit)
