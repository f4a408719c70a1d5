/*
 * Shows a warrant's quote fields and a few indicators derived from its underlying stock, as an
 * inline panel. bindWarrantDetail writes the fields that come straight from a WarrantDetail, then
 * calls fetchUnderlyingDetail. That method either reuses underlyStockDetail or requests it from
 * QuoteDataCenter, and then feeds it to updateRelatedPrices, which fills premium, in/out line and
 * leverage through WarrantCalculator. Clicks on the shadow or the content go to the
 * EmptyClickListener set through setEmptyClickListener, and the currency label opens a web page
 * named in the tenant config.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.warrant

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import callback.QuoteDataCallback
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.router.RouteTable
import com.melritec.android.mdmarket.export.view.StockFlagView.EmptyClickListener
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import com.melritec.market.util.WarrantCalculator

/**
 * Warrant detail indicators shown in an inline popup.
 */
class StockParamPopupWindowInline(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs), WarrantParamView {
    /**
     * These views live in the layout inflated in init, so none of them may be read before that
     * inflate call runs.
     */
    private val clContent by lazyFindView<ConstraintLayout>(R.id.cl_content)
    private val viewShadow by lazyFindView<View>(R.id.view_shadow)
    private val tvHigh by lazyFindView<TextView>(R.id.tv_high)
    private val tvLow by lazyFindView<TextView>(R.id.tv_low)
    private val tvAmount by lazyFindView<TextView>(R.id.tv_amount)
    private val tvOpen by lazyFindView<TextView>(R.id.tv_open)
    private val tvPrevClose by lazyFindView<TextView>(R.id.tv_prev_close)
    private val tvQuoteCurrency by lazyFindView<TextView>(R.id.tv_quote_currency)
    private val tvBalance by lazyFindView<TextView>(R.id.tv_balance)
    private val tvWarrantOutstandingQty by lazyFindView<AppCompatTextView>(R.id.tv_warrant_outstanding_qty)
    private val tvWarrantOutstandingRatio by lazyFindView<AppCompatTextView>(R.id.tv_warrant_outstanding_ratio)
    private val tvWarrantContractSize by lazyFindView<AppCompatTextView>(R.id.tv_warrant_contract_size)
    private val tvWarrantLimitupPrice by lazyFindView<AppCompatTextView>(R.id.tv_warrant_limitup_price)
    private val tvWarrantLimitDownPrice by lazyFindView<AppCompatTextView>(R.id.tv_warrant_limit_down_price)
    private val tvTitleWarrantLastTradeDate by lazyFindView<AppCompatTextView>(R.id.tv_title_warrant_last_trade_date)
    private val tvWarrantExpiryDate by lazyFindView<AppCompatTextView>(R.id.tv_warrant_expiry_date)
    private val tvWarrantLeverageRatio by lazyFindView<AppCompatTextView>(R.id.tv_warrant_leverage_ratio)
    private val tvWarrantWarrantPremium by lazyFindView<AppCompatTextView>(R.id.tv_warrant_warrant_premium)
    private val tvWarrantInoutLine by lazyFindView<AppCompatTextView>(R.id.tv_warrant_inout_line)

    private var listener: EmptyClickListener? = null
    /**
     * While this is null, fetchUnderlyingDetail requests the underlying's detail. Once it is set,
     * later binds reuse it as is and do not compare it with the warrant's underlying_counter_id.
     */
    var underlyStockDetail: StockDetail? = null

    init {
        // With attachToRoot set to true, the inflated layout becomes this view's children, which
        // is what the lazily found views above rely on.
        LayoutInflater.from(context).inflate(R.layout.market_view_parma_popupwindow_inline, this, true)
        clContent.background = DrawableUtils.createRoundRectDrawable(
                com.melritec.common.R.color.front_bg_color_1,
                floatArrayOf(0f, 0f, 0f, 0f, 20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 20.dpToPx())
        )
        viewShadow.setOnClickListener {
            onShadowClick(it)
        }
        clContent.setOnClickListener {
            onContentClick(it)
        }
        // The currency in this label is fixed text and does not come from the quote data; the
        // brackets and colon are full-width characters.
        tvQuoteCurrency.text = "（" + context.getString(R.string.market_stock_quote_currency) + "：" + "HKD）"
        tvQuoteCurrency.setOnClickListener {
            onCurrencyClick(it)
        }
    }

