package listener

/** Told when an item of a list comes into view (for exposure events), with its position. */
fun interface CommonVisibleListener<T> {
    fun onVisible(item: T, position: Int)
}
