@file:JvmName("ViewVisibility")

package unnamed

import android.os.SystemClock
import android.view.View

/** Shown when [visible], else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setViewVisible")
fun setVisible(view: View?, visible: Boolean) {
    view?.setVisible(visible)
}

/** Takes the view out of its parent, if it has one. */
fun View.removeFromParent() {
    (parent as? android.view.ViewGroup)?.removeView(this)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibleIf(visible: Boolean) = setVisible(visible)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun showViews(vararg views: View?) = views.forEach { it?.visible() }

fun hideViews(vararg views: View?) = views.forEach { it?.gone() }

fun goneViews(vararg views: View?) = views.forEach { it?.gone() }

private const val CLICK_INTERVAL_MS = 500L

/** A click listener that ignores a click coming within 500 ms of the last one it let through. */
fun View.onSingleClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= CLICK_INTERVAL_MS) {
            last = now
            action(it)
        }
    }
}

fun View.setThrottledClick(action: (View) -> Unit) = onSingleClick(action)

/** A click listener that ignores taps within intervalMs of the last one it let through. */
fun View.setThrottledClick(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}

/** Shows the view (VISIBLE) or takes it away (GONE). */
fun View.showOrHide(show: Boolean) = setVisible(show)

@JvmName("onClickOf")
fun onClick(view: View, action: (View) -> Unit) = view.onSingleClick(action)

/** On screen: attached, visible itself and up its parents, and with some of it inside the window. */
fun View.isViewShown(): Boolean = isShown && getGlobalVisibleRect(android.graphics.Rect())
