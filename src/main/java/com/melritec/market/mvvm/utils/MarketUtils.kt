package com.melritec.market.mvvm.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import appcontext.AppContextHolder
import com.melritec.android.mdmarket.export.router.MarketConfigureService
import com.melritec.common.global.entity.ContainerTabBean
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView
import ve.BaseSecurityInfoProvider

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

    /** A view to be drawn into a share image: one without a background gets an opaque white one. */
    @JvmStatic
    fun prepareViewForCapture(view: View) {
        if (view.background == null) view.setBackgroundColor(Color.WHITE)
    }

    /** Puts back the background the view had before prepareViewForCapture. */
    @JvmStatic
    fun restoreViewBackground(view: View, background: Drawable?) {
        view.background = background
    }

    /** The counter's market status as the header shows it: the configure service's label of the quote's trade statuses. */
    @JvmStatic
    fun getMarketStatusText(counterId: String?, service: MarketConfigureService?, quote: BaseSecurityInfoProvider?): String =
        if (service == null || quote == null) "" else service.formatRangeLabel(AppContextHolder.getContext(), quote.getTradeStatus(), quote.getSubStatus2()).orEmpty()
}