    /**
     * Does nothing unless both details are present. Premium uses the ceiling, the floor and
     * stockDetail's last price. Leverage uses that same underlying price with the warrant's last
     * price and conversion ratio. Unparsed numbers go through NumberUtils.parseFloat.
     */
    override fun updateRelatedPrices(warrantDetail: WarrantDetail?, stockDetail: StockDetail?) {
        if (warrantDetail != null && stockDetail != null) {
            val underPrice = NumberUtils.parseFloat(stockDetail.last_done)
            val warrantPrice = NumberUtils.parseFloat(warrantDetail.last_done)
            val strikePrice = NumberUtils.parseFloat(warrantDetail.strike_price)
            val convertRatio = NumberUtils.parseFloat(warrantDetail.conversion_ratio)
            val ceiling = NumberUtils.parseFloat(warrantDetail.strike_price_ceiling)
            val floor = NumberUtils.parseFloat(warrantDetail.strike_price_floor)
            tvWarrantWarrantPremium.text = WarrantCalculator.formatPremium(ceiling, floor, underPrice)
            // This reads the price from the underlyStockDetail field rather than from the
            // stockDetail parameter. The two are the same object when the call comes from
            // fetchUnderlyingDetail, but an outside caller may pass a different one.
            tvWarrantInoutLine.text = WarrantCalculator.formatInOutLine(NumberUtils.parseFloat(underlyStockDetail?.last_done), ceiling, floor, warrantDetail.category)
            val ratio = WarrantCalculator.calculateLeverageRatio(underPrice, warrantPrice, convertRatio)
            ViewUtils.setText(tvWarrantLeverageRatio, ratio)
        }
    }

    /**
     * Writes the fields that need only the warrant itself, then moves on to the values that depend
     * on the underlying stock.
     */
    override fun bindWarrantDetail(warrantDetail: WarrantDetail) {
        StockDetailTextUtils.setStringText(tvHigh, warrantDetail.high)
        StockDetailTextUtils.setRawValueText(tvLow, warrantDetail.low)
        StockDetailTextUtils.setTextOnly(tvOpen, warrantDetail.open)
        StockDetailTextUtils.setPlainLabel(tvPrevClose, warrantDetail.prev_close)
        StockDetailTextUtils.setShiftedText(tvAmount, warrantDetail.amount.toString(), warrantDetail.counter_id, context)
        // A zero quantity leaves the view untouched, so whatever text it held before stays on
        // screen; the ratio check below works the same way for an empty or zero ratio.
        if (warrantDetail.outstanding_qty != 0) {
            StockDetailTextUtils.setAmountText(tvWarrantOutstandingQty, warrantDetail.outstanding_qty.toString(), context)
        }
        if (!TextUtils.isEmpty(warrantDetail.outstanding_ratio) && NumberUtils.parseFloat(warrantDetail.outstanding_ratio) != 0f) {
            tvWarrantOutstandingRatio.text = QuoteCenterUtils.formatPercent(NumberUtils.parseDouble(warrantDetail.outstanding_ratio))
        }
        StockDetailTextUtils.setAmountText(tvBalance, warrantDetail.balance, context)
        ViewUtils.setText(tvWarrantContractSize, warrantDetail.min_trading_unit)
        ViewUtils.setText(tvWarrantLimitupPrice, warrantDetail.strike_price_ceiling)
        ViewUtils.setText(tvWarrantLimitDownPrice, warrantDetail.strike_price_floor)
        // Both date strings are parsed in yyyyMMdd form, meaning a four-digit year followed by a
        // two-digit month and a two-digit day, and are then reformatted by DateUtils.formatDate.
        ViewUtils.setText(tvTitleWarrantLastTradeDate, DateUtils.formatDate(DateUtils.parseDate(warrantDetail.last_trade_date, "yyyyMMdd")))
        ViewUtils.setText(tvWarrantExpiryDate, DateUtils.formatDate(DateUtils.parseDate(warrantDetail.expire_date, "yyyyMMdd")))
        // This runs last, so the derived indicators are filled after the warrant's own fields.
        fetchUnderlyingDetail(warrantDetail)
    }

    override fun setEmptyClickListener(listener: EmptyClickListener) {
        this.listener = listener
    }

    /**
     * Returns without doing anything when there is no warrant or no underlying counter id. The
     * callback keeps whatever onNetData delivers, even null, in which case the next bind requests
     * it again. It recomputes with the warrantDetail captured when the request was made.
     */
    private fun fetchUnderlyingDetail(warrantDetail: WarrantDetail?) {
        if (warrantDetail != null && !TextUtils.isEmpty(warrantDetail.underlying_counter_id)) {
            if (underlyStockDetail == null) {
                QuoteDataCenter.getInstance().requestStockDetail(warrantDetail.underlying_counter_id, object : QuoteDataCallback<StockDetail>() {
                    override fun onNetData(netData: StockDetail?) {
                        underlyStockDetail = netData
                        updateRelatedPrices(warrantDetail, underlyStockDetail)
                    }
                })
            } else {
                updateRelatedPrices(warrantDetail, underlyStockDetail)
            }
        }
    }

    /**
     * The shadow and the content both forward to the same listener, and a click does nothing while
     * no listener is set.
     */
    private fun onShadowClick(view: View) {
        if (listener != null) {
            listener?.onClick()
        }
    }

    private fun onContentClick(view: View) {
        if (listener != null) {
            listener?.onClick()
        }
    }

    /**
     * The target page is the value cached under the "wt-fields-intro" app config key, opened in a
     * webview with LBJsApi.
     */
    private fun onCurrencyClick(view: View) {
        RouteTable.instance.showWebviewWithApiOnly(
                TenantConfigManager.getInstance().getCachedAppConfigValue("wt-fields-intro"),
                LBJsApi::class.java).navigate()
    }
}
