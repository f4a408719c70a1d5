package com.melritec.common.events

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Which page is in front: pages report when they become visible and when they stop being visible.
 */
object EventManager {

    private var visiblePage: WeakReference<Activity>? = null

    @Synchronized
    fun onPageVisible(page: Activity, visible: Boolean) {
        if (visible) {
            visiblePage = WeakReference(page)
        } else if (visiblePage?.get() === page) {
            visiblePage = null
        }
    }

    @Synchronized
    fun getVisiblePage(): Activity? = visiblePage?.get()
}
