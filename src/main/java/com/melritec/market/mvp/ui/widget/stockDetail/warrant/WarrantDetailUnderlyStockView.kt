/*
 * Shows a tappable row for a warrant's underlying stock: its name, quote time, last price, and
 * change with change rate, coloured by direction. onWarrantDetailChanged hides the row when the
 * warrant has no underlying id. Otherwise it subscribes to the underlying's StockDetail, and each
 * update replaces underlyStockDetail and calls renderUnderlyStock. onReceiveData accepts
 * quote-detail pushes through the QuoteSubscriber interface and patches the cached detail's price,
 * trade status and time before re-rendering. Tapping the row opens the underlying's stock detail
 * page.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.warrant

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdmarket.export.util.MarketDateUtils
import com.melritec.common.global.entity.StockDetail
import com.melritec.common.kotlin.extends_.lazyFindView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber
import com.melritec.common.quoteCenter.subcribe.StockDetailSubscriber
import com.melritec.common.router.RouteTable
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.BaseStockDetailView
import theme.ColorThemeHolder
import lb.push.quote.gateway.OSLQuoteDetail

class WarrantDetailUnderlyStockView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseStockDetailView(context, attrs), View.OnClickListener,QuoteSubscriber<OSLQuoteDetail.QuoteDetail> {

    private val tvUnderlyingTimeLazy = lazyFindView<TextView>(R.id.tv_warrant_detail_underlying_time)

    private val tvUnderlyStockNameLazy = lazyFindView<TextView>(R.id.tv_warrant_detail_underlying_stock_name)
    private val tvUnderlyStockPriceLazy = lazyFindView<TextView>(R.id.tv_warrant_detail_underlying_stock_price)
    private val tvUnderlyStockPricePercentLazy = lazyFindView<TextView>(R.id.tv_warrant_detail_underlying_stock_price_percent)

    private val tvUnderlyingTime:TextView
        get() = tvUnderlyingTimeLazy.value
    private val tvUnderlyStockName:TextView
        get() = tvUnderlyStockNameLazy.value
    private val tvUnderlyStockPrice:TextView
        get() = tvUnderlyStockPriceLazy.value
    private val tvUnderlyStockPricePercent:TextView
        get() = tvUnderlyStockPricePercentLazy.value


    /**
     * Set only when a warrant with a non-empty underlying id arrives, and read by onClick to pick
     * the page to open.
     */
    private var underlyingCounterId:String? = null

    /**
     * Null until the first subscription update. Both renderUnderlyStock and onReceiveData return
     * early while it is null.
     */
    private var underlyStockDetail: StockDetail? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.market_layout_warrant_underly_stock, this, true)
        // The whole row is the click target.
        setOnClickListener(this)
        setBackgroundResource(R.color.front_bg_color_1)
    }

    fun onReset() {

    }

    fun onCounterIdChanged(counterId: String) {

    }

    /**
     * A null warrant returns after the base call, leaving visibility and subscription unchanged.
     * An empty underlying id hides the row and subscribes to nothing.
     */
    override fun onWarrantDetailChanged(warrantDetail: WarrantDetail?) {
        super.onWarrantDetailChanged(warrantDetail)
        if (warrantDetail == null) return
        if (TextUtils.isEmpty(warrantDetail.underlying_counter_id)) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        underlyingCounterId = warrantDetail.underlying_counter_id
        QuoteDataCenter.getInstance().subscribeStockDetail(underlyingCounterId,lifecycleOwner, subscriber)
    }

    private val subscriber: StockDetailSubscriber = object : StockDetailSubscriber {
        // Errors are ignored, so the row keeps its last rendered values.
        override fun onError(failMessage: String, failCode: Int) {

        }

        override fun onStockDetailUpdate(stockDetail: StockDetail) {
            underlyStockDetail = stockDetail
            renderUnderlyStock()
        }

        override fun getSubscriberContext(): Context? {
            return context
        }
    }

    private fun renderUnderlyStock() {
        if(underlyStockDetail == null)return
        // The timestamp is in seconds and is multiplied to milliseconds, for example 1,700,000,000
        // becomes 1,700,000,000,000. A missing value becomes 0. The time is formatted as HH:mm:ss
        // for the market of the counter id.
        val time = (underlyStockDetail?.timestamp ?: 0L) * 1000
        val date = MarketDateUtils.formatDateTime(
            time,
            QuoteCenterUtils.getMarket(underlyStockDetail?.counter_id),
            "HH:mm:ss",
            true
        )

        tvUnderlyingTime.text = date
        tvUnderlyStockName.text = underlyStockDetail?.stock_name


        val lastDone = underlyStockDetail?.last_done
        val prevClose = underlyStockDetail?.prev_close
        // If either price is empty, both texts show the placeholder in the flat colour. The method
        // returns before any arithmetic.
        if (TextUtils.isEmpty(lastDone) || TextUtils.isEmpty(prevClose)) {
            tvUnderlyStockPrice.setTextColor(ColorThemeHolder.colorService().flatColor())
            tvUnderlyStockPricePercent.setTextColor(ColorThemeHolder.colorService().flatColor())
            ViewUtils.setText(tvUnderlyStockPrice, context.getString(R.string.common_text_placeholder))
            ViewUtils.setText(tvUnderlyStockPricePercent, context.getString(R.string.common_text_placeholder))
            return
        }
        // The decimal scale of the last price sets how many digits the change is formatted with.
        val digit = QuoteCenterUtils.getPriceScale(underlyStockDetail?.last_done.toString())
        // The change is the last price minus the previous close, and its sign picks the colour.
        // For example, 10.5 − 10 = 0.5 uses the rise colour, and the rate is 0.5 / 10 = 0.05.
        val change = DecimalMath.subtract(lastDone.toString(), prevClose.toString())

        if (change > 0) {
            val riseColor = ColorThemeHolder.colorService().riseColor()
            tvUnderlyStockPricePercent.setTextColor(riseColor)
            tvUnderlyStockPrice.setTextColor(riseColor)
        } else if (change == 0.0) {
            val flatColor = ColorThemeHolder.colorService().flatColor()
            tvUnderlyStockPricePercent.setTextColor(flatColor)
            tvUnderlyStockPrice.setTextColor(flatColor)
        } else {
            val fallColor = ColorThemeHolder.colorService().fallColor()
            tvUnderlyStockPricePercent.setTextColor(fallColor)
            tvUnderlyStockPrice.setTextColor(fallColor)
        }
        ViewUtils.setText(tvUnderlyStockPrice, lastDone)
        val percent =
            DecimalMath.divide(change.toString(), prevClose.toString())
        ViewUtils.setText(
            tvUnderlyStockPricePercent,
            QuoteCenterUtils.formatPriceChange(change, digit)+ " (" + QuoteCenterUtils.formatChangeRate(percent) + ")"
        )
    }


    /**
     * Does nothing without an underlying id. Otherwise it opens stock detail with a one-item list
     * and position 0.
     */
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(underlyingCounterId)) {
            return
        }
        val counterIds = ArrayList<String>()
        underlyingCounterId?.let{
            counterIds.add(it)
        }
        RouteTable.instance.showStockDetail(0, counterIds).navigate()
    }


    /**
     * Only quote-detail commands are delivered to onReceiveData.
     */
    override fun accept(cmdCode: Int): Boolean {
        return cmdCode == QuoteDataCenter.CMD_QUOTE_DETAIL
    }

    override fun onSubscribe() {

    }

    override fun onUnSubscribe() {

    }

    /**
     * Acts only when the pushed last price differs from the cached one, so a push with the same
     * price and a newer time is ignored. Empty lastDone, zero tradeStatus and zero timestamp count
     * as absent, and the cached values are kept.
     */
    override fun onReceiveData(data: OSLQuoteDetail.QuoteDetail?) {
        if(underlyStockDetail == null)return
        if(data == null)return
        if(!TextUtils.equals(data?.lastDone,underlyStockDetail?.last_done)){
            if(!TextUtils.isEmpty(data.lastDone)){
                underlyStockDetail?.last_done = data.lastDone
            }
            if(data.tradeStatus != 0){
                underlyStockDetail?.trade_status = data.tradeStatus
            }
            if(data.timestamp != 0L){
                underlyStockDetail?.timestamp = data.timestamp
            }
            renderUnderlyStock()
        }
    }

}
