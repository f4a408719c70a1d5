package com.melritec.libcomment.ui.fragment

import android.content.Context
import appcontext.AppContextHolder

/** Remembers when each kind of stock group was last chosen, so the chooser can order them. */
class StockGroupSelector {
    companion object {
        private const val PREFS = "comment_stock_group_selector"

        /** Stores the time for the kind; a null time forgets it. */
        fun updateTime(type: String?, time: Long?) {
            val prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            if (time == null) {
                prefs.edit().remove(type).apply()
            } else {
                prefs.edit().putLong(type, time).apply()
            }
        }
    }
}
