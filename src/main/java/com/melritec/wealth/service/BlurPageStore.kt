package com.melritec.wealth.service

import com.melritec.common.CacheUtils

/** Whether the wealth pages show amounts or hide them behind asterisks (the member's eye switch). */
class BlurPageStore {
    companion object {
        private const val KEY = "wealth_blur_amount"

        /** True unless the member chose to hide amounts. */
        @JvmStatic
        fun isShowAmount(): Boolean = CacheUtils.get(KEY, Boolean::class.javaObjectType) != true

        @JvmStatic
        fun setShowAmount(show: Boolean) = CacheUtils.put(KEY, !show)
    }
}
