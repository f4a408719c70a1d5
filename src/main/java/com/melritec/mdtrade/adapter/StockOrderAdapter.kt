package com.melritec.mdtrade.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R

/**
 * The order rows of a counter's order list: name, side with quantity and price, and the status in
 * its colour.
 */
class StockOrderAdapter(context: Context?, orders: MutableList<OrderCompose>) :
    BaseQuickAdapter<OrderCompose, BaseViewHolder>(R.layout.trade_item_stock_order, orders) {

    override fun convert(holder: BaseViewHolder, item: OrderCompose) {
        val order = item.currentOrder ?: item.order
        holder.setText(R.id.tv_order_name, item.name)
        val side = mContext.getString(if (item.action == 1) R.string.trade_order_buy else R.string.trade_order_sell)
        // a market order has no price of its own: the price it filled at
        val price = order?.price?.takeIf { it.isNotEmpty() } ?: order?.executed_price?.takeIf { NumberUtils.parseDouble(it) > 0.0 }
        holder.setText(R.id.tv_order_detail, "$side ${order?.quantity.orEmpty()} @ ${price.orEmpty()}")
        holder.setText(R.id.tv_order_status, AdditionVisibilityHelper.getOrderStatusText(mContext, item.status))
        holder.setTextColor(R.id.tv_order_status, AdditionVisibilityHelper.getStatusColor(mContext, item.status))
    }
}
