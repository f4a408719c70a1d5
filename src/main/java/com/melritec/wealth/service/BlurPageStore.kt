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

        /** The holdings rows' columns in order (StockHoldItemView): stocks', or options' with their figures. */
        @JvmStatic
        fun getColumnOrder(option: Boolean): String = if (option) OPTION_COLUMNS else STOCK_COLUMNS

        @JvmStatic
        fun isColumnEnabled(key: String, option: Boolean): Boolean = getColumnOrder(option).split(",").contains(key)

        private var autoScrolled = false

        /** Whether the page of the key shows its amounts (the portfolio card's name for it; one switch for every page). */
        @JvmStatic
        fun isBlurred(key: String?): Boolean = isShowAmount()

        @JvmStatic
        fun setBlurred(key: String?, show: Boolean) = setShowAmount(show)

        /** Whether a holdings header has shown its columns' scroll once in this process (ResponseExtras). */
        @JvmStatic
        fun hasAutoScrolled(): Boolean = autoScrolled

        @JvmStatic
        fun setAutoScrolled(done: Boolean) {
            autoScrolled = done
        }

        private const val STOCK_COLUMNS = "name_code,market_quantity,price_cost,today_income,float_income"
        private const val OPTION_COLUMNS = "$STOCK_COLUMNS,open_interest,implied_volatility,delta,gamma,theta,vega,rho,remaining_days,intrinsic_value,time_value,premium"
    }
}
