package uf

/** A page that shows refreshable data: the member pulls it again, or it redraws when data came (meta: the data changed). */
interface Refreshable {
    fun pullToRefresh()

    fun refresh(meta: Boolean)
}
