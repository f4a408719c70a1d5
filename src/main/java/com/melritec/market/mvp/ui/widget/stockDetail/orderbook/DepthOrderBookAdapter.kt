/*
 * Renders a two-sided depth order book as a list in which each row shows one bid level, taken from
 * the adapter's data, beside the ask level at the same position in depthData's askList.
 * setDepthData stores the asks, side totals, best prices, reference price and precision, then
 * redraws every row. onCreateViewHolder colours each side and computes maxBarWidth, which
 * bindDepthRow uses to size volume bars. convert binds both halves of a row through bindDepthRow,
 * and getItemCount caps the row count at maxItems.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.libplayer.util.ScreenSizeUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.StringUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.market.R
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.depth.DepthBookData
import com.melritec.market.mvvm.adapter.TextBindingAdapters
import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse

class DepthOrderBookAdapter(
        data: List<OrderBookResponse.OrderItem>?
) : BaseQuickAdapter<OrderBookResponse.OrderItem, BaseViewHolder>(R.layout.market_view_depth_order_book_item, data){

    /**
     * Shown in place of a missing price or volume, and as the price and volume of an empty level.
     */
    private val placeholder = "--"

    private var depthData: DepthBookData? = null

    private var askBbo: String? = null

    private var bidBbo: String? = null

    /**
     * Resolved once through the router at construction; it supplies the up, down and flat colours
     * for prices, bars and sequence badges.
     */
    private val accountService: AccountService =
        (RouteTable.instance.getAccountService().navigate().get() as AccountService)

    private var precision: Int = 0

    private var referencePrice: Double = 0.0

    /**
     * Zero until the first view holder is created; onCreateViewHolder sets it before any row is
     * bound.
     */
    private var maxBarWidth: Float = 0.toFloat()

    /**
     * Upper bound on the rows returned by getItemCount, whatever the size of the bid data.
     */
    private var maxItems = 60

    /**
     * The book the rows show: its ask levels and side totals, each side's best price (marked on its
     * level), the price the levels are coloured against, and the volume precision.
     */
    fun setDepthData(depthData: DepthBookData?, bidBbo: String?, askBbo: String?, referencePrice: Double, precision: Int) {
        this.depthData = depthData
        this.bidBbo = bidBbo
        this.askBbo = askBbo
        this.referencePrice = referencePrice
        this.precision = precision
        notifyDataSetChanged()
    }

    /**
     * Fills one side of a row. A null item leaves that side's views untouched. A priceLevel of 0
     * marks an empty level: the bar and best-price marker are hidden, the badge shows the position
     * plus one, and price and volume show the placeholder. Otherwise the badge shows priceLevel
     * itself.
     */
    private fun bindDepthRow(bidItem: OrderBookResponse.OrderItem?, bidBgView: View,
                             tvBidSequence: TextView, tvBidPrice: TextView, bidBBO: View, tvBidAmount: TextView,
                             position: Int, isBid: Boolean) {
        if (null == bidItem)
        {
            return
        }
        else if (bidItem.priceLevel == 0) {
            bidBgView.visibility = View.GONE
            tvBidSequence.text = (position + 1).toString()
            tvBidPrice.text = placeholder
            tvBidPrice.setTextColor(accountService.getFlatColor(false))
            bidBBO.visibility = View.GONE
            ViewUtils.setText(tvBidAmount, placeholder)
        }
        else {
            bidBgView.visibility = View.VISIBLE
            tvBidSequence.text = "" + bidItem.priceLevel

            val sideTotal: Long? = if (isBid) depthData?.bidTotalVolume else depthData?.askTotalVolume
            val totalVolume = if (sideTotal != null) sideTotal.toFloat() else 0f

            // Volume bar width is this level's volume relative to the side's total
            var layoutParams: RelativeLayout.LayoutParams = bidBgView.layoutParams as RelativeLayout.LayoutParams
            // The bar width is this level's share of the side's total volume. For example,
            // maxBarWidth 300, volume 50 and total 200 give 75 px; no total gives no bar.
            layoutParams.width = if (totalVolume > 0) (maxBarWidth * (bidItem.volume.toFloat() / totalVolume)).toInt() else 0
            bidBgView.layoutParams = layoutParams

            // A missing best price becomes an empty string, and the emptiness check below stops it
            // from marking a level whose own price is also empty.
            val bestPrice: String? = if (isBid) { if (bidBbo != null) bidBbo else ""} else if (askBbo != null) askBbo else ""
            if (TextUtils.equals(bidItem.price, bestPrice) && !TextUtils.isEmpty(bestPrice)) {
                bidBBO.visibility = View.VISIBLE
            } else {
                bidBBO.visibility = View.GONE
            }
            if (StringUtils.isEmpty(bidItem.price)) {
                tvBidPrice.text = placeholder
            }
            else {
                tvBidPrice.text = bidItem.price
            }

            // Colour follows the comparison with referencePrice: with a reference of 10.0, a price
            // of 9.5 gets the down colour, 10.0 the flat colour and 10.5 the up colour.
            val price = NumberUtils.parseDouble(bidItem.price)
            if (price < referencePrice) {
                tvBidPrice.setTextColor(accountService.getDownColor(false))
            } else if (price == referencePrice) {
                tvBidPrice.setTextColor(accountService.getFlatColor(false))
            } else {
                tvBidPrice.setTextColor(accountService.getUpColor(false))
            }
            // A zero volume is forced to "0" instead of the formatter's output. An empty formatted
            // text falls back to the placeholder below.
            var volumeText = TextBindingAdapters.formatCompactNumberWithPrecision(bidItem.volume, precision)
            if (bidItem.volume == 0L)
                volumeText = "0"

            ViewUtils.setText(tvBidAmount, if (TextUtils.isEmpty(volumeText)) placeholder else volumeText)
        }
    }

    /**
     * Requires the view's background to be a GradientDrawable; any other background throws
     * ClassCastException on the cast.
     */
    private fun setGradientColor(textView: TextView, @ColorInt color: Int) {
        val background = textView.background
        (background as GradientDrawable).setColor(color)
    }

    override fun getItemCount(): Int {
        // With 80 bid items the list shows 60 rows; with 12 items it shows 12.
        return Math.min(maxItems, super.getItemCount())
    }

    override fun convert(baseViewHolder: BaseViewHolder, orderItem: OrderBookResponse.OrderItem?) {
        val bidVolBgView = baseViewHolder.getView<(View)>(R.id.v_bid_vol_percent)
        val bidBBO = baseViewHolder.getView<(View)>(R.id.v_bid_bbo)
        val tvBidSequence = baseViewHolder.getView<(TextView)>(R.id.tv_bid_sequence)
        val tvBidPrice = baseViewHolder.getView<(TextView)>(R.id.tv_bid_price)
        val tvBidAmount = baseViewHolder.getView<(TextView)>(R.id.tv_bid_amount)

        val askVolBgView = baseViewHolder.getView<(View)>(R.id.v_ask_vol_percent)
        val askBBO = baseViewHolder.getView<(View)>(R.id.v_ask_bbo)
        val tvAskSequence = baseViewHolder.getView<(TextView)>(R.id.tv_ask_sequence)
        val tvAskPrice = baseViewHolder.getView<(TextView)>(R.id.tv_ask_price)
        val tvAskAmount = baseViewHolder.getView<(TextView)>(R.id.tv_ask_amount)

        // Asks are paired with bids by row position. With no depth data the ask item is null, so
        // the ask side is not rebound.
        val askItem = depthData?.askList?.get(baseViewHolder.layoutPosition)

        bindDepthRow(orderItem, bidVolBgView, tvBidSequence, tvBidPrice, bidBBO, tvBidAmount, baseViewHolder.layoutPosition, true)
        bindDepthRow(askItem, askVolBgView, tvAskSequence, tvAskPrice, askBBO, tvAskAmount, baseViewHolder.layoutPosition, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val bidVolBgView = baseViewHolder.getView<View>(R.id.v_bid_vol_percent)
        val v_bid_bbo = baseViewHolder.getView<View>(R.id.v_bid_bbo)
        val tv_bid_sequence = baseViewHolder.getView<TextView>(R.id.tv_bid_sequence)

        val askVolBgView =  baseViewHolder.getView<View>(R.id.v_ask_vol_percent)
        val v_ask_bbo = baseViewHolder.getView<View>(R.id.v_ask_bbo)
        val tv_ask_sequence = baseViewHolder.getView<TextView>(R.id.tv_ask_sequence)

        // Side colours are set once per holder here, not in convert: the bid side always takes the
        // up colour and the ask side the down colour.
        v_bid_bbo.setBackgroundColor(accountService.getUpColor(false))
        bidVolBgView.setBackgroundColor(accountService.getUpColor(false))
        setGradientColor(tv_bid_sequence, accountService.getUpColor(false))
        v_ask_bbo.setBackgroundColor(accountService.getDownColor(false))
        askVolBgView.setBackgroundColor(accountService.getDownColor(false))
        setGradientColor(tv_ask_sequence, accountService.getDownColor(false))
        // Each side's bar can use at most half of the screen width left after 76dp
        maxBarWidth = (ScreenSizeUtils.getScreenWidth(parent.context) - DensityUtils.dp2px(76f)) / 2f
        return baseViewHolder
    }
}
