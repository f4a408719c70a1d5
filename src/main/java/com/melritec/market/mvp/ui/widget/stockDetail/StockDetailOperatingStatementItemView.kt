/*
 * Card showing one operating-statement entry. setData stores the entry, styles the label, picks
 * how many lines the expandable text shows while shrunk, and binds the entry. After that, a tap
 * anywhere on the card opens the entry's web page. getShareView builds a separate share layout
 * from the stored entry.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.utils.ClickUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.StringUtils
import com.melritec.market.R
import com.melritec.market.databinding.MarketItemStockOperatingStatementBinding
import com.melritec.market.databinding.MarketItemStockOperatingStatementShareBinding
import com.melritec.market.mvvm.entity.StockOperatingStatementBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class StockDetailOperatingStatementItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private val binding: MarketItemStockOperatingStatementBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.market_item_stock_operating_statement, this, true)
    /**
     * Lines shown while the text is shrunk: 6 for the latest entry, 3 otherwise.
     */
    private var maxLines: Int = 3
    /**
     * Last value passed to setData; getShareView reads it.
     */
    private var currentData: StockOperatingStatementBean? = null

    /**
     * Skips rapid repeat taps and entries with an empty web_url. The click is tracked only when
     * the card sits in the detail page, before the web view opens on the entry's URL with
     * LBJsApi::class passed along.
     */
    private fun openWebPage(data: StockOperatingStatementBean?, counterId: String? = "", isFromDetail: Boolean = false) {
        if (ClickUtils.isFastClick().not() && !StringUtils.isEmpty(data?.web_url)) {
            if (isFromDetail) {
                TrackUtils.trackEvent("click", "overview-operation", "detail",
                        counterId, data?.id)
            }
            RouteTable.instance.showWebviewWithTitleParams(data?.web_url, "", LBJsApi::class.java, null).navigate()
        }
    }

    fun getShareView(): View {
        // With no stored entry, a bare View is returned so callers still get something to render.
        if (currentData == null) {
            return View(context)
        }
        var shareBinding = MarketItemStockOperatingStatementShareBinding.inflate(LayoutInflater.from(context))
        // The share title puts the module name on the first line and the entry's title on the
        // second.
        shareBinding.titleText.text = context?.getString(R.string.market_stock_operating_statement) + "\n" + currentData?.title
        shareBinding.contentText.text = currentData?.txt
        return shareBinding.root
    }

    // The whole item consumes touches so that a tap anywhere opens the detail page
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setData(data: StockOperatingStatementBean?, counterId: String? = "", isFromDetail: Boolean = false) {
        currentData = data
        data?.let {
            binding.labelView.background = DrawableUtils.createRoundDrawable(R.color.color_pink_100, 1f)
            maxLines = if (it.latest) {
                6
            } else {
                3
            }
            binding.expandText.maxLinesOnShrink = maxLines

            // Posted so the reset runs after this call returns, by which time binding.item below
            // has supplied the new text; the expand state goes back to 0 for each new entry.
            binding.expandText.post {
                binding.expandText.setExpandState(0)
            }
            binding.item = data
            // The listener is replaced on every non-null call, so the captured data, counterId and
            // isFromDetail follow the latest bind.
            setOnClickListener {
                openWebPage(data, counterId, isFromDetail)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
