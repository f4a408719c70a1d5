/*
 * Shows the quote panel of a deal ticket and lets a tap on a shown price fill the ticket through
 * `dealInputCallback.onPriceSelected`. The panel holds the last price with its change amount and
 * rate, the limit-up and limit-down prices, the US pre/post-market extended price, the overnight
 * price, and a stock flag row with an explain popup. Quotes come from `iDealStockInterface`: the
 * view model's quote live data for the price rows, `getQuoteDetail()` for the limit prices, and
 * the `QuoteDataCenter` cache when visibility is updated. `onRefresh`, `onStockChanged`,
 * `onDealDataChanged` and `refreshContent` drive the updates. The `stockDetail` field is shared
 * between `updateLimitPrices` and the limit click handlers, so those clicks do nothing until a
 * refresh has stored a detail.
 */
package com.melritec.mdtrade.widget.normal

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import bf.DealInputCallback

import com.melritec.android.mdmarket.export.view.StockFlagView
import com.melritec.android.mdtrade.export.entity.BaseQuoteDetail
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.global.entity.OvernightPrice
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.VendorUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.HoldingUnitsFormatter
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.trade.R

import global.longbridge.libpierui.popup.RelativePopupWindow

import java.text.DecimalFormat

import dealtype.DealTypeChecker

import skin.support.content.res.SkinCompatResources

import unnamed.setVisible

class DealQuotationView(context: Context, attrs: AttributeSet?) : DealStockBaseView(context, attrs), DealInputCallback {
    /**
     * The service is resolved once, at construction, and the three colors are copied from it then.
     * A later change to the up/down color preference only shows in a view built after it.
     */
    val mAccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    val upColor = mAccountService.upColor
    val normalColor = mAccountService.flatColor
    val downColor = mAccountService.downColor
    /**
     * Two-decimal format used both to display the limit prices and to build the price sent when
     * one of them is tapped, so the sent value matches the two-decimal text.
     */
    val df2: DecimalFormat = NumberFormatUtils.getDecimalFormat(2)
    private val tvLastDone: TextView by bindView(R.id.tv_last_done)
    private val tvUp: TextView by bindView(R.id.tv_up)
    private val tvDown: TextView by bindView(R.id.tv_down)
    private val tvChangeAmount: TextView by bindView(R.id.tv_change_amount)
    private val tvChangeRate: TextView by bindView(R.id.tv_change_rate)
    private val tvUsBeforeAfterPrice: TextView by bindView(R.id.tv_us_before_after_price)
    private val tvUsBeforeAfterChangeAmount: TextView by bindView(R.id.tv_us_before_after_change_amount)
    private val tvUsBeforeAfterStatus: TextView by bindView(R.id.tv_us_before_after_status)
    private val tvUsBeforeAfterStatusNull: TextView by bindView(R.id.tv_us_before_after_status_null)
    private val tvUsBeforeAfterChangeRate: TextView by bindView(R.id.tv_us_before_after_change_rate)
    private val llPrice: View by bindView(R.id.ll_price)
    private val groupBeforeAfter: View by bindView(R.id.group_before_after)
    private val viewDividerDepth: View by bindView(R.id.view_divider_depth)
    private val llUpsAndDowns: View by bindView(R.id.group_ups_and_downs)
    private val stockFlagView: StockFlagView by bindView(R.id.stock_flag_view)

    private val clOvernight: View by bindView(R.id.cl_overnight)
    private val tvOvernightNull: TextView by bindView(R.id.tv_overnight_null)
    private val tvOvernightPrice: TextView by bindView(R.id.tv_overnight_price)
    private val tvOvernightAmount: TextView by bindView(R.id.tv_overnight_amount)
    private val tvOvernightRate: TextView by bindView(R.id.tv_overnight_rate)

    init {
        // The layout is inflated into this view during construction, before any update method or
        // click setup looks up the bound views.
        LayoutInflater.from(context).inflate(R.layout.market_deal_quotation, this, true)
    }

