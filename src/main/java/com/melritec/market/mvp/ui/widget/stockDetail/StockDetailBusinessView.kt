/*
 * Shows a performance-composition section that holds a deep-data view and a segment view under a
 * shared title bar. bindCounterId loads both child views for a counter. Each child's gone listener
 * hides the loading view and calls refreshTitle, which picks the title and hides the whole section
 * when neither child is visible. Construction sets the background and runs initView, which can
 * hide the deep-data view by tenant feature, wires the title-bar actions and computes the first
 * title before calling onInitFinished.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melritec.common.global.entity.ContainerTabBean
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.dialog.BottomTipDialog
import com.melritec.market.R
import com.melritec.market.databinding.MarketStockDetailBusinessViewBinding
import com.melritec.market.mvvm.utils.MarketUtils
import unnamed.isViewVisible
import unnamed.setVisible

/** 业绩构成
 */
@SuppressLint("CustomViewStyleable")
class StockDetailBusinessView constructor(
    context: Context, attrs: AttributeSet?
) : BaseStockDetailView(context,attrs){
    private var currentCounterId: String? = null
    private val binding=MarketStockDetailBusinessViewBinding.inflate(LayoutInflater.from(context),this,true)




    /**
     * Deep data takes precedence over segments for the title. With neither visible, the title is a
     * single space and the section is hidden. Example: deep data gone and segments visible give
     * the segment title and a visible section.
     */
    private fun refreshTitle() {
        val hasDeepData = binding.deepDataView.isViewVisible()
        val hasSegments = binding.segmentView.isViewVisible()
        val title = if (hasDeepData) {
            getResources().getString(R.string.market_stock_business_title_more)
        } else if (hasSegments) {
            getResources().getString(R.string.market_stock_segment_title)
        } else {
            " "
        }
        binding.titleBar.updateTitle(true, title = title)
        setVisible(hasDeepData || hasSegments)
    }

    init {
        setBackgroundResource(R.color.front_bg_color_1)
        initView()
    }
    /**
     * A null or empty id hides the section without loading anything. Each listener is set before
     * its load call, so a child that hides itself while loading still updates the title.
     */
    override fun bindCounterId(counterId: String?) {
        if (counterId.isNullOrEmpty()) {
            setVisible(false)
        } else {
            setVisible(true)
            currentCounterId = counterId
            with(binding){
                deepDataView.setGoneListener {
                    loadingView.setVisible(false)
                    refreshTitle()
                }
                deepDataView.loadDeepData(counterId,lifecycleOwner)
                segmentView.setGoneListener {
                    loadingView.setVisible(false)
                    refreshTitle()
                }
                segmentView.loadSegmentData(counterId,lifecycleOwner)

            }
        }

    }

    fun initView() {
        // With the feature off, the deep-data view starts hidden, so refreshTitle can only choose
        // the segment title or the blank one.
        if (!TenantConfigManager.getInstance().isFeatureEnabled("stock_st_overview_deepsector")) {
            binding.deepDataView.setVisible(false)
        }

        with(binding.titleBar){
            initTitleBar(resources.getString(R.string.market_stock_business_title),true,true, listener = object :
                CommonStockTitleBarView.OnTitleBarClickListener {
                override fun onTitleClick() {
                    this@StockDetailBusinessView.handleTitleClick("", R.string.market_stock_business_title)
                }

                // Opens the analysis screen on the deep-data tab, passing the tab list built for
                // this view and the current stockDetail.
                override fun onMoreClick() {
                    val itemList = MarketUtils.getAnalysisTabs(
                        this@StockDetailBusinessView,
                        ContainerTabBean("tab_deep_data")
                    )
                    RouteTable.instance.showStockAnalysisWithDetail(itemList, "tab_deep_data", this@StockDetailBusinessView.stockDetail).navigate()
                }

                override fun onTipClick() {
                    BottomTipDialog().setTitle(context.getString(R.string.market_stock_business_title)).setContent(resources.getString(R.string.market_stock_business_title_tip)).show(context)
                }
            })
        }

    // Sets the title from the initial child visibility before the host is told that initialization
    // is done.
    refreshTitle()

        onInitFinished()
    }

    override fun initModuleName() {
        moduleName = "业绩构成"
    }

}
