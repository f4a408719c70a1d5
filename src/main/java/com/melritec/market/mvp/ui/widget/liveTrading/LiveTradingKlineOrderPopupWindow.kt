/*
 * Shows a full-width popup that lists orders for a K-line chart. Each row reads as executed
 * quantity at price, and its triangle and background are tinted by the order's action. Building
 * the popup dims the host activity's window straight away, and the dismiss listener restores full
 * alpha, so the window stays dimmed from construction until dismissal. Tapping a row closes the
 * popup and passes the tapped order to the routed OrderService to open its order control.
 */
package com.melritec.market.mvp.ui.widget.liveTrading

import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import attribute.BaseAttribute
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.service.ServiceRouter
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.market.R
import com.melritec.market.databinding.MarketPopupwindowLiveTradingKlineOrderBinding

class LiveTradingKlineOrderPopupWindow(var activity: FragmentActivity, var orders: List<OrderCompose>, var baseAttribute: BaseAttribute?) : PopupWindow() {
    /**
     * Inflated with no parent; its root becomes the popup's content view in init.
     */
    private val binding: MarketPopupwindowLiveTradingKlineOrderBinding = MarketPopupwindowLiveTradingKlineOrderBinding.inflate(LayoutInflater.from(activity), null, false)
    /**
     * Resolved once at construction and reused for every row tap.
     */
    private var orderService: OrderService = ServiceRouter.Companion.getInstance().orderService().target() as OrderService
    init {
        contentView = binding.root

        // The dimming happens at construction, not when the popup is shown.
        setWindowAlpha(0.4f)

        // A background, focusability and outside touchability together let a tap outside close the
        // popup, which also fires the dismiss listener below.
        backgroundDrawable = BitmapDrawable()
        isTouchable = true
        isFocusable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setOnDismissListener {
            setWindowAlpha(1.0f)
        }
        binding.recyclerView.adapter = OrderAdapter(orders).apply {
            // The position indexes this popup's orders property, not the adapter's copy, so both
            // must hold the same list.
            setOnItemClickListener { adapter, view, position ->
                this@LiveTradingKlineOrderPopupWindow.orders.safeGet(position)?.let {
                    // Dismissing first runs the dismiss listener, which lifts the dim before order
                    // control opens.
                    dismiss()
                    orderService.openOrderControl(this@LiveTradingKlineOrderPopupWindow.activity, it, null)
                }
            }
        }
    }
    inner class OrderAdapter(orders: List<OrderCompose>) : BaseQuickAdapter<OrderCompose, BaseViewHolder>(R.layout.market_popupwindow_live_trading_kline_order_item, orders) {
        override fun convert(helper: BaseViewHolder, item: OrderCompose?) {
            val ivOrderTriangle = helper.getView<ImageView>(R.id.market_iv_order_triangle)
            val tvOrder = helper.getView<TextView>(R.id.market_tv_order)
            // A null item renders as "null @ null", because string templates print null as text.
            val label = "${item?.showExecutedAllQty} @ ${item?.price}"
            tvOrder.text = label

            // An action of 1 picks primaryColor, and any other action or a null item picks
            // secondaryColor. With no baseAttribute the color stays null.
            val color = if (item?.action == 1) {
                baseAttribute?.primaryColor()
            } else {
                baseAttribute?.secondaryColor()
            }

            // mutate gives this row its own drawable, so the color filter does not tint other
            // users of the shared mipmap.
            val drawable = ContextCompat.getDrawable(mContext, R.mipmap.common_red_right_triangle)?.mutate()?.apply {
                setColorFilter(color?: 0, PorterDuff.Mode.SRC_ATOP)
            }
            ivOrderTriangle.setImageDrawable(drawable)
            // A null color falls back to 0, which is a fully transparent color int.
            tvOrder.setBackgroundColor(color?: 0)
        }
    }

    /**
     * Reassigning the attributes after changing alpha is what applies the change. FLAG_DIM_BEHIND
     * is added again on every call.
     */
    fun setWindowAlpha(alpha:Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
