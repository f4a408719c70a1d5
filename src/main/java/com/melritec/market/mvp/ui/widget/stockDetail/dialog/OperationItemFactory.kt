package com.melritec.market.mvp.ui.widget.stockDetail.dialog

import android.os.Bundle
import com.melritec.common.global.entity.StockDetailOperationItemBean
import com.melritec.market.R

/**
 * The items of the bottom bar's "more" panel for a counter (arguments as the bar builds them:
 * tpl, canTrade ...): price alert (stocks only, templates 15, 16 and 35 have none), add to a
 * watchlist group, note, posts, page settings, feedback.
 */
object OperationItemFactory {
    private val noAlertTpls = setOf(15, 16, 35)

    @JvmStatic
    fun createItems(args: Bundle): List<StockDetailOperationItemBean> {
        val items = arrayListOf<StockDetailOperationItemBean>()
        if (args.getInt("tpl") !in noAlertTpls) items += item("NOTICE", R.string.mkdetail_operation_notice)
        items += item("GROUP", R.string.mkdetail_operation_group)
        items += item("MARK", R.string.mkdetail_operation_mark)
        items += item("DISCUSS", R.string.mkdetail_operation_discuss)
        items += item("SETTING", R.string.mkdetail_operation_page_setting)
        items += item("COMPLAINT", R.string.mkdetail_operation_complaint)
        return items
    }

    private fun item(type: String, textRes: Int) = StockDetailOperationItemBean().apply {
        this.type = type
        this.textRes = textRes
        this.iconRes = R.drawable.mkdetail_ic_operation
    }
}
