/*
 * Maps a menu key to its title string and icon resources through a fixed map; getMenu returns null
 * for any key other than trade, records or orders, and all three entries share one icon.
 */
package com.melritec.wealth.service.wealthdata

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melritec.wealth.R

/** The account pages' function menu entries by key: trade, records, orders. */
object WealthMenuConfig {
    class Menu(@StringRes val title: Int, @DrawableRes val icon: Int)

    private val menus = mapOf(
        "trade" to Menu(R.string.wealth_menu_trade, R.mipmap.wealth_overview_ut),
        "records" to Menu(R.string.wealth_menu_records, R.mipmap.wealth_overview_ut),
        "orders" to Menu(R.string.wealth_menu_orders, R.mipmap.wealth_overview_ut)
    )

    @JvmStatic
    fun getMenu(key: String): Menu? = menus[key]
}
