/*
 * Computes, in dp, the column widths of an order list row from the screen width and dimension
 * resources. The content width is whatever is left after the fixed columns. Rows for today's
 * orders and for history orders use different fixed column sets.
 */
package com.melritec.mdtrade.utils

import com.melritec.core.uitls.DensityUtils
import com.melritec.trade.R

import appcontext.AppContextHolder

object OrderItemWidths {

    fun getContentWidth(isCardStyle: Boolean, isToday: Boolean): Int {
        val screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext())
        // The margin is 44 dp, or 68 dp for card style; on a 360 dp screen in card style the
        // usable width is 360 − 68 = 292 dp.
        val outMargin = 44 + if (isCardStyle) 24 else 0  // 外边距，卡片样式另加卡片边距
        // The screen width and every resource width are turned into dp, so all the arithmetic
        // stays in dp.
        val usableWidth = DensityUtils.px2dp(screenWidth) - outMargin
        val resource = AppContextHolder.getContext().resources
        val priceWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_price_width))
        val priceHistoryWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_price_history_width))
        val quantityWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_num_width))
        val statusWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_status_width))
        val timeWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_time_width))
        // Today's rows take off price, quantity and status. History rows take off the history
        // price, status and time instead.
        if (isToday) {
            return (usableWidth - priceWidth - quantityWidth - statusWidth)
        }
        return (usableWidth - priceHistoryWidth - statusWidth - timeWidth)
    }

    fun getPriceColumnWidth(isCardStyle: Boolean, isToday: Boolean): Int {
        val resource = AppContextHolder.getContext().resources
        val priceWidth = DensityUtils.px2dp(resource.getDimensionPixelSize(
                if (isToday) R.dimen.order_item_price_width else R.dimen.order_item_price_history_width))
        // Only today's price column subtracts its end padding; for example 80 dp with 8 dp padding
        // gives 72, while history returns the full resource width.
        val priceMarginRight =
                if (isToday) DensityUtils.px2dp(resource.getDimensionPixelSize(R.dimen.order_item_price_padding_end)) else 0
        return priceWidth - priceMarginRight
    }
}
