/*
 * Shows a warrant's quote parameters in a panel with rounded bottom corners: the day's prices,
 * amount, outstanding figures, implied volatility, strike, dates and lot data, plus values derived
 * from the underlying stock. bindWarrantDetail writes every field it can take straight from the
 * WarrantDetail, then calls fetchUnderlyStock as its last step. fetchUnderlyStock requests the
 * underlying StockDetail once and keeps it in underlyStockDetail. It then hands both quotes to
 * updateRelatedPrices, which fills delta, effective leverage, premium, leverage ratio, in/out
 * price and break-even through WarrantCalculator. Taps on the shadow or the content go to the
 * EmptyClickListener given to setEmptyClickListener.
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
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.router.RouteTable
import com.melritec.android.mdmarket.export.view.StockFlagView.EmptyClickListener
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.market.R
import com.melritec.market.config.MarketConfigManager
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils
import com.melritec.market.util.WarrantCalculator

class StockParamPopupWindowWarrant(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs),WarrantParamView {
    /**
     * The getters below read these lazy holders. The init block inflates the layout before any of
     * them is first read.
     */
    private val clContentLazy = lazyFindView<ConstraintLayout>(R.id.cl_content)
    private val viewShadowLazy = lazyFindView<View>(R.id.view_shadow)
    private val tvHighLazy = lazyFindView<TextView>(R.id.tv_high)
    private val tvLowLazy = lazyFindView<TextView>(R.id.tv_low)
    private val tvAmountLazy = lazyFindView<TextView>(R.id.tv_amount)
    private val tvOpenLazy = lazyFindView<TextView>(R.id.tv_open)
    private val tvPrevCloseLazy = lazyFindView<TextView>(R.id.tv_prev_close)
    private val tvQuoteCurrencyLazy = lazyFindView<TextView>(R.id.tv_quote_currency)
    private val tvBalanceLazy = lazyFindView<TextView>(R.id.tv_balance)

    private val tvWarrantOutstandingQtyLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_outstanding_qty)
    private val tvWarrantOutstandingRatioLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_outstanding_ratio)
    private val tvWarrantImpliedVolatilityLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_implied_volatility)
    private val tvWarrantExercisePriceLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_exercise_price)
    private val tvWarrantExerciseDateLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_exercise_date)
    private val tvWarrantExchangeStockPriceLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_exchange_stock_price)
    private val tvWarrantLastTradeDateLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_last_trade_date)
    private val tvWarrantContractSizeLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_contract_size)
    private val tvTitleWarrantLotsizeLazy = lazyFindView<AppCompatTextView>(R.id.tv_title_warrant_lotsize)
    private val tvWarrantDeltaLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_delta)
    private val tvWarrantEffectiveLeverageLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_effective_leverage)
    private val tvWarrantPremiumLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_premium)
    private val tvWarrantLeverageRatioLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_leverage_ratio)
    private val tvTitleWarrantInOutPriceLazy = lazyFindView<AppCompatTextView>(R.id.tv_title_warrant_in_out_price)
    private val tvWarrantBreakEvenPointLazy = lazyFindView<AppCompatTextView>(R.id.tv_warrant_break_even_point)

    private val clContent: ConstraintLayout
        get() = clContentLazy.value
    private val viewShadow: View
        get() = viewShadowLazy.value
    private val tvHigh: TextView
        get() = tvHighLazy.value
    private val tvLow: TextView
        get() = tvLowLazy.value
    private val tvAmount: TextView
        get() = tvAmountLazy.value
    private val tvOpen: TextView
        get() = tvOpenLazy.value
    private val tvPrevClose: TextView
        get() = tvPrevCloseLazy.value
    private val tvQuoteCurrency: TextView
        get() = tvQuoteCurrencyLazy.value
    private val tvBalance: TextView
        get() = tvBalanceLazy.value

    private val tvWarrantOutstandingQty: AppCompatTextView
        get() = tvWarrantOutstandingQtyLazy.value
    private val tvWarrantOutstandingRatio: AppCompatTextView
        get() = tvWarrantOutstandingRatioLazy.value
    private val tvWarrantImpliedVolatility: AppCompatTextView
        get() = tvWarrantImpliedVolatilityLazy.value
    private val tvWarrantExercisePrice: AppCompatTextView
        get() = tvWarrantExercisePriceLazy.value
    private val tvWarrantExerciseDate: AppCompatTextView
        get() = tvWarrantExerciseDateLazy.value
    private val tvWarrantExchangeStockPrice: AppCompatTextView
        get() = tvWarrantExchangeStockPriceLazy.value
    private val tvWarrantLastTradeDate: AppCompatTextView
        get() = tvWarrantLastTradeDateLazy.value

    private val tvWarrantContractSize: AppCompatTextView
        get() = tvWarrantContractSizeLazy.value

    private val tvTitleWarrantLotsize: AppCompatTextView
        get() = tvTitleWarrantLotsizeLazy.value


    private val tvWarrantDelta: AppCompatTextView
        get() = tvWarrantDeltaLazy.value
    private val tvWarrantEffectiveLeverage: AppCompatTextView
        get() = tvWarrantEffectiveLeverageLazy.value

    private val tvWarrantPremium: AppCompatTextView
        get() = tvWarrantPremiumLazy.value
    private val tvWarrantLeverageRatio: AppCompatTextView
        get() = tvWarrantLeverageRatioLazy.value

    private val tvTitleWarrantInOutPrice: AppCompatTextView
        get() = tvTitleWarrantInOutPriceLazy.value

    private val tvWarrantBreakEvenPoint: AppCompatTextView
        get() = tvWarrantBreakEvenPointLazy.value



    /**
     * Null until setEmptyClickListener is called, so until then taps on the shadow or content do
     * nothing.
     */
    private var listener: EmptyClickListener? = null
    /**
     * Cache of the underlying quote. While it is non-null, fetchUnderlyStock reuses it and sends
     * no new request, so later binds compute from the same underlying price.
     */
    var underlyStockDetail: StockDetail? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.market_view_parma_popupwindow_warrant, this, true)
        // The eight radii form four x/y pairs. The first two pairs are zero and the last two are
        // 20dp.
        clContent.background = DrawableUtils.createRoundRectDrawable(
                com.melritec.common.R.color.front_bg_color_1,
                floatArrayOf(0F, 0F, 0F, 0F, dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
        )
        // The shadow and the content forward to the same listener, so a tap anywhere in the panel
        // reaches it.
        viewShadow.setOnClickListener {
            currentView -> listener?.run { listener?.onClick() }
        }
        clContent.setOnClickListener {
            currentView -> listener?.run { listener?.onClick() }
        }
        tvQuoteCurrency.run {
            // The currency shown is fixed to HKD and wrapped in full-width parentheses, whatever
            // the warrant's data says.
            text = "（${context.getString(R.string.market_stock_quote_currency)}：HKD）"
            // Opens a web view for the value cached under the tenant config key "wt-fields-intro",
            // with LBJsApi as its JS interface.
            setOnClickListener {
                RouteTable.instance
                        .showWebviewWithApiOnly(
                                TenantConfigManager.getInstance()
                                        .getCachedAppConfigValue("wt-fields-intro"),
                                LBJsApi::class.java
                        ).navigate()
            }
        }
    }

    /**
     * Returns without effect for a null detail or an empty underlying id. With no cached quote it
     * requests one asynchronously and recomputes in the callback; with a cached quote it
     * recomputes at once.
     */
    private fun fetchUnderlyStock(it: WarrantDetail?) {
        it?.run {
            if(TextUtils.isEmpty(it.underlying_counter_id)){
                return
            }

           if( underlyStockDetail == null){
               // netData may be null. It is stored as is, updateRelatedPrices then returns early,
               // and the next bind requests the quote again.
               QuoteDataCenter.getInstance().requestStockDetail(it.underlying_counter_id, object : QuoteDataCallback<StockDetail>() {
                   override fun onNetData(netData: StockDetail?) {
                       underlyStockDetail = netData
                       updateRelatedPrices(it,underlyStockDetail)
                   }
               })
           }else{
               updateRelatedPrices(it,underlyStockDetail)
           }
        }
    }


    /**
     * Does nothing unless both quotes are present. All inputs are string fields parsed to Float
     * with NumberUtils.parseFloat before they reach WarrantCalculator.
     */
    override fun updateRelatedPrices(
        data: WarrantDetail?,
        underlyingQuote: StockDetail?
    ) {
        if (data == null) return
        if (underlyingQuote == null) return

        val underlyingLastDone = NumberUtils.parseFloat(underlyingQuote.last_done)
        val warrantPrice = NumberUtils.parseFloat(data.last_done)
        val strikePrice = NumberUtils.parseFloat(data.strike_price)
        val convertRatio = NumberUtils.parseFloat(data.conversion_ratio)

        // The spot price passed in is the underlying last price minus the dividend due before
        // expiry. Time is in years, for example day_to_expire 73 gives 73 / 365 = 0.2. The rate
        // comes from market config and the volatility is the raw implied_volatility string parsed
        // as a number.
        val deltaValue = WarrantCalculator.calculateDelta(
            underlyingLastDone - NumberUtils.parseFloat(data.dividend_to_expire),
            strikePrice,
            data.day_to_expire / 365.0f,
            MarketConfigManager.instance.interestRate,
            NumberUtils.parseFloat(data.implied_volatility),
            data.category
        )
        ViewUtils.setText(tvWarrantDelta, WarrantCalculator.formatDelta(deltaValue))

        // Effective leverage reuses the delta just computed, so it depends on the same
        // dividend-adjusted inputs.
        val effectiveLeverage = WarrantCalculator.calculateEffectiveLeverage(
            deltaValue,
            underlyingLastDone,
            warrantPrice,
            convertRatio
        )
        ViewUtils.setText(tvWarrantEffectiveLeverage, effectiveLeverage)

        val premium =  WarrantCalculator.calculatePremium(
            warrantPrice,
            convertRatio,
            strikePrice,
            underlyingLastDone,
            data.category
        )

        // The premium text is assigned directly rather than through ViewUtils.setText like its
        // neighbours.
        tvWarrantPremium.text = premium

        val leverageRatio = WarrantCalculator.calculateLeverageRatio(
            underlyingLastDone,
            warrantPrice,
            convertRatio
        )
        ViewUtils.setText(tvWarrantLeverageRatio, leverageRatio)

        // Only updated when both prices are non-zero. Otherwise the label keeps whatever text it
        // already had.
        if(underlyingLastDone != 0f && strikePrice != 0f){
            tvTitleWarrantInOutPrice.text =WarrantCalculator.calculateInOutPrice(
                underlyingLastDone,
                strikePrice,
                data.category
            )
        }
        val breakEvenPrice =  WarrantCalculator.calculateBreakEvenPoint(
            strikePrice,
            warrantPrice,
            convertRatio,
            data.category
        )
        // Break-even is shown with 3 decimal places.
        tvWarrantBreakEvenPoint.text = ChartFormatUtils.formatNumber(breakEvenPrice.toDouble(), 3)


    }

    /**
     * Fills the static fields first and fetches the underlying quote last. The derived fields
     * therefore stay unchanged until the underlying quote is available.
     */
    override fun bindWarrantDetail(data: WarrantDetail) {
        StockDetailTextUtils.setStringText(tvHigh, data.high)
        StockDetailTextUtils.setRawValueText(tvLow, data.low)
        StockDetailTextUtils.setTextOnly(tvOpen, data.open)
        StockDetailTextUtils.setPlainLabel(tvPrevClose, data.prev_close)
        // The numeric amount is turned into a string and formatted with the warrant's counter id,
        // passing index 0.
        StockDetailTextUtils.setShiftedTextWithIndex(tvAmount, data.amount.toString(), data.counter_id,context,0)

        // A zero quantity skips the write, leaving the view's earlier text in place.
        if (data.outstanding_qty != 0) {
            StockDetailTextUtils.setAmountText(tvWarrantOutstandingQty, data.outstanding_qty.toString(),context)
        }
        // Skipped when the ratio is empty or parses to 0, so the earlier text stays.
        if (!TextUtils.isEmpty(data.outstanding_ratio) && NumberUtils.parseFloat(data.outstanding_ratio) != 0f) {
            tvWarrantOutstandingRatio.text = QuoteCenterUtils.formatPercent(NumberUtils.parseDouble(data.outstanding_ratio))
        }
        StockDetailTextUtils.setAmountText(tvBalance, data.balance,context)


        // An empty value shows the placeholder. The same string is parsed again for delta in
        // updateRelatedPrices.
        if (!TextUtils.isEmpty(data.implied_volatility)) {
            tvWarrantImpliedVolatility.text =
                QuoteCenterUtils.formatPercent(NumberUtils.parseDouble(data.implied_volatility))
        } else {
            tvWarrantImpliedVolatility.text = context.getString(R.string.common_text_placeholder)
        }

        // The strike is shown as the raw string without reformatting.
        tvWarrantExercisePrice.text = data.strike_price
        // The expiry field is read in yyyyMMdd form and reformatted by DateUtils.formatDate.
        ViewUtils.setText(
            tvWarrantExerciseDate,
            DateUtils.formatDate(
                DateUtils.parseDate(
                    data.expire_date,
                    "yyyyMMdd"
                )
            )
        )

        val warrantLastDone = NumberUtils.parseFloat(data.last_done)
        val convertRatio = NumberUtils.parseFloat(data.conversion_ratio)
        // The price per underlying share is the warrant's last price times the conversion ratio.
        // For example, 0.25 × 10 = 2.5, which is shown with 3 decimals.
        val exchangeStockPrice = warrantLastDone * convertRatio
        ViewUtils.setText(tvWarrantExchangeStockPrice, ChartFormatUtils.formatNumber(exchangeStockPrice.toDouble(), 3))

        ViewUtils.setText(
            tvWarrantLastTradeDate,
            DateUtils.formatDate(
                DateUtils.parseDate(
                    data.last_trade_date,
                    "yyyyMMdd"
                )
            )
        )

        // Contract size shows the raw conversion ratio string, and the lot-size label shows
        // min_trading_unit.
        ViewUtils.setText(tvWarrantContractSize, data.conversion_ratio)
        ViewUtils.setText(tvTitleWarrantLotsize, data.min_trading_unit)

        fetchUnderlyStock(data)
    }


    /**
     * Replaces any listener set earlier.
     */
    override fun setEmptyClickListener(listener: EmptyClickListener) {
        this.listener = listener
    }

}
