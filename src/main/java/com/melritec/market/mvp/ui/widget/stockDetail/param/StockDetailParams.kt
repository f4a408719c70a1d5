/*
 * Shows a grid of quote parameters on a stock detail page for a stock, warrant or option, and lets
 * the user switch how many rows of it are visible. Detail data arrives through the base view's
 * callbacks; the detail callbacks re-template the grid with initParams, and every callback ends in
 * updateDisplay, which picks stock, warrant or option rendering from the counter id. For warrants
 * and options it also subscribes to the underlying's detail, keyed by id in a set, so the grid is
 * redrawn when the underlying updates. The row mode lives in lineMode, is saved through
 * FeatureConfig and is cycled by tapping the panel, unless an EventBus event says the chart
 * highlight is showing. EventBus registration follows window attach and detach.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.param

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.quoteCenter.subcribe.StockDetailSubscriber
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.track.TrackUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.market.R
import com.melritec.market.config.FeatureConfig
import com.melritec.market.databinding.MarketViewParamDetailBinding
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView
import com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.StockParamPopupWindowBullBear
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.StockParamPopupWindowInline
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.StockParamPopupWindowWarrant
import com.melritec.market.mvp.ui.widget.stockDetail.warrant.WarrantParamView
import com.melritec.market.util.WarrantCalculator
import event.CurveHighLightShowEvent
import java.util.HashSet
import lb.push.quote.gateway.OSLQuoteDetail
import lb.quote.gateway.MarketClearOuterClass
import lb.quote.gateway.OptionDetailResponseOuterClass
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs stockDetailInterface and securityInfoProvider from the base view before anything renders;
 * until both are set, updateDisplay does nothing.
 */
