package visibility

/** Told when an item of a list comes into view or leaves it (for exposure events), with its position if known. */
abstract class CommonVisibleListener<T> {
    abstract fun onVisibilityChanged(position: Int?, data: T, visible: Boolean)
}
