/*
 * Stock-detail module showing the newest operating-statement entry for the current stock.
 * requestData fetches the list through StockDetailDataViewModel. On success the module hides
 * itself if the list is empty. Otherwise it becomes visible, sets up its title bar once, and binds
 * the first entry into the item view. The title bar's share, more and info actions lead to
 * sharing, the analysis page and a disclaimer sheet.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melritec.common.base.FBaseActivity
import com.melritec.common.global.entity.ContainerTabBean
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.dialog.BottomTipDialog
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.utils.updateEntityAbbr
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.market.R
import com.melritec.market.databinding.StockDetailOperatingStatementViewBinding
import com.melritec.market.mvp.ui.dialog.CommonContentDialog
import com.melritec.market.mvvm.utils.MarketUtils
import com.melritec.market.mvvm.viewmodel.StockDetailDataViewModel

class StockDetailOperatingStatementView(context: Context, attrs: AttributeSet?) : BaseStockDetailView(context, attrs) {
    private val binding: StockDetailOperatingStatementViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_detail_operating_statement_view, this, true)
    /**
     * Scoped to the hosting activity. It stays null when the context is not an FBaseActivity, and
     * then getData does nothing.
     */
    private var viewModel: StockDetailDataViewModel? = null

    init {
        MarketUtils.attachDetailView(this)
        if (context is FBaseActivity<*>) {
            viewModel = ViewModelProvider(context).get(StockDetailDataViewModel::class.java)
        }
    }

    private fun reportClick(positionName: String) {
        TrackUtils.trackEvent("click", "stock_detail", "overview-operation", positionName,
                stockDetail?.counter_id)
    }

    private fun showDisclaimer() {
        var content = context.getString(R.string.common_disclaimer) + ":\n"
        BottomTipDialog()
                .setTitle(context.getString(R.string.market_stock_operating_statement))
                .setTipsText(updateEntityAbbr(R.string.market_stock_operating_statement_tips))
                .setContent(content + resources.getString(R.string.market_stock_operating_statement_disclaimer))
                .show(context)
    }

    override fun requestData(counterId: String) {
        // Nothing loads until the base class holds a stockDetail; the query uses its counter_id,
        // not the counterId argument.
        if (stockDetail == null) {
            return
        }
        getData()
    }

    private fun getData() {
        viewModel?.loadOperatingStatement(stockDetail.counter_id, isRefresh = true,
                doOnSuccess = { data ->
                    if (isAttachedToWindow) {
                        if (CollectionUtils2.isEmpty(data.list)) {
                            this@StockDetailOperatingStatementView.visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            onDataShown()
                            // initPending makes the title bar setup run only on the first
                            // non-empty result, not on every refresh.
                            if (initPending) {
                                initView()
                                initPending = false
                            }
                            // The more entry appears only when total is positive and carries the
                            // count; for example, total 12 gives the more-feature text followed by
                            // " (12)".
                            binding.titleBar.setMoreEntry(data.total > 0,
                                    text = context.getString(R.string.market_more_feature) + " (" + data.total + ")")
                            // Only the first entry of the list is displayed here.
                            binding.statementItem.setData(data.list?.first(), stockDetail.counter_id, true)
                        }
                    }
                }, doOnError = {
            this@StockDetailOperatingStatementView.visibility = View.GONE
        })
    }

    override fun getSensorModeName(): String {
        return "经营评述"
    }

    private fun initView() {
        MarketUtils.styleDetailView(this)
        binding.titleBar.setupTitleBar(context.getString(R.string.market_stock_operating_statement), true, true, true,
                object : CommonStockTitleBarView.TitleBarActionListener {
                    override fun onShare() {
                        reportClick("share")
                        sharing = true
                        showShareDialogForModule()
                    }

                    override fun onMore() {
                        reportClick("more")
                        // Opens the analysis page on the operating-statement tab, using the tab
                        // list MarketUtils builds for this view.
                        RouteTable.instance.showStockAnalysisWithDetail(MarketUtils.getAnalysisTabs(this@StockDetailOperatingStatementView
                                , ContainerTabBean("tab_operating_statement")),
                                "tab_operating_statement",
                                stockDetail)
                                .navigate()
                    }

                    override fun onInfo() {
                        reportClick("info")
                        showDisclaimer()
                    }
                })
    }

    override fun getShareView(): View {
        // Delegates to the item view, which returns a blank View if no entry has been bound.
        return binding.statementItem.getShareView()
    }

    override fun getShareHideViews(): MutableList<View> {
        // The title bar's buttons that the share flow should hide.
        return binding.titleBar.needHideBtnViews
    }

    override fun applySkin() {
        super.applySkin()
        // Set after super.applySkin so this module's background replaces whatever the base skin
        // pass applied.
        background = DrawableUtils.createRoundDrawable(R.color.front_bg_color_1, 0f)
    }

    private var disclaimerDialog: CommonContentDialog? = null
    private var sharing: Boolean = false
    /**
     * getData clears this after the first initView call.
     */
    private var initPending = true
}
