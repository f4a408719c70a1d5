/*
 * Shows the header of a stock detail screen: the display name with its code, the latest price with
 * its change and percentage, and a trading-session label. Data arrives through
 * StockDetailViewModel. If that cannot be built from the context, it arrives through a direct
 * QuoteDataCenter subscription instead. Both paths end in updateStockDetail, which caches the
 * detail and renders the name and the price. setCounterId has to be called first, because it
 * stores the counter id, registers the market-clear callback and starts the subscription. A market
 * clear for the same market triggers a delayed re-render with prev_close replaced by last_done,
 * guarded by a pending flag, and the callback is released when the view leaves the window.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.subcribe.StockDetailSubscriber
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ViewRippleUtils
import com.melritec.common.ws.IWSCallBack
import com.melritec.common.ws.WSApi
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.market.R
import com.melritec.market.config.MarketConfigManager2
import com.melritec.market.mvp.model.StockDetailUpdateListener
import com.melritec.market.mvp.model.StockDetailViewModel
import com.melritec.market.mvp.model.StockDetailViewModelFactory
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockDetailWidgets
import com.melritec.watchlist.export.router.WatchListManagerService
import lb.quote.gateway.MarketClearOuterClass
import lf.WatchListRouter
import skin.support.content.res.SkinCompatResources
import wa.SkinViewUtils

/**
 * 行情详情
 */
