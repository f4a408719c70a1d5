/*
 * Declares the order operations that other modules use through ARouter's IProvider. They cover
 * opening the order confirmation, filtering and querying order lists, and mapping status strings
 * to text, colors and flags. They also cover watching for refreshes and building views and
 * adapters for orders. Results come back directly, through callbacks such as RefreshDataCallback
 * and OrderControlListener, or as an ApiCall from fetchOrderPage.
 */
package com.melritec.android.mdtrade.export.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView
import com.melritec.common.global.entity.FPageResult
import com.melritec.core.network.ApiCall
import com.melritec.core.network.TrackLogData

/**
 * 订单相关服务
 */
interface OrderService : IProvider {

    /**
     * 打开订单确认弹窗
     */
    fun showOrderConfirm(
        counterId: String?,
        price: String?,
        qty: String,
        dealType: String,
        totalPrice: Double?,
        financingInclude: String?,
        currencyBalance: Double,
        orderAction: Int,
        forceOnlyRth: String?,
        dealInfoBean: DealInfoBean,
        orderStockInfo: OrderStockInfo?,
        tradeStatus: Int?,
        tradeStatusTrade: Int?,
        subStatus: Int?,
        tradeSubStatus: Int?,
        latency: Boolean?,
        fragmentActivity: FragmentActivity,
        showDoubleCheck: Boolean,
        commission: String?,
        platform: String?,
        third: String?,
        isClose: Boolean?,
        isIntraday: Boolean?,
        callback: (success: Boolean?, orderInfoBean: Order?, traceId: String?, submitEnum: Int?) -> Unit
    )

    fun isOrderTypeSupported(orderType: String?): Boolean

    /**
     * Returns a nullable list, as filterOrdersByMarket does, while filterOrdersByUnderlying and
     * getOrdersForCounter are typed to return a non-null list.
     */
    fun filterOrdersByCurrency(orders: List<Order>?, currency: String?): List<Order>?

    // 根据标的counterId获取订单列表
    fun getOrdersForCounter(mCounterId: String?): List<Order>

    // 判断订单是否相关的
    fun filterOrdersByUnderlying(underlyingCounterId: String?, orders: List<Order>?): List<Order>

    /**
     * Selection, error and cancellation are reported through iOrderControlListener; by signature,
     * activity, order and listener may all be null.
     */
    fun openOrderControl(
        activity: FragmentActivity?,
        order: OrderCompose?,
        iOrderControlListener: OrderControlListener?
    )

    /**
     * Builds a non-null title from the counter, the darkOrder flag, the two trade status codes and
     * the nullable orderInfoSupport set.
     */
    fun buildOrderTitle(
        counterId: String?,
        darkOrder: Boolean,
        tradeStatus: Int?,
        trade_sub_status: Int?,
        orderInfoSupport: Set<String>?
    ): String

    // 获取订单状态对应的文案
    fun getOrderStatusText(
        context: Context?,
        orderStatus: String?
    ): String?

    fun isFilledStatus(orderStatus: String?): Boolean

    /**
     * Like isFilledStatus, these status predicates accept a null status and still have to return a
     * Boolean.
     */
    fun isPendingStatus(orderStatus: String?): Boolean

    fun isOrderFinished(orderStatus: String?): Boolean

    fun isCancelableStatus(orderStatus: String?): Boolean

    fun getStatusColor(
        context: Context?,
        orderStatus: String?
    ): Int

    /**
     * 添加刷新事件监听器
     * @param lifecycleOwner 生命周期对象
     * @param orderWatcher 事件监听函数
     */
    fun addOrderWatcher(
        lifecycleOwner: LifecycleOwner?,
        orderWatcher: OrderWatcher
    )

    /**
     * 移除刷新事件监听器
     * @param orderWatcher 事件监听函数
     */
    fun removeOrderWatcher(orderWatcher: OrderWatcher)

    /**
     * Unlike refreshWealthData, this gives the caller no callback to learn whether the refresh
     * succeeded.
     */
    fun refresh(refreshWealth: Boolean)

    /**
     * This result is nullable, unlike getOrdersForCounter and getOrdersByUnderlying.
     */
    fun getAllOrders(): List<Order>?

    // 获取订单对应按钮
    fun getOrderActions(context: Context?, order: Order?): Array<String>

    /**
     * @param refreshWealth 是否触发盈懂金刷新
     * @param refreshDataResult 回调函数，用于通知刷新数据成功或者失败
     * */
    fun refreshWealthData(
        refreshWealth: Boolean,
        refreshDataResult: RefreshDataCallback?
    )

    /**
     * 创建订单供应商视图
     * @param context 上下文
     * @return 订单供应商视图
     */
    fun createOrderProviderView(context: Context): StockDetailGridOrderProviderView

    fun isCounterEnabled(counterId: String?):Boolean

    fun cancelOrdersForCounter(counterId: String?)

    fun clearOrders(counterId: String?)

    /**
     * 订单小弹框
     * @param underlyingCounterId 正股id
     * @param fragmentManager 上下文管理器
     * */
    fun showOrderList(
        underlyingCounterId: String?,
        fragmentManager: FragmentManager
    )
    /**
     * 刷新数据回调函数，用于通知刷新数据成功或者失败
     */
    interface RefreshDataCallback {
        // Both methods have empty default bodies, so an implementation overrides only the outcome
        // it needs.
        fun onError(code: Int?, msg: String?) {}
        fun onSuccess() {}
    }

    /**
     * 订单控制监听器接口
     */
    interface OrderControlListener {
        fun onOrderSelected(order: OrderCompose?) {}
        fun onOrderError(code: Int?, msg: String?) {}
        /**
         * cancel has no default body, so every OrderControlListener must implement it, while
         * onOrderSelected and onOrderError may stay no-ops.
         */
        fun cancel()
    }

    fun getOrdersByUnderlying(underlyingCounterId: String?): List<Order>

    fun hasOrders(counterId: String?):Boolean
    fun buildOrderSummary(orders: MutableList<OrderCompose>?, needBrackets: Boolean?): String?

    fun initOrderModule(context: Context?)

    /**
     * Turns plain Order entries plus nullable tracking data into OrderCompose items, the type that
     * buildOrderSummary, createOrderAdapter and openOrderControl take.
     */
    fun withTrackLog(orders: List<Order>?, trackLogData: TrackLogData?): List<OrderCompose>
    fun filterOrdersByMarket(orders: List<Order>?, market: String?): List<Order>?
    fun createOrderAdapter(context: Context?, orders:  MutableList<OrderCompose>): BaseQuickAdapter<OrderCompose, BaseViewHolder>

    /**
     * Returns a plain count for a nullable status string, so callers get an Int even when status
     * is null.
     */
    fun countOrdersByStatus(status: String?): Int

    /**
     * 查询订单API
     */
    fun fetchOrderPage(
        page: Int,
        limit: Int,
        type: Int,
        counterId: String?,
        action: String?,
        status: String?,
        account_channel: String?
    ): ApiCall<FPageResult<Order>>
}
