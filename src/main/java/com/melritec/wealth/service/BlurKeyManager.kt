package com.melritec.wealth.service

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/** The hide-amounts switch by page: a page's key (its screen), and who on that page is told when the member turns it. */
object BlurKeyManager {
    private val listeners = HashMap<String, CopyOnWriteArrayList<(Boolean) -> Unit>>()

    @JvmStatic
    fun getPageKey(view: View): String = view.context.javaClass.name

    @JvmStatic
    fun addListener(key: String?, listener: (Boolean) -> Unit) {
        if (key != null) listeners.getOrPut(key) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(key: String?, listener: (Boolean) -> Unit) {
        listeners[key]?.remove(listener)
    }

    /** The member shows (true) or hides the amounts on a page: kept, and the page's listeners are told. */
    @JvmStatic
    fun saveBlurState(key: String?, show: Boolean) {
        BlurPageStore.setShowAmount(show)
        listeners[key]?.forEach { it(show) }
    }
}
