/*
 * Switches a GuideHost's tip between the year-to-date change and today's change every 5 s on a
 * shared handler. The constructor shows the year-to-date tip at once. start runs a tick
 * immediately, and each tick reposts itself; stop removes the pending tick. The host is held
 * weakly, and once it is gone the ticks stop.
 */
package com.melritec.android.mdcomment.export.uilib.widget

import android.graphics.Rect
import com.melritec.android.mdcomment.export.R
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.DensityUtils
import java.lang.ref.WeakReference

class ChgSwitcher(
    callback: GuideHost,
    thisYearChg: String,
    todayChg: String,
) {

    private var running = false
    private val intervalMillis = 5000L
    private val yearType = 1

    private val todayType = 2

    // Alternates between the year-to-date and today's change on every tick
    private val tickRunnable = object : Runnable {
        override fun run() {
            // Reads currentType before it is toggled, so the first tick after start shows the year
            // text, as the constructor did.
            refreshText()
            if (callbackRef.get() == null) {
                running = false
                return
            }
            // Toggles the type: 1 % 2 = 1, then +1 gives 2; 2 % 2 = 0, then +1 gives 1.
            currentType %= 2
            currentType++
            ThreadUtils.handler.postDelayed(this, intervalMillis)
        }
    }

    private var currentType = yearType

    private val callbackRef: WeakReference<GuideHost>

    private val yearChgText: String

    private val todayChgText: String

    private val visibleRect: Rect

    /**
     * The rectangle starts at the full screen size and is passed to the host's visibility check on
     * each refresh.
     */
    init {
        callbackRef = WeakReference(callback)
        yearChgText = thisYearChg
        todayChgText = todayChg
        visibleRect = Rect(
            0, 0,
            DensityUtils.getScreenWidth(callback.getContext()),
            DensityUtils.getScreenHeight(callback.getContext())
        )
        val label = callback.getContext().resources.getString(R.string.stock_group_share_year_to_now)
        val chg = thisYearChg
        callback.showTip(label, chg)
    }

    private fun refreshText(){
        val callback = callbackRef.get()
        if (callback != null) {
            val resources = callback.getContext().resources
            val isVisible = callback.getLocalVisibleRect(visibleRect)
            // When the host is not visible, the text is left as it is, but the tick still toggles
            // and reposts.
            if (!isVisible) {
                return
            }
            val label = resources.getString(
                if (currentType == yearType) {
                    R.string.stock_group_share_year_to_now
                } else {
                    R.string.stock_list_group_quote_day_up_down_title
                }
            )
            val chg = if (currentType == yearType) {
                yearChgText
            } else {
                todayChgText
            }
            callback.showTip(label, chg)
            callback.show()
        } else {
            // Removes pending ticks once the host is gone. The current tick then sees null, sets
            // running to false and does not repost.
            ThreadUtils.handler.removeCallbacks(tickRunnable)
        }
    }

    fun stop() {
        if (!running) {
            return
        }
        running = false
        ThreadUtils.handler.removeCallbacks(tickRunnable)
    }
    fun start() {
        if (running) {
            return
        }
        running = true
        // Clearing first keeps a second chain of ticks from running alongside this one.
        ThreadUtils.handler.removeCallbacks(tickRunnable)
        tickRunnable.run()
    }

}
