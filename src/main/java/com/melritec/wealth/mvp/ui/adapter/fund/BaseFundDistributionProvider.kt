package com.melritec.wealth.mvp.ui.adapter.fund

import android.view.View
import androidx.annotation.DimenRes

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.ui.activity.UTHoldOverviewActivity
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.SyncScrollHelper

import appcontext.AppContextHolder

/**
 * Base for the fund distribution row providers. Subclasses feed totalWidth into the column width
 * calculation.
 */
abstract class BaseFundDistributionProvider<T, V : BaseViewHolder> : BaseItemProvider<T, V>() {

    var totalWidth = 0
    val accountService = RouteTable.instance.accountService.navigate().get() as AccountService

    var syncScrollHelper: SyncScrollHelper? = null

    /** A whole row tapped, after the list marked its type: the funds card opens the fund holdings overview. */
    open fun onClick(view: View) {
        if (view.getTag(R.id.wealth_item_view_type) == FundDistributionBean.TYPE_UT) UTHoldOverviewActivity.start(view.context)
    }

    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return AppContextHolder.getContext().resources.getDimensionPixelSize(id)
    }

    /**
     * A null key always means collapsed. Otherwise the stored state in
     * ColumnWidthHelper decides.
     */
    open fun isExpandMode(key: String? = null): Boolean {
        return when {
            key == null -> false
            else -> ColumnWidthHelper.isExpanded(key)
        }
    }
}