    /**
     * Set only by `updateLimitPrices`, which keeps the last non-null detail. The limit-up and
     * limit-down click handlers read it and ignore taps while it is null.
     */
    var stockDetail: BaseQuoteDetail? = null

    /**
     * Resets only the last-price row to the placeholder and the flat color. The extended,
     * overnight and limit rows keep whatever they last showed.
     */
    fun clearQuote() {
        tvChangeAmount.text = context.getString(R.string.common_text_placeholder)
        tvChangeRate.text = context.getString(R.string.common_text_placeholder)
        tvLastDone.setText(R.string.common_text_placeholder)
        tvChangeAmount.setTextColor(normalColor)
        tvChangeRate.setTextColor(normalColor)
        tvLastDone.setTextColor(normalColor)
    }

    /**
     * Redraws only the rows fed by the live-data quote: last price, extended hours and overnight.
     * Visibility and limit prices are left to `onRefresh`.
     */
    override fun refreshContent() {
        refreshUsBeforeAfter()
    }

    /**
     * The sign of the change picks one color for all three extended-hours texts: above zero is up,
     * exactly 0.0 is flat, and anything else (negative, or NaN, which fails both comparisons) is
     * down. For example, -0.05 gives `downColor`.
     */
    private fun updateUsBeforeAfterColor(changeAmount: Double) {
        if (changeAmount > 0) {  //涨
            tvUsBeforeAfterPrice.setTextColor(upColor)
            tvUsBeforeAfterChangeAmount.setTextColor(upColor)
            tvUsBeforeAfterChangeRate.setTextColor(upColor)
        } else if (changeAmount == 0.0) {
            tvUsBeforeAfterPrice.setTextColor(normalColor)
            tvUsBeforeAfterChangeAmount.setTextColor(normalColor)
            tvUsBeforeAfterChangeRate.setTextColor(normalColor)
        } else { //跌
            tvUsBeforeAfterPrice.setTextColor(downColor)
            tvUsBeforeAfterChangeAmount.setTextColor(downColor)
            tvUsBeforeAfterChangeRate.setTextColor(downColor)
        }
    }

    private fun loadStockQuote(counterId: String?) {
        // With an empty id nothing is looked up and no callback fires.
        if (StringUtils.isEmpty(counterId)) return
        // This local value shadows the `stockDetail` field, so a cached quote found here never
        // changes what the limit click handlers send.
        val stockDetail = QuoteDataCenter.getInstance().getStock(counterId)
        stockDetail?.apply {
            updateLastDone(this.last_done, this.prev_close)
            // Hands the cached last and previous close to the input side, even when the panel
            // later hides its price rows.
            dealInputCallback?.onQuoteLoaded(this.last_done, this.prev_close)
        }
    }


    private fun updatePriceVisibility() {
        // Two gates hide the price, extended, divider and limit groups: an empty counter id, and
        // then a counter whose quote must not be shown. Between the two gates, the cached quote is
        // still loaded and passed to the callback.
        if (StringUtils.isEmpty(iDealStockInterface.counterId)) {
            llPrice.visibility = View.GONE
            groupBeforeAfter.visibility = View.GONE
            viewDividerDepth.visibility = View.GONE
            llUpsAndDowns.visibility = View.GONE
            return
        }
        loadStockQuote(iDealStockInterface.counterId)
        if (!QuoteCenterUtils.isShowQuote(iDealStockInterface.counterId)) {
            llPrice.visibility = View.GONE
            groupBeforeAfter.visibility = View.GONE
            viewDividerDepth.visibility = View.GONE
            llUpsAndDowns.visibility = View.GONE
            return
        }
        // The extended-hours group is not shown here. `updateUsBeforeAfterStatus` alone decides
        // its visibility.
        llPrice.visibility = View.VISIBLE
        viewDividerDepth.visibility = View.VISIBLE
        updateUpsAndDownsVisibility()
    }

