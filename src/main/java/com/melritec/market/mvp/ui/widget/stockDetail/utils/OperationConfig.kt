package com.melritec.market.mvp.ui.widget.stockDetail.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melritec.market.R

/** What the detail page's bottom bar can show: trade buttons, a derivative guide entry, function items. */
object OperationConfig {

    enum class TradeType { BUY, SELL, OPEN_ACCOUNT, SUB_NEW_STOCK }

    enum class GuideType { NONE, GUIDE_OPTION, GUIDE_WARRANT }

    /** A function item of the bar: its title and icon. */
    enum class FunctionItem(@StringRes val titleRes: Int, @DrawableRes val drawableTop: Int) {
        FUNCTION_MORE(R.string.mkdetail_operation_more, R.drawable.mkdetail_ic_operation),
        FUNCTION_SHARE(R.string.mkdetail_operation_share, R.drawable.mkdetail_ic_operation),
        FUNCTION_DISCUSS(R.string.mkdetail_operation_discuss, R.drawable.mkdetail_ic_operation),
        FUNCTION_NOTICE(R.string.mkdetail_operation_notice, R.drawable.mkdetail_ic_operation),
        FUNCTION_GROUP(R.string.mkdetail_operation_group, R.drawable.mkdetail_ic_operation),
        FUNCTION_PAGE_SETTING(R.string.mkdetail_operation_page_setting, R.drawable.mkdetail_ic_operation),
        FUNCTION_WARRANT(R.string.mkdetail_operation_warrant, R.drawable.mkdetail_ic_operation),
        FUNCTION_OPTION(R.string.mkdetail_operation_option, R.drawable.mkdetail_ic_operation)
    }
}
