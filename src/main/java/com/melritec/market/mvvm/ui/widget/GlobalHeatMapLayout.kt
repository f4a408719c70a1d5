/*
 * A FrameLayout that holds one MarketHeatMapView and feeds it from an adapter only when
 * updateLayout is called; setAdapter alone draws nothing. updateLayout writes each shown
 * industry's ratio, so it changes the adapter's own objects.
 */
package com.melritec.market.mvvm.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.multilingual.LanguageUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketHeatMapView
import com.melritec.market.mvvm.adapter.GlobalHeatMapAdapter

/** The industries of its adapter as a heat map, each weighted by its market cap (type 0) or its net inflow (type 2). */
class GlobalHeatMapLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val heatMap = MarketHeatMapView(context)
    private var adapter: GlobalHeatMapAdapter? = null

    init {
        addView(heatMap, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: GlobalHeatMapAdapter) {
        this.adapter = adapter
    }

    fun updateLayout(type: Int) {
        val industries = adapter?.shown().orEmpty()
        // Any type other than 2 weighs by market cap. The absolute value turns a net outflow of
        // -3.5e8 into a tile of weight 3.5e8.
        industries.forEach { it.ratio = Math.abs(NumberUtils.parseDouble(if (type == 2) it.balance else it.market_cap)) }
        heatMap.setGreenUpRedDown(!(RouteTable.instance.getAccountService().navigate().get() as AccountService).isRedUp())
        heatMap.setLanguage(LanguageUtils.getLanguage())
        // Largest weight first. sortedByDescending returns a new list, so the adapter's order is
        // left unchanged.
        heatMap.setListGlobal(industries.sortedByDescending { it.ratio })
        // Runs last, after the colour mode, language and list are in place.
        heatMap.afterPropsSet()
    }
}