    private fun updateUpsAndDownsVisibility() {
        // Reads the counter id from the deal info bean, not from `iDealStockInterface.counterId`
        // as the other methods do.
        if (StringUtils.isEmpty(iDealStockInterface.getDealInfoBean().counterId)) {
            llUpsAndDowns.visibility = View.GONE
            return
        }
        if (QuoteCenterUtils.isShowLimitPrice(iDealStockInterface.getDealInfoBean().counterId)) {
            // Each time the row is shown, both limits are reset to the placeholder.
            // `updateLimitPrices` writes the real values right after this call.
            llUpsAndDowns.visibility = View.VISIBLE
            tvUp.setText(R.string.common_text_placeholder)
            tvDown.setText(R.string.common_text_placeholder)
        } else {
            llUpsAndDowns.visibility = View.GONE
        }
    }

    /**
     * An empty last price changes nothing. An empty previous close updates the price text but
     * keeps the old change texts and colors. Example: last "10.50" and previous close "10.00" give
     * a change of 0.5, shown at the scale of "10.50", and a rate from 0.5 / 10.00 = 0.05 passed to
     * `formatChangeRate`, all in `upColor`.
     */
    @SuppressLint("SetTextI18n")
    private fun updateLastDone(lastDone: String?, prevClose: String?) {
        if (StringUtils.isEmpty(lastDone)) {
            return
        }
        tvLastDone.text = lastDone
        if (StringUtils.isEmpty(prevClose)) {
            return
        }
        val changeAmt = DecimalMath.subtract(lastDone, prevClose)
        val precision = QuoteCenterUtils.getPriceScale(lastDone)
        ViewUtils.setText(tvChangeAmount, QuoteCenterUtils.formatPriceChange(changeAmt, precision))
        // The rate is the change divided by the previous close, and the change goes through its
        // string form to `DecimalMath.divide`.
        tvChangeRate.text = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeAmt.toString(), prevClose))
        //涨
        if (changeAmt > 0) {
            tvChangeAmount.setTextColor(upColor)
            tvChangeRate.setTextColor(upColor)
            tvLastDone.setTextColor(upColor)
        } else if (changeAmt == 0.0) {
            tvChangeAmount.setTextColor(normalColor)
            tvChangeRate.setTextColor(normalColor)
            tvLastDone.setTextColor(normalColor)
        } else { //跌
            tvChangeAmount.setTextColor(downColor)
            tvChangeRate.setTextColor(downColor)
            tvLastDone.setTextColor(downColor)
        }
    }

    private fun updateLimitPrices() {
        // Visibility is handled first. Without a detail, the method returns with the placeholders
        // set there and with the field still holding its previous detail.
        updateUpsAndDownsVisibility()
        val detail = iDealStockInterface.getQuoteDetail() ?: return
        stockDetail = detail
        // Each limit is first cut to two decimals by `df2`, then passed through
        // `HoldingUnitsFormatter` for display.
        ViewUtils.setText(tvUp, HoldingUnitsFormatter.format(NumberFormatUtils.format(detail.limit_up, df2)))
        ViewUtils.setText(tvDown, HoldingUnitsFormatter.format(NumberFormatUtils.format(detail.limit_down, df2)))
    }

    private fun refreshUsBeforeAfter() {
        // With no live-data value, none of the three rows is touched. The last price is redrawn
        // before the extended-hours and overnight rows.
        iDealStockInterface.getDealViewModel()?.getQuoteDetailLiveData()?.value?.apply {
            updateLastDone(this.last_done, this.prev_close)
            //更新盘前盘后状态
            updateUsBeforeAfterStatus()
            //更新美股夜盘
            updateOvernightPrice()
        }
    }

    private fun updateOvernightPrice() {
        // Options never show the overnight row, whatever the trade status.
        if (QuoteCenterUtils.isOption(iDealStockInterface.counterId)) {
            clOvernight.visibility = View.GONE
            return
        }
        val stockDetail: BaseQuoteDetail? = iDealStockInterface.getDealViewModel()?.getQuoteDetailLiveData()?.value
        val overnightPrice: OvernightPrice? = iDealStockInterface.getDealViewModel()?.getQuoteDetailLiveData()?.value?.overnight_price
        // The row needs both the live-data detail and its overnight quote, and then a trade status
        // that `isOvernightStatus` accepts. Failing any of these hides it.
        if (stockDetail == null || overnightPrice == null) {
            clOvernight.visibility = View.GONE
            return
        }
        val lastDone: String? = overnightPrice.last_done
        if (!QuoteCenterUtils.isOvernightStatus(stockDetail.trade_status)) {
            clOvernight.visibility = View.GONE
            return
        }
        clOvernight.visibility = View.VISIBLE
        // The price text is written before the empty check, and the non-empty branch writes it
        // again.
        ViewUtils.setText(tvOvernightPrice, lastDone)
        if (!StringUtils.isEmpty(lastDone)) {
            tvOvernightNull.visibility = View.GONE
            tvOvernightPrice.visibility = View.VISIBLE
            tvOvernightAmount.visibility = View.VISIBLE
            tvOvernightRate.visibility = View.VISIBLE

            // The overnight change uses the overnight quote's own previous close. The
            // extended-hours row instead derives its previous close through `getExtendPrevClose`.
            val prevClose = overnightPrice.prev_close//昨收价
            val changeAmt = DecimalMath.subtract(lastDone, prevClose)//涨跌额
            val precision = QuoteCenterUtils.getPriceScale(lastDone)
            val changeAmountText = QuoteCenterUtils.formatPriceChange(changeAmt, precision)
            val changeRateText = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeAmt.toString(), prevClose))
            ViewUtils.setText(tvOvernightPrice, lastDone)
            ViewUtils.setText(tvOvernightAmount, changeAmountText)
            ViewUtils.setText(tvOvernightRate, changeRateText)

            //涨
            if (changeAmt > 0) {
                tvOvernightPrice.setTextColor(upColor)
                tvOvernightAmount.setTextColor(upColor)
                tvOvernightRate.setTextColor(upColor)
            } else if (changeAmt == 0.0) {
                tvOvernightPrice.setTextColor(normalColor)
                tvOvernightAmount.setTextColor(normalColor)
                tvOvernightRate.setTextColor(normalColor)
            } else { //跌
                tvOvernightPrice.setTextColor(downColor)
                tvOvernightAmount.setTextColor(downColor)
                tvOvernightRate.setTextColor(downColor)
            }
        } else {//无数据或不足
            // An empty overnight last price replaces the three numbers with the null label while
            // the row stays visible.
            tvOvernightNull.visibility = View.VISIBLE
            tvOvernightPrice.visibility = View.GONE
            tvOvernightAmount.visibility = View.GONE
            tvOvernightRate.visibility = View.GONE
        }
    }


    /**
     * The order matters. Visibility runs first, loading the cached quote and resetting the limit
     * placeholders. The live-data rows follow, and the limit prices come last, which also stores
     * `stockDetail` for the limit clicks.
     */
    override fun onRefresh(isRefresh: Boolean?) {
        super<DealInputCallback>.onRefresh(isRefresh)
        updatePriceVisibility()
        refreshUsBeforeAfter()
        updateLimitPrices()
    }

    /**
     * A counter change redoes visibility and the flag row only. The limit and extended rows wait
     * for the next refresh. The whole panel is hidden for counters that `TradeRules.isTnCounter`
     * flags.
     */
    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        updatePriceVisibility()
        bindStockFlagView()
        setVisible(!TradeRules.isTnCounter(counterId))
    }


    override fun initViews() {
        updatePriceVisibility()
        // Sends the detail's last price if it has one. Otherwise it sends whatever text the
        // last-price view currently shows.
        tvLastDone.setOnClickListener {
            val detail = iDealStockInterface.getQuoteDetail()
            dealInputCallback.onPriceSelected(
                if (StringUtils.isEmpty(detail?.last_done))
                    tvLastDone.text.toString() else detail?.last_done, true
            )
        }

        // Ignored when the deal type locks the price, so a tap cannot overwrite a fixed price.
        tvUsBeforeAfterPrice.setOnClickListener {
            if (!DealTypeChecker.isPriceLocked(iDealStockInterface.getDealInfoBean().dealType)) {
                val stockDetail = iDealStockInterface.getQuoteDetail()
                // Sends the displayed price from the detail (extendPrice for options, market_price
                // otherwise), or an empty price when there is no detail.
                val shownPrice = if (QuoteCenterUtils.isOption(iDealStockInterface.counterId))
                    stockDetail?.extendPrice?.last_done else stockDetail?.market_price
                dealInputCallback.onPriceSelected(shownPrice ?: "", true)
            }

        }

        // Sends the overnight last price only when both the overnight quote and its price are
        // present. Unlike the extended and limit handlers, this one does not check
        // `isPriceLocked`.
        tvOvernightPrice.setOnClickListener {
            val stockDetail = iDealStockInterface.getQuoteDetail()
            val overnightPrice: OvernightPrice? = stockDetail?.overnight_price
            if (overnightPrice != null) {
                if (!TextUtils.isEmpty(overnightPrice.last_done)) {
                    dealInputCallback.onPriceSelected(overnightPrice.last_done, true)
                }
            }
        }
        // Uses the stored field rather than a fresh detail, so the value sent is the same
        // two-decimal limit that `updateLimitPrices` displayed.
        tvUp.setOnClickListener {
            if (stockDetail == null) {
                return@setOnClickListener
            }
            if (!DealTypeChecker.isPriceLocked(iDealStockInterface.getDealInfoBean().dealType)) {
                dealInputCallback.onPriceSelected(NumberFormatUtils.format(stockDetail!!.limit_up, df2), true)
            }
        }
        tvDown.setOnClickListener {
            if (stockDetail == null) {
                return@setOnClickListener
            }
            if (!DealTypeChecker.isPriceLocked(iDealStockInterface.getDealInfoBean().dealType)) {
                dealInputCallback.onPriceSelected(NumberFormatUtils.format(stockDetail!!.limit_down, df2), true)
            }
        }

        // When `isRedUp()` is true, limit-up takes the _reb color and limit-down the _green one.
        // Otherwise the two are swapped.
        if (mAccountService.isRedUp()) {
            tvUp.setTextColor(SkinCompatResources.getColor(context, R.color.common_color_new_quote_reb))
            tvDown.setTextColor(SkinCompatResources.getColor(context, R.color.common_color_new_quote_green))
        } else {
            tvUp.setTextColor(SkinCompatResources.getColor(context, R.color.common_color_new_quote_green))
            tvDown.setTextColor(SkinCompatResources.getColor(context, R.color.common_color_new_quote_reb))
        }


        bindStockFlagView()
    }

    /**
     * A deal data change redraws only the live-data rows, the same as `refreshContent`.
     */
    override fun onDealDataChanged() {
        refreshUsBeforeAfter()
    }

    /**
     * The flag row depends on the counter id, so it is rebound whenever the account changes.
     */
    override fun onCapitalAccountChanged(account: CapitalAccountItem?) {
        bindStockFlagView()
    }

    /**
     * Each call replaces the touch listener. The listener returns true for every event, so the
     * flag list consumes all touches. A popup is built only on `ACTION_UP`, and a new popup is
     * built for each tap.
     */
    private fun bindStockFlagView() {
        stockFlagView.setCounterId(iDealStockInterface.counterId)
        stockFlagView.rvStockFlag.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val rvStockFlagContent = stockFlagView.createStockFlagExplainView()
                val popupWindow: RelativePopupWindow = RelativePopupWindow(rvStockFlagContent, -1, -2, true)
                popupWindow.setAnimationStyle(0)
                popupWindow.showOnAnchor(stockFlagView, 2, 0, 0, 0, true)
                // A tap on an empty area of the popup content dismisses this particular popup.
                rvStockFlagContent.setEmptyClickListener(EmptyClickListener(popupWindow))
            }
            true
        }
    }

    /**
     * Holds the one popup it closes, so each popup's empty-area tap dismisses only that popup.
     */
    private class EmptyClickListener(private val popupWindow: RelativePopupWindow) : StockFlagView.EmptyClickListener {

        override fun onClick() {
            popupWindow.dismiss()
        }
    }
    //美股盘前、盘后交易时段
    private fun updateUsBeforeAfterStatus() {
        // Without a live-data value, the group keeps its current state. Trade statuses 202 and 121
        // always hide it. Pre-market shows the "prev" label, while post-market and overnight both
        // show the "after" label. Any other status hides it before any price is read.
        val detail = iDealStockInterface.getDealViewModel()?.getQuoteDetailLiveData()?.value ?: return
        val tradeStatus = detail.trade_status
        //这两种交易状态不展示盘前盘后价格
        if (tradeStatus == 202 || tradeStatus == 121) {
            groupBeforeAfter.visibility = View.GONE
            return
        }
        if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
            //当前状态为盘前
            groupBeforeAfter.visibility = View.VISIBLE
            ViewUtils.setText(tvUsBeforeAfterStatus, context.getString(R.string.market_trade_status_us_prev))
        } else if (QuoteCenterUtils.isPostMarket(tradeStatus) || QuoteCenterUtils.isOvernightStatus(tradeStatus)) {
            //当前状态为盘后
            groupBeforeAfter.visibility = View.VISIBLE
            ViewUtils.setText(tvUsBeforeAfterStatus, context.getString(R.string.market_trade_status_us_after))
        } else {
            //非盘前盘后不展示
            groupBeforeAfter.visibility = View.GONE
            return
        }
        //获取上次价格
        var lastDone: String?
        if (QuoteCenterUtils.isOption(iDealStockInterface.counterId)) {
            // For options, the extended price shows only when `VendorUtils.isOptionsOvernight` is
            // set and the status is tradeable. The price then comes from `extendPrice`; other
            // counters use `market_price`.
            if (!VendorUtils.isOptionsOvernight) {
                groupBeforeAfter.visibility = View.GONE
                return
            }
            if (!TradeRules.isTradeable(tradeStatus)) {
                groupBeforeAfter.visibility = View.GONE
                return
            }
            //美股期权展示extendPrice
            lastDone = detail.extendPrice?.last_done
        } else {
            //现货展示市场价格
            lastDone = detail.market_price
        }
        // As in the overnight row, the price is written before the empty check and written again
        // inside the non-empty branch.
        ViewUtils.setText(tvUsBeforeAfterPrice, lastDone)
        if (!StringUtils.isEmpty(lastDone)) {
            tvUsBeforeAfterStatusNull.visibility = View.GONE
            tvUsBeforeAfterPrice.visibility = View.VISIBLE
            tvUsBeforeAfterChangeAmount.visibility = View.VISIBLE
            tvUsBeforeAfterChangeRate.visibility = View.VISIBLE
            // The previous close depends on the trade status and is chosen by `getExtendPrevClose`
            // from the pre-trade close and the regular last price. The change and rate are then
            // derived from it the same way as the main row's.
            val prevClose = QuoteCenterUtils.getExtendPrevClose(detail.trade_status, detail.pretrade_close, detail.last_done)
            val changeAmt = DecimalMath.subtract(lastDone, prevClose)//涨跌额
            val precision = QuoteCenterUtils.getPriceScale(lastDone)
            val changeAmountText = QuoteCenterUtils.formatPriceChange(changeAmt, precision)
            val changeRateText = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeAmt.toString(), prevClose))
            ViewUtils.setText(tvUsBeforeAfterPrice, lastDone)
            ViewUtils.setText(tvUsBeforeAfterChangeAmount, changeAmountText)
            ViewUtils.setText(tvUsBeforeAfterChangeRate, changeRateText)
            //设置不同颜色
            updateUsBeforeAfterColor(changeAmt)
        } else {//无数据或不足
            showUsBeforeAfterEmpty()
        }
    }

    /**
     * Keeps the group visible and swaps the three numbers for the null label. Hiding the whole
     * group is left to the status checks above.
     */
    private fun showUsBeforeAfterEmpty() {
        tvUsBeforeAfterStatusNull.visibility = View.VISIBLE
        tvUsBeforeAfterPrice.visibility = View.GONE
        tvUsBeforeAfterChangeAmount.visibility = View.GONE
        tvUsBeforeAfterChangeRate.visibility = View.GONE
    }
}
