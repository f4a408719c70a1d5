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

    /** The member hides (blur true) or shows the amounts on a page: kept, and the page's listeners are told whether they show. */
    @JvmStatic
    fun saveBlurState(key: String?, blur: Boolean) {
        BlurPageStore.setShowAmount(!blur)
        listeners[key]?.forEach { it(!blur) }
    }

    /** The keys of the portfolio card's figures in the vendor's blur groups (VendorUtils.wealthBlurGroup). */
    @JvmStatic
    fun holdProfitKey(): String = "hold_profit"

    @JvmStatic
    fun todayIncomeKey(): String = "today_income"

    /** What a hidden amount shows. */
    @JvmStatic
    fun maskText(): String = "****"
}
