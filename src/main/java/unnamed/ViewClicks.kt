@file:JvmName("ViewClicks")

package unnamed

import android.os.SystemClock
import android.view.View

/** Clicks the view, dropping a tap that comes less than [interval] ms after the last one it took. */
fun View.throttleClick(interval: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}
