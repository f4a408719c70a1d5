/*
 * Shows a bull/bear contract's parameter panel as a ConstraintLayout that inflates its own layout
 * and fills it with quote fields and contract terms. bindWarrantDetail writes the fields that come
 * straight from a WarrantDetail, then calls loadUnderlyStockDetail. That method fetches the
 * underlying stock once, keeps it in underlyStockDetail, and passes both records to
 * updateRelatedPrices, which computes premium, leverage, in/out price, call distance and
 * break-even. Later binds reuse the stored stock instead of requesting it again. Taps on the
 * shadow or the content area go to whatever EmptyClickListener was last set through
 * setEmptyClickListener.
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
import com.ll.chart.compat.ChartFormatUtils
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.kotlin.extends_.dpToPx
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

class StockParamPopupWindowBullBear(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), WarrantParamView {
    private val contentLayout by bindView<ConstraintLayout>(R.id.cl_content)
    private val shadowView by bindView<View>(R.id.view_shadow)
    private val highView by bindView<TextView>(R.id.tv_high)
    private val lowView by bindView<TextView>(R.id.tv_low)
    private val amountView by bindView<TextView>(R.id.tv_amount)
    private val openView by bindView<TextView>(R.id.tv_open)
    private val prevCloseView by bindView<TextView>(R.id.tv_prev_close)
    private val quoteCurrencyView by bindView<TextView>(R.id.tv_quote_currency)
    private val balanceView by bindView<TextView>(R.id.tv_balance)

    private val outstandingQtyView by bindView<AppCompatTextView>(R.id.tv_warrant_outstanding_qty)
    private val outstandingRatioView by bindView<AppCompatTextView>(R.id.tv_warrant_outstanding_ratio)
    private val contractSizeView by bindView<AppCompatTextView>(R.id.tv_warrant_contract_size)

    private val lastTradeDateTitleView by bindView<AppCompatTextView>(R.id.tv_title_warrant_last_trade_date)
    private val expiryDateView by bindView<AppCompatTextView>(R.id.tv_warrant_expiry_date)
    private val leverageRatioView by bindView<AppCompatTextView>(R.id.tv_warrant_leverage_ratio)
    private val premiumView by bindView<AppCompatTextView>(R.id.tv_warrant_premium)
    private val callPriceView by bindView<AppCompatTextView>(R.id.tv_warrant_call_price)
    private val exercisePriceView by bindView<AppCompatTextView>(R.id.tv_warrant_exercise_price)
    private val exchangeStockPriceView by bindView<AppCompatTextView>(R.id.tv_warrant_exchange_stock_price)
    private val lotSizeTitleView by bindView<AppCompatTextView>(R.id.tv_title_warrant_lotsize)

    private val inOutPriceView by bindView<AppCompatTextView>(R.id.tv_warrant_in_out_price)
    private val callToPriceView by bindView<AppCompatTextView>(R.id.tv_warrant_call_to_price)
    private val breakEvenPointView by bindView<AppCompatTextView>(R.id.tv_warrant_break_even_point)
    /**
     * Stays null until setEmptyClickListener is called, so taps before then do nothing.
     */
    private var emptyClickListener: EmptyClickListener? = null
    /**
     * Serves as the cache for the underlying stock: null means loadUnderlyStockDetail must request
     * it, and non-null means the stored record is reused. Because it is public, setting it from
     * outside skips the network request.
     */
    var underlyStockDetail: StockDetail? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.market_view_parma_popupwindow_bullbear, this, true)
        // The eight-value array holds four zero radii followed by four 20dp radii, so only one
        // side of the panel gets rounded corners.
        contentLayout.background = DrawableUtils.createRoundRectDrawable(
            com.melritec.common.R.color.front_bg_color_1,
            floatArrayOf(0f, 0f, 0f, 0f, 20.dpToPx(), 20.dpToPx(), 20.dpToPx(), 20.dpToPx())
        )
        // The shadow and the content area both forward to the same listener, so a tap on either
        // one fires the same callback.
        shadowView.setOnClickListener {
            emptyClickListener?.onClick()
        }
        contentLayout.setOnClickListener {
            emptyClickListener?.onClick()
        }

        // The quote currency is fixed to HKD and wrapped in full-width brackets and colon,
        // whatever the warrant's own data says.
        quoteCurrencyView.text = ("（" + context.getString(R.string.market_stock_quote_currency) +
                "：" + "HKD" + "）")
        quoteCurrencyView.setOnClickListener {
            // The intro page address is read from cached tenant config each time the label is
            // tapped, not once at construction.
            RouteTable.instance.showWebviewWithApiOnly(TenantConfigManager.getInstance().getCachedAppConfigValue("wt-fields-intro"), LBJsApi::class.java).navigate()
        }
    }

    // Loads the underlying stock once, then fills in the prices derived from it
    private fun loadUnderlyStockDetail(warrantDetail: WarrantDetail?) {
        // A null detail or an empty underlying id does nothing, so the derived price fields keep
        // their previous text.
        if (warrantDetail != null && !TextUtils.isEmpty(warrantDetail.underlying_counter_id)) {
            if (underlyStockDetail == null) {
                // The request is asynchronous and the cache stays null until it answers. A bind
                // that arrives while the request is pending therefore sends a second request. Each
                // answer overwrites the cache and recomputes with the warrant captured by that
                // request.
                QuoteDataCenter.getInstance().requestStockDetail(warrantDetail.underlying_counter_id,
                        object : QuoteDataCallback<StockDetail>() {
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
     * Needs both records. If either is null, every derived field is left as it was.
     */
    override fun updateRelatedPrices(warrantDetail: WarrantDetail?, stockDetail: StockDetail?) {
        if (warrantDetail != null && stockDetail != null) {
            val underPrice = NumberUtils.parseFloat(stockDetail.last_done)
            val warrantPrice = NumberUtils.parseFloat(warrantDetail.last_done)
            val strikePrice = NumberUtils.parseFloat(warrantDetail.strike_price)
            val convertRatio = NumberUtils.parseFloat(warrantDetail.conversion_ratio)
            ViewUtils.setText(callPriceView, warrantDetail.call_price)
            // Premium and break-even depend on the warrant category, so bull and bear contracts
            // with the same numbers can give different results.
            val premium = WarrantCalculator.calculatePremium(
                    warrantPrice, convertRatio,
                    strikePrice, underPrice,
                    warrantDetail.category)
            premiumView.text = premium

            val leverageRatio = WarrantCalculator.calculateLeverageRatio(
                    underPrice, warrantPrice, convertRatio)
            ViewUtils.setText(leverageRatioView, leverageRatio)

            val inOutPrice = WarrantCalculator.calculateInOutPrice(underPrice, strikePrice, warrantDetail.category)
            ViewUtils.setText(inOutPriceView, inOutPrice)

            // The call distance compares the underlying's last price with the parsed call price.
            // This is the same call price that was just shown unparsed in callPriceView.
            val callTo = WarrantCalculator.calcCallToPrice(underPrice, NumberUtils.parseFloat(warrantDetail.call_price))
            ViewUtils.setText(callToPriceView, callTo)

            val breakEvenPoint = WarrantCalculator.calculateBreakEvenPoint(
                    strikePrice, warrantPrice, convertRatio, warrantDetail.category)
            // The break-even value comes back as a number and is formatted to three decimals here,
            // while the other results are set as returned.
            breakEvenPointView.text = ChartFormatUtils.format(breakEvenPoint.toDouble(), 3)
        }
    }

    override fun bindWarrantDetail(warrantDetail: WarrantDetail) {
        StockDetailTextUtils.setStringText(highView, warrantDetail.high)
        StockDetailTextUtils.setRawValueText(lowView, warrantDetail.low)
        StockDetailTextUtils.setTextOnly(openView, warrantDetail.open)
        StockDetailTextUtils.setPlainLabel(prevCloseView, warrantDetail.prev_close)
        StockDetailTextUtils.setShiftedText(amountView, warrantDetail.amount.toString(), warrantDetail.counter_id, context)

        // A zero outstanding quantity skips the update, leaving whatever text the view already
        // had.
        if (warrantDetail.outstanding_qty != 0) {
            StockDetailTextUtils.setAmountText(outstandingQtyView, warrantDetail.outstanding_qty.toString(), context)
        }
        // The ratio is shown only when it is non-empty and parses to a non-zero value, which keeps
        // a blank or zero from being shown as a percentage.
        if (!TextUtils.isEmpty(warrantDetail.outstanding_ratio) && NumberUtils.parseFloat(warrantDetail.outstanding_ratio) != 0f) {
            outstandingRatioView.text = QuoteCenterUtils.formatPercent(NumberUtils.parseDouble(warrantDetail.outstanding_ratio))
        }
        StockDetailTextUtils.setAmountText(balanceView, warrantDetail.balance, context)

        exercisePriceView.text = warrantDetail.strike_price

        // Expiry and last trade dates arrive as compact yyyyMMdd strings and are re-formatted for
        // display.
        ViewUtils.setText(expiryDateView, DateUtils.formatDate(DateUtils.parseDate(warrantDetail.expire_date, "yyyyMMdd")))
        // The exchange stock price is the warrant's last price times the conversion ratio,
        // formatted to three decimals. For example, 0.25 × 10 gives 2.5.
        val exchangeStockPrice = NumberUtils.parseFloat(warrantDetail.last_done) * NumberUtils.parseFloat(warrantDetail.conversion_ratio)
        ViewUtils.setText(exchangeStockPriceView, ChartFormatUtils.format(exchangeStockPrice.toDouble(), 3))
        // The last trade date is written into the view bound as the title, not into a separate
        // value view.
        ViewUtils.setText(lastTradeDateTitleView, DateUtils.formatDate(DateUtils.parseDate(warrantDetail.last_trade_date, "yyyyMMdd")))
        ViewUtils.setText(contractSizeView, warrantDetail.conversion_ratio)
        // The minimum trading unit is written into the view bound as the lot-size title.
        ViewUtils.setText(lotSizeTitleView, warrantDetail.min_trading_unit)
        // Runs last, so the derived prices are computed after the direct fields are set, or right
        // away when the underlying stock is already cached.
        loadUnderlyStockDetail(warrantDetail)
    }

    override fun setEmptyClickListener(listener: EmptyClickListener) {
        emptyClickListener = listener
    }


}
