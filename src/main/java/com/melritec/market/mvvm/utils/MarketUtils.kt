package com.melritec.market.mvvm.utils

import com.melritec.common.global.entity.ContainerTabBean
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView

/** The stock detail modules' shared steps (a module of the overview tab, the analysis page it opens). */
object MarketUtils {
    /** A module of the overview tab: it stands apart from the next one (the page's divider). */
    @JvmStatic
    fun attachDetailView(view: BaseStockDetailConstraintView) {
        view.setNeedDivider(true)
    }

    /** A module that has shown its data takes the page's module background. */
    @JvmStatic
    fun styleDetailView(view: BaseStockDetailConstraintView) {
        view.setBackgroundResource(R.color.front_bg_color_1)
    }

    /** The tabs of the analysis page a module's "More" opens: the module's own tab. */
    @JvmStatic
    fun getAnalysisTabs(view: BaseStockDetailConstraintView, tab: ContainerTabBean): List<ContainerTabBean> = listOf(tab)
}