@SuppressLint("SetTextI18n")
class StockDetailBaseInfoInDerivative constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val tvStockNameCode: TextView by bindView(R.id.tv_stock_name_code)
    private val tvLastPriceChg: TextView by bindView(R.id.tv_last_price_chg)
    private val tvTradeSession: TextView by bindView(R.id.tv_trade_session)
    /**
     * Resolved through the router when the view is constructed; it supplies the rise, fall and
     * flat colors that updatePrice applies last.
     */
    private var accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    /**
     * Stays empty until setCounterId receives a non-empty id; it keys the subscription and decides
     * whether a market-clear message belongs to this view's market.
     */
    private var currentCounterId: String = ""
    /**
     * Holds the last detail passed to updateStockDetail; the market-clear refresh and
     * configuration changes re-render from it and do nothing while it is null.
     */
    private var currentStockDetail: StockDetail? = null
    // Set while a market clear is being handled, reset after one minute
    private var marketClearPending = false
    /**
     * Registered with WSApi in setCounterId and removed in onDetachedFromWindow.
     */
    private var marketClearCallBack =
        IWSCallBack<MarketClearOuterClass.MarketClear> { clear -> onMarketClear(this, clear) }

    /**
     * Receiver for the ViewModel path; the subscriber below serves the fallback path, and both
     * forward to updateStockDetail.
     */
    private val stockDetailListener = object : StockDetailUpdateListener {
        override fun onStockDetailUpdate(stockDetail: StockDetail) {
            this@StockDetailBaseInfoInDerivative.updateStockDetail(stockDetail)
        }
    }

    private val subscriber = object : StockDetailSubscriber {
        override fun getSubscriberContext(): Context? {
            return context
        }

        override fun onStockDetailUpdate(stockDetail: StockDetail) {
            this@StockDetailBaseInfoInDerivative.updateStockDetail(stockDetail)
        }

        override fun onError(failMessage: String, failCode: Int) {

        }
    }

    init {
        // The layout is attached to this view, so the bindView delegates resolve their TextViews
        // from it.
        LayoutInflater.from(context).inflate(R.layout.market_view_stock_base_info_derivative, this, true)
        SkinViewUtils.applyStyle(tvStockNameCode)
    }

    /**
     * Builds the ViewModel by casting the context to both ViewModelStoreOwner and LifecycleOwner.
     * If the context is not of those types, the cast throws, and the catch block walks the wrapper
     * chain for a LifecycleOwner and subscribes through QuoteDataCenter instead. When no owner is
     * found, no subscription is made.
     */
    private fun initViewModel() {
        try {
            val viewModel = ViewModelProvider(
                context as ViewModelStoreOwner,
                StockDetailViewModelFactory(
                    currentCounterId,
                    context as LifecycleOwner
                )
            ).get(StockDetailViewModel::class.java)
            viewModel.queryAndSubStockDetail(stockDetailListener)
        } catch (e: Exception) {
            LogUtils.i("StockDetailViewModel","initViewModel error: ${e.message}")
            e.printStackTrace()
            findLifecycleOwner()?.let { owner ->
                QuoteDataCenter.getInstance().subscribeStockDetail(
                    currentCounterId,
                    owner, subscriber
                )
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers until one of them is a LifecycleOwner, and returns null when
     * the chain ends without one.
     */
    private fun findLifecycleOwner(): LifecycleOwner? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is LifecycleOwner) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * Renders the session label and the price line. The price and previous close come from one of
     * three branches: extended hours (market_price, falling back to last_done), overnight
     * (overnight_price fields) or the regular session. The change is price minus previous close,
     * and the percentage divides the formatted change by the previous close. Example: price 10.50
     * and previous close 10.00 give a change of 0.5 and a ratio of 0.05, shown in the rise color.
     */
    private fun updatePrice(stockDetail: StockDetail?) {
        if (stockDetail == null) return
        val marketManager = MarketConfigManager2.Companion.getInstance()
        // Only sub-markets with extended hours get a session label here. Codes 201, 202, 203 and
        // 207 each pick a label, and any other code clears it; other sub-markets keep the label
        // unchanged.
        if (marketManager.supportsExtendedHours(stockDetail.sub_market)) { //美股盤前盤後交易時段
            tvTradeSession.text =
                when (stockDetail.trade_status) {
                    202 ->
                        resources.getString(R.string.market_trade_status_us_ing)
                    203 ->
                        resources.getString(R.string.market_trade_status_us_after)
                    207 ->
                        resources.getString(R.string.market_trade_status_us_overnight)
                    201 ->
                        resources.getString(R.string.market_trade_status_us_prev)
                    else ->
                        ""
                }
        }
        var price: String? = ""
        var prevClose: String? = ""
        val tradeStatus = stockDetail.trade_status
        // The extended-hours branch needs both a pre/post trading status and a sub-market with
        // extended hours; failing that, the overnight check and then the regular session are
        // tried.
        if (QuoteCenterUtils.isPrePostTrading(stockDetail.trade_status) && marketManager.supportsExtendedHours(stockDetail.sub_market)) {
            price = if (TextUtils.isEmpty(stockDetail.market_price)) {
                stockDetail.last_done
            } else {
                stockDetail.market_price
            }
            prevClose = QuoteCenterUtils.getPrevClosePrice(tradeStatus, stockDetail.pretrade_close, stockDetail.last_done)
            // Status 204 replaces the label chosen above with the same text used for status 203.
            if (tradeStatus == 204) {
                tvTradeSession.text = resources.getString(R.string.market_trade_status_us_after)
            }
        } else if (QuoteCenterUtils.isOvernightTrading(tradeStatus) && marketManager.supportsOvernight(stockDetail.sub_market)) {
            // With no overnight_price the price becomes empty and the previous close null, which
            // sends rendering to the placeholder branch below.
            val overnightPrice = stockDetail.overnight_price
            price = overnightPrice?.last_done ?: ""
            prevClose = overnightPrice?.prev_close
        } else { //正盘的昨收取prev_close
            price = stockDetail.last_done
            prevClose = stockDetail.prev_close
        }
        // The decimal places depend on the counter and the chosen price, and they format both the
        // real change and the zero change.
        val decimalPlaces = QuoteCenterUtils.getDecimalPlaces(stockDetail.counter_id, price)
        // A missing price shows the placeholder. If either value is missing, the line shows a zero
        // change, a fixed 0.00% and the flat color.
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(prevClose)) { //昨收或者当前价格不存在 显示--
            tvLastPriceChg.text = String.format(
                "%s  %s  (%s)", if (TextUtils.isEmpty(price)) context.getString(R.string.common_text_placeholder) else price,
                QuoteCenterUtils.formatChange(0.0, decimalPlaces), "0.00%"
            )
            tvLastPriceChg.setTextColor(StockDetailWidgets.colorService.getFlatColor())
            ViewRippleUtils.applyPriceStyle(tvLastPriceChg)
        } else {
            val gap = DecimalMath.subtract(price.toString(), prevClose.toString())  //价格变化值
            val gapStr = QuoteCenterUtils.formatChange(gap, decimalPlaces) //格式化展示
            // The ratio is taken from the formatted change string, so it follows the rounded
            // change rather than the raw difference.
            val gapPercent =
                QuoteCenterUtils.formatPercent(
                    DecimalMath.divide(
                        gapStr,
                        prevClose.toString()
                    )
                )  //格式化百分比变化值展示
            tvLastPriceChg.text = String.format("%s  %s  (%s)", price, gapStr, gapPercent)
            // These colors come from the shared color service and are replaced by the account
            // colors below when both values are present.
            if (gap > 0) {
                tvLastPriceChg.setTextColor(StockDetailWidgets.colorService.getUpColor(false))
            } else if (gap == 0.0){
                tvLastPriceChg.setTextColor(StockDetailWidgets.colorService.getFlatColor())
            }else{
                tvLastPriceChg.setTextColor(StockDetailWidgets.colorService.getDownColor(false))
            }
            ViewRippleUtils.applyPriceStyle(tvLastPriceChg)
            // Text and color are applied again with the account's rise/fall colors
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(prevClose)) {
                val accountGap = DecimalMath.subtract(price.toString(), prevClose.toString())
                val accountGapStr = QuoteCenterUtils.formatChange(accountGap, decimalPlaces)
                val accountGapPercent =
                    QuoteCenterUtils.formatPercent(DecimalMath.divide(accountGapStr, prevClose.toString()))
                tvLastPriceChg.text = String.format("%s  %s  (%s)", price, accountGapStr, accountGapPercent)
                if (accountGap > 0) {
                    tvLastPriceChg.setTextColor(accountService.getRiseColor())
                } else if (accountGap == 0.0) {
                    tvLastPriceChg.setTextColor(accountService.getFlatColor())
                } else {
                    tvLastPriceChg.setTextColor(accountService.getFallColor())
                }
            } else {
                tvLastPriceChg.text = String.format(
                    "%s  %s  (%s)", if (TextUtils.isEmpty(price)) context.getString(R.string.common_text_placeholder) else price,
                    QuoteCenterUtils.formatChange(0.0, decimalPlaces), "0.00%"
                )
                tvLastPriceChg.setTextColor(accountService.getFlatColor())
            }
        }
    }

    /**
     * Takes the name from the watchlist service for this counter id and quote name, and falls back
     * to the placeholder when that name is empty.
     */
    private fun updateStockName(name: String?, counterId: String?) {
        var stockName =
            (WatchListRouter.instance.getWatchListManagerService().navigate().get() as WatchListManagerService)
                .getCounterDisplayName(counterId, name)
        if (StringUtils.isEmpty(stockName)) {
            stockName = context.getString(R.string.common_text_placeholder)
        }
        // Counters with hidden codes show the name alone. Otherwise the text is "code name", with
        // the code in the primary color and the rest, including the space, in the supplementary
        // color. Example: code "ABC" and name "Foo" give "ABC Foo", with characters 0–3 primary
        // and 3–7 supplementary.
        if (QuoteCenterUtils.isCodeHidden(counterId)) {
            tvStockNameCode.text = stockName
        } else {
            val stockCode = QuoteCenterUtils.getStockCode(counterId)
            val name = "$stockCode $stockName"
            val spanString = SpannableString(name)
            // The colors are looked up on every call, so running this method again applies the
            // current skin and configuration.
            val colorSpanCodePrimary =
                ForegroundColorSpan(SkinCompatResources.getColor(context, R.color.text_color_1))
            val colorSpanCodeSecondary =
                ForegroundColorSpan(
                    SkinCompatResources.getColor(
                        context,
                        R.color.text_color_1_supplement
                    )
                )
            spanString.setSpan(
                colorSpanCodePrimary, 0, stockCode?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanString.setSpan(
                colorSpanCodeSecondary, stockCode?.length ?: 1, name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvStockNameCode.text = spanString
        }
    }

    /**
     * Null details are ignored, so the cache and the display keep their previous state.
     */
    private fun updateStockDetail(detail: StockDetail?) {
        if (detail != null) {
            currentStockDetail = detail
            updateStockName(detail.stock_name, detail.counter_id)
            updatePrice(detail)
        }
    }

    /**
     * Ignores a null message, a clear for another market, or any clear that arrives while one is
     * pending. A clear status sets the pending flag, schedules a refresh after a random whole
     * number of seconds and clears the flag after 60 seconds.
     */
    private fun onMarketClear(
        derivative: StockDetailBaseInfoInDerivative,
        clear: MarketClearOuterClass.MarketClear?
    ) {
        if (clear != null) {
            if (!QuoteCenterUtils.isSameMarket(clear.market, derivative.currentCounterId)) {
                return
            }
            if (derivative.marketClearPending) {
                return
            }

            if (QuoteCenterUtils.isClearStatus(clear.tradeStatus)) {
                derivative.marketClearPending = true
                // Math.random() lies in [0, 1), so the result truncates to 1 through 20. For
                // example, 0.37 gives 8.4, so the delay is 8 seconds. At most 20 seconds is below
                // the 60-second reset, so repeats stay blocked when the refresh is scheduled.
                val delayTime = (Math.random() * 20 + 1).toInt()
                ThreadUtils.scheduler.runDelayed({ refreshAfterMarketClear(derivative) }, (delayTime * 1000).toLong())
                // The reset is posted through the name view rather than the scheduler used for the
                // refresh.
                derivative.tvStockNameCode.postDelayed({ resetMarketClearFlag(derivative) }, 60 * 1000L)
            }
        }

    }

    /**
     * Does nothing when no detail has been received yet.
     */
    private fun refreshAfterMarketClear(derivative: StockDetailBaseInfoInDerivative) {
        derivative.currentStockDetail?.let {
            // prev_close is reset to last_done first, so this render already uses the new
            // previous close.
            derivative.currentStockDetail?.let { data ->
                data.prev_close = data.last_done

            }
            // In the regular-session branch this gives a zero change, e.g. 10.50 − 10.50, shown in
            // the account's flat color.
            derivative.updatePrice(it)

            derivative.updateStockName(derivative.currentStockDetail?.stock_name, derivative.currentStockDetail?.counter_id)
        }
    }

    private fun resetMarketClearFlag(derivative: StockDetailBaseInfoInDerivative) {
        derivative.marketClearPending = false
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the name spans so their colors are read again for the new configuration; the
        // price line is not redrawn here.
        updateStockName(currentStockDetail?.stock_name, currentStockDetail?.counter_id)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops market-clear delivery for this instance; only setCounterId registers it again.
        WSApi.unBindMarketClear(marketClearCallBack)
    }

    /**
     * Null or empty ids are ignored, which leaves any earlier subscription and callback in place.
     */
    fun setCounterId(counterId: String?) {
        if (!counterId.isNullOrEmpty()) {
            currentCounterId = counterId
            WSApi.bindMarketClear(marketClearCallBack)
            initViewModel()
        }
    }
}