class StockDetailParams constructor(
    context: Context,
    attrs: AttributeSet?,
) : BaseStockDetailConstraintView(context, attrs) {

    val mBinding = MarketViewParamDetailBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Row mode: 1, 2, or Int.MAX_VALUE for all rows. It is passed to initParams and setPLineCount
     * and decides the grid height in updateLayout.
     */
    private var lineMode = 2
    /**
     * Set after the first view-shown tracking event, so later updateDisplay calls do not send it
     * again.
     */
    var dataTracked = false
    private var curveHighLightShowing = false
    /**
     * Sizes in px for the fixed-height modes. Two rows give 32 × 2 + 2 × 1 = 66 dp and one row
     * gives 32 dp.
     */
    private var lineHeight = dp2px(32)
    private var lineSpacing = dp2px(2)

    /**
     * Underlying ids whose detail subscription has delivered an update. An id is added on its
     * first update and removed again on error, so a later call can subscribe anew.
     */
    private val subscribedUnderlyingIds = HashSet<String>()

    /** The page's current detail of the counter (the module's own copy is the one it was made with). */
    private val stockDetailValue: StockDetail?
        get() = stockDetailInterface?.stockDetail

    /**
     * initViews must run here, after mBinding is inflated, because it sets listeners and layout on
     * the bound views.
     */
    init {
        setBackgroundResource(R.color.front_bg_color_1)
        initViews()
    }

    override fun applySkin() {
        super.applySkin()
        setBackgroundResource(R.color.front_bg_color_1)
    }

    /**
     * Re-templates the grid from the new detail. A null currency becomes an empty string, and the
     * constituent flag is true only when the field equals 1. A null detail skips the re-template
     * but still refreshes.
     */
    override fun onStockDetailChanged(pStockDetail: StockDetail?) {
        super.onStockDetailChanged(pStockDetail)
        pStockDetail?.let {
            mBinding.paramsContainer.initParams(it.tpl, it.currency ?: "", it.constituent_stock == 1, lineMode)
        }
        updateDisplay()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateDisplay()
    }

    /**
     * The passed id is unused. The refresh reads the counter from stockDetailInterface.
     */
    fun onCounterChanged(counterId: String) {
        updateDisplay()
    }

    /**
     * A saved mode of 0 or Int.MAX_VALUE opens as two rows, so only a saved 1 changes the starting
     * mode.
     */
    fun initViews() {
        lineMode = FeatureConfig.getParamLineCount()
        if (lineMode == Integer.MAX_VALUE || lineMode == 0) {
            lineMode = 2
        }
        setOnClickListener { onLineModeClick(it) }
        mBinding.paramsContainer.setValueClick { click ->
            if (click == ParamItem.TUROVER_RATIO) {
                showTurnoverDialog()
            } else if (click == ParamItem.MARKET_VALUE) {
                // Uses the detail's market_cap when either QuoteCenterUtils check passes or tpl is
                // 6. Otherwise it derives the value as last_done × total_shares, for example 10.5
                // × 1,000,000 = 10,500,000.
                if (QuoteCenterUtils.useQuotedMarketCap(counterId) || QuoteCenterUtils.useReportedMarketCap(counterId) || stockDetailInterface!!.tpl == 6) {
                    MarketValueConversionDialog.show(stockDetailInterface!!.hostFragmentManager, counterId, stockDetailValue?.currency ?: "", NumberUtils.parseDouble(
                        stockDetailValue!!.market_cap))
                } else {
                    MarketValueConversionDialog.show(stockDetailInterface!!.hostFragmentManager, counterId, stockDetailValue?.currency ?: "",
                        DecimalMath.multiply(stockDetailValue!!.last_done, stockDetailValue!!.total_shares))
                }
            } else if (click == ParamItem.HELP) {
                // The help page is chosen by tpl, and each branch reads its address from the
                // tenant config cache under a different key.
                if (stockDetailInterface!!.tpl == 20) {
                    RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("op-fields-intro"), LBJsApi::class.java).navigate()
                } else if (stockDetailInterface!!.tpl == 32 || stockDetailInterface!!.tpl == 33 ||
                    stockDetailInterface!!.tpl == 31
                ) {
                    RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("wt-fields-intro"), LBJsApi::class.java).navigate()
                } else if (stockDetailInterface!!.tpl == 35) {
                    RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("VirtualAsset_Fields"), LBJsApi::class.java).navigate()
                } else {
                    RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("stock-fields"), LBJsApi::class.java).navigate()
                }
            } else if (QuoteCenterUtils.isWarrant(counterId)) {
                showWarrantParams()
            }
        }
        // Title taps handle only HELP and always open the general stock fields page, whatever the
        // tpl.
        mBinding.paramsContainer.setTitleClick { click ->
            if (click == ParamItem.HELP) {
                RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("stock-fields"), LBJsApi::class.java).navigate()
            }
        }
        updateLayout()
    }

    /**
     * Applies lineMode to the grid. In the one- and two-row modes the height is fixed and the
     * background is sized to match; in all-rows mode the grid wraps its content. It also sets the
     * expand icon and redraws.
     */
    private fun updateLayout() {
        val layoutParams = mBinding.paramsContainer.layoutParams as ConstraintLayout.LayoutParams
        if (lineMode <= 2) {
            // Fixed height for one or two rows: rows plus the gaps between them
            layoutParams.height = (lineHeight * lineMode + (lineSpacing * (lineMode - 1))).toInt()
        } else {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        mBinding.paramsContainer.layoutParams = layoutParams
        // The background is resized only in the fixed modes; in all-rows mode it keeps the height
        // it had last.
        if (lineMode <= 2) {
            val lp = mBinding.paramsBackground.layoutParams
            lp.height = layoutParams.height
            mBinding.paramsBackground.layoutParams = lp
        }
        if (lineMode <= 2) {
            mBinding.ivExpand.setImageResource(R.mipmap.market_common_down_small)
        } else {
            mBinding.ivExpand.setImageResource(R.mipmap.up_small_double)
        }
        mBinding.paramsContainer.setPLineCount(lineMode)
        updateDisplay()
    }

    /**
     * A warrant's other tapped values show all its parameters in a popup under the grid, by its kind
     * (bull/bear certificate, inline warrant, else warrant); a tap on the popup closes it.
     */
    private fun showWarrantParams() {
        // Nothing opens until the warrant detail has arrived.
        val warrant = stockDetailInterface?.warrantDetail ?: return
        val panel: WarrantParamView = when (warrant.category) {
            WarrantCalculator.BULL, WarrantCalculator.BEAR -> StockParamPopupWindowBullBear(context, null)
            WarrantCalculator.INLINE -> StockParamPopupWindowInline(context, null)
            else -> StockParamPopupWindowWarrant(context, null)
        }
        // The true argument makes the popup focusable, so it takes key input such as back.
        val popup = PopupWindow(panel as View, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true)
        panel.setEmptyClickListener { popup.dismiss() }
        panel.bindWarrantDetail(warrant)
        popup.showAsDropDown(mBinding.paramsContainer)
    }

    /**
     * Opens the turnover dialog with the grid's current turnover text and a rate computed as
     * amount / total_shares. For amount 5,000 and 1,000,000 shares, the rate is 0.005, giving
     * "0.50%", or "50.00%" for counters that count turnover per ten thousand.
     */
    private fun showTurnoverDialog() {
        if (stockDetailValue == null) return
        MarketTurnoverRatioDialog.newInstance(mBinding.paramsContainer.getItemText(ParamItem.TUROVER_RATIO),
            if (QuoteCenterUtils.isTurnoverPerTenThousand(stockDetailValue!!.counter_id)) {
                NumberFormatUtils.format(DecimalMath.divide(stockDetailValue!!.amount, stockDetailValue!!.total_shares) * 10000,
                    NumberFormatUtils.getDecimalFormat(2)) + "%"
            } else {
                NumberFormatUtils.format(DecimalMath.divide(stockDetailValue!!.amount, stockDetailValue!!.total_shares) * 100,
                    NumberFormatUtils.getDecimalFormat(2)) + "%"
            }).show(stockDetailInterface!!.hostFragmentManager)
    }


    private fun onLineModeClick(click: View) {
        // Taps are ignored while the chart highlight is showing. The flag changes through
        // EventBus events, which arrive only while the view is attached, and is cleared on detach.
        if (curveHighLightShowing) return
        // Cycles two rows -> all rows -> one row -> two rows
        lineMode = if (lineMode == 2) {
            Int.MAX_VALUE
        } else if (lineMode == Int.MAX_VALUE) {
            1
        } else {
            2
        }
        // Saved so later views read this mode in initViews.
        FeatureConfig.setParamLineCount(lineMode)
        updateLayout()
        // The !! requires securityInfoProvider to be set before the user can tap.
        TrackUtils.trackParamLineSwitch(securityInfoProvider!!.stockName, counterId, securityInfoProvider!!.tpl.toString())
    }

    /**
     * Redraws from whatever state the base view holds after the clear.
     */
    override fun onMarketClear(data: MarketClearOuterClass.MarketClear?) {
        super.onMarketClear(data)
        updateDisplay()
    }

    /**
     * Warrants always use currency HKD and are never constituents. After redrawing, it subscribes
     * to the underlying so its price feeds the warrant fields.
     */
    override fun onWarrantDetailChanged(warrantDetail: WarrantDetail?) {
        super.onWarrantDetailChanged(warrantDetail)
        if (warrantDetail != null) {
            mBinding.paramsContainer.initParams(warrantDetail.tpl, "HKD", false, lineMode)
        }
        updateDisplay()
        val underCounterId = warrantDetail?.underlying_counter_id ?: ""
        subscribeUnderlying(underCounterId)
    }

    override fun onWsQuoteDetail(data: OSLQuoteDetail.QuoteDetail?) {
        super.onWsQuoteDetail(data)
        updateDisplay()
    }

    /**
     * Options are always templated as tpl 20 in USD.
     */
    override fun onOptionDetailChanged(optionDetailResponse: OptionDetailResponseOuterClass.OptionDetailResponse?) {
        super.onOptionDetailChanged(optionDetailResponse)
        if (optionDetailResponse != null) {
            mBinding.paramsContainer.initParams(20, "USD", false, lineMode)
        }
        updateDisplay()
        val underCounterId = optionDetailResponse?.underlyingCounterId ?: ""
        subscribeUnderlying(underCounterId)
    }

    /**
     * Skips ids already in the set. The subscription is tied to lifecycleOwner, and each update
     * redraws the grid with the underlying's fresh detail.
     */
    private fun subscribeUnderlying(underCounterId: String) {
        if (subscribedUnderlyingIds.contains(underCounterId)) return
        QuoteDataCenter.getInstance().subscribeStockDetail(underCounterId, lifecycleOwner, object : StockDetailSubscriber {
            override fun onError(failMessage: String, failCode: Int) {
                subscribedUnderlyingIds.remove(underCounterId)
            }

            override fun onStockDetailUpdate(stockDetail: StockDetail) {
                // Mirrors updateDisplay's warrant and option branches. The !! requires
                // warrantDetail or optionDetail to be set for a counter of that type.
                if (stockDetailInterface == null) return
                stockDetailInterface?.let {
                    val counterId = it.counterId
                    if (QuoteCenterUtils.isWarrant(counterId)) {
                        mBinding.paramsContainer.updateWarrant(it.warrantDetail!!, stockDetail)
                    } else if (QuoteCenterUtils.isOption(counterId)) {
                        mBinding.paramsContainer.updateOption(it.optionDetail!!, stockDetail)
                    }
                }
                // The id is recorded only after an update has been handled.
                subscribedUnderlyingIds.add(underCounterId)
            }

            override fun getSubscriberContext(): Context? {
                return context
            }
        })
    }

    /**
     * Returns until both providers are set. Otherwise it tracks the first show, then renders by
     * counter type. Warrants and options pass the underlying's cached detail from QuoteDataCenter,
     * and stocks pass the page's decimal format.
     */
    fun updateDisplay() {
        if (stockDetailInterface == null || securityInfoProvider == null) return
        trackViewShown()
        if (QuoteCenterUtils.isWarrant(stockDetailInterface!!.counterId)) {
            stockDetailInterface?.warrantDetail?.let {
                mBinding.paramsContainer.updateWarrant(it, QuoteDataCenter.getInstance().getStockDetail(it.underlying_counter_id))
            }
        } else if (QuoteCenterUtils.isOption(stockDetailInterface!!.counterId)) {
            stockDetailInterface?.optionDetail?.let {
                mBinding.paramsContainer.updateOption(it, QuoteDataCenter.getInstance().getStockDetail(it.underlyingCounterId))
            }
        } else {
            stockDetailInterface?.stockDetail?.let {
                mBinding.paramsContainer.updateStock(it, stockDetailInterface!!.decimalFormat)
            }
        }
    }


    /**
     * Sends one event whose label depends on the mode: two rows, one row, or any other value such
     * as all rows.
     */
    private fun trackViewShown() {
        if (dataTracked) return
        if (lineMode == 2) {
            TrackUtils.trackParamLineShow("两行盘口", securityInfoProvider!!.stockName, counterId, stockDetailInterface!!.tpl.toString())
        } else if (lineMode == 1) {
            TrackUtils.trackParamLineShow("一行盘口", securityInfoProvider!!.stockName, counterId, stockDetailInterface!!.tpl.toString())
        } else {
            TrackUtils.trackParamLineShow("多行盘口", securityInfoProvider!!.stockName, counterId, stockDetailInterface!!.tpl.toString())
        }
        dataTracked = true
    }

    /**
     * Clearing the flag keeps a highlight that was showing at detach from blocking taps after the
     * view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        curveHighLightShowing = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus rejects registering the same subscriber twice, so the check guards against
        // repeated attach calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun refreshData() {
        updateDisplay()
    }

    /**
     * Delivered on the main thread, the same thread that reads the flag in onLineModeClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurveHighLightShowEvent(event: CurveHighLightShowEvent) {
        if (event.show) {
            curveHighLightShowing = true
        } else {
            curveHighLightShowing = false
        }
    }
}
