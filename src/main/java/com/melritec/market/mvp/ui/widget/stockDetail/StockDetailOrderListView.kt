/*
 * Shows the current counter's orders on a stock detail page, next to a grid order view that the
 * order service supplies, and keeps both current through order, account and place-order events.
 * Construction inflates the layout, hides the view and calls reload. reload gathers orders from
 * the order service, runs a remote history query and loads the grid provider. loadOrders caps each
 * kind of order and passes the list to refreshViewState. refreshViewState sets visibility and the
 * "more" link from both the shown list and the hasOrders flag that the history query sets.
 * Watchers and listeners are registered on attach and removed on detach.
 */
package com.melritec.market.mvp.ui.widget.stockDetail

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.mdmarket.export.util.MarketClickTracker
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.IStockOrderProxy
import com.melritec.android.mdtrade.export.inter.OrderWatcher
import com.melritec.android.mdtrade.export.service.OrderService
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.global.entity.FPageResult
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.kotlin.extends_.merge
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.TrackLogData
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R
import com.melritec.market.databinding.StockOrderListBinding
import com.melritec.common.global.entity.NotifyDialogConfig
import androidx.lifecycle.LifecycleOwner
import listener.AccountSwitchListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources
import callback.RequestCallback2
import unnamed.goneViews
import unnamed.setVisible
import unnamed.showViews
import unnamed.setVisible
import unnamed.visible
import placeorder.PlaceOrderSuccessEvent
import ordermessage.OrderEventMessage
import eventbus.EventBusUtils

class StockDetailOrderListView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseStockDetailView(context, attrs, defStyleAttr), OrderWatcher, AccountSwitchListener {

    /**
     * Rows handed to the adapter. Each loadOrders clears and refills it from at most five regular
     * and five special orders.
     */
    private var orders: MutableList<OrderCompose> = ArrayList()
    private var orderAdapter: BaseQuickAdapter<OrderCompose, BaseViewHolder>? = null
    private val orderService: OrderService = RouteTable.instance.getOrderService().navigate().get() as OrderService
    private val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService
    /**
     * Set only by getHistoryOrder. While true, the header and more link stay visible even when
     * orders is empty.
     */
    private var hasOrders = false
    /**
     * Inflated without attaching to this view, so init adds the root itself.
     */
    private val binding: StockOrderListBinding = DataBindingUtil.inflate<StockOrderListBinding>(LayoutInflater.from(context),
            R.layout.stock_order_list, this, false)
    private var gridOrderProvider: StockDetailGridOrderProviderView? = null

    init {
        addView(binding.root)
        initView()
    }

    private fun initView() {
        // Starts hidden. It becomes visible only when the grid reports content, orders or history
        // exist, or an order is placed for this counter.
        visibility = View.GONE
        val drawable = GradientDrawable()
        // The divider is screen-wide, 8 dp tall and filled with the skin background colour.
        // SHOW_DIVIDER_MIDDLE draws it only between contentLayout's children.
        drawable.setSize(DensityUtils.getScreenWidth(context), dpToPx(8).toInt())
        drawable.setColor(SkinCompatResources.getColor(context, R.color.bg_color))
        binding.contentLayout.dividerDrawable = drawable
        binding.contentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        gridOrderProvider = orderService.createOrderProviderView(context)
        // The callback gets whether the grid has content. True shows the container and the whole
        // view. False hides only the container, so other sections can still keep this view
        // visible.
        gridOrderProvider?.bindCounter(counterId) {
            binding.gridOrderContainer.setVisible(it)
            if (it)
                visibility = View.VISIBLE
        }
        binding.gridOrderContainer.addView(gridOrderProvider)

        // The adapter starts empty and refreshViewState fills it. refreshViewState also casts it
        // to IStockOrderProxy.
        orderAdapter = orderService.createOrderAdapter(context, ArrayList())
        binding.orderRecyclerView.adapter = orderAdapter
        reload()
    }

    /**
     * Runs on construction, on capital account switch and when a valid trade token arrives.
     */
    private fun reload() {
        loadOrders()
        getHistoryOrder()
        gridOrderProvider?.loadData()
    }

    private fun loadOrders(trackLogData: TrackLogData? = null) {
        // Orders keyed to this counter are merged with orders found through it as an underlying.
        // The service filters the second list before the merge.
        val mergedOrders = merge(orderService.getOrdersForCounter(counterId), orderService.filterOrdersByUnderlying(counterId, orderService.getOrdersByUnderlying(counterId)))
        var regularCount = 0
        var specialCount = 0
        val toShowOrder = ArrayList<Order>()
        // At most five orders of each kind are shown
        mergedOrders.forEach { order ->
            if (QuoteCenterUtils.isSpecialCounter(order.counter_id) || order.isLeg) {
                specialCount += 1
                if (specialCount <= 5) {
                    toShowOrder.add(order)
                }
            } else {
                regularCount += 1
                // regularCount is at least 1 here, so the range check acts as "at most five".
                if (regularCount in 0..5) {
                    toShowOrder.add(order)
                }
            }
        }
        orders.clear()
        // trackLogData is non-null only when the call comes from onOrderListChange.
        orders.addAll(orderService.withTrackLog(toShowOrder, trackLogData))
        refreshViewState()
    }

    private fun refreshViewState() {
        // Does nothing until stockDetail is set; bindCounterId runs this again.
        if (stockDetail != null) {
            // With no current or historical orders, only the more link is hidden. The whole view
            // is left alone, since the grid callback may have shown it.
            if (!hasOrders && CollectionUtils2.isEmpty(orders)) {
                goneViews(binding.moreLayout)
            } else {
                visibility = View.VISIBLE
                binding.headerLayout.visibility = View.VISIBLE
                showViews(binding.moreLayout)
            }
            // With no rows, the link opens the trade order list with type "1" and the list is
            // hidden. Otherwise it opens type "0" and the list is shown.
            if (CollectionUtils2.isEmpty(orders)) {
                binding.moreText.setText(R.string.market_look_order_history)
                binding.moreLayout.setOnClickListener {
                    RouteTable.instance.showTradeOrderListByType("1", counterId, securityInfoProvider?.stockName ?: "").navigate()
                    MarketClickTracker.trackClick("订单详情", "查看历史记录", counterId, securityInfoProvider?.stockName ?: "")

                }
                goneViews(binding.orderRecyclerView, binding.listDivider)
            } else {
                binding.moreText.setText(R.string.market_more)
                binding.moreLayout.setOnClickListener {
                    RouteTable.instance.showTradeOrderListByType("0", counterId, securityInfoProvider?.stockName ?: "").navigate()
                    MarketClickTracker.trackClick("订单详情", "查看历史记录", counterId, securityInfoProvider?.stockName ?: "")
                }
                showViews(binding.orderRecyclerView, binding.listDivider)
                (orderAdapter as IStockOrderProxy).setLimitEnabled(!QuoteCenterUtils.isSpecialCounter(counterId))
                orderAdapter?.replaceData(orders)
            }
        }
    }

    private fun getHistoryOrder() {
        // Without a trade account, no request is made and history counts as empty.
        if (!accountService.hasTradeAccount()) {
            hasOrders = false
            refreshViewState()
            return
        }
        val service = RouteTable.instance.getOrderService().navigate().get() as OrderService
        // Asks for the first page of 20 for this counter and account. A failed request leaves
        // hasOrders and the view unchanged.
        service.fetchOrderPage(1, 20, 4, counterId, null, null, accountService.getAccountId()).enqueue(object : RequestCallback2<FPageResult<Order>> {
            override fun onReqFailed(code: Int, message: String?) {
            }

            override fun onReqSuccess(result: FPageResult<Order>?) {
                // A null or empty page clears the service's orders for this counter. A non-empty
                // page calls cancelOrdersForCounter instead. Either way the view state is then
                // refreshed.
                if (CollectionUtils2.isEmpty(result?.list)) {
                    hasOrders = false
                    service.clearOrders(counterId)
                } else {
                    hasOrders = true
                    service.cancelOrdersForCounter(counterId)
                }
                refreshViewState()
            }
        })
    }

    /**
     * Any change reloads from the service, whatever list and exec_type are passed in.
     */
    override fun onOrderListChange(list: MutableList<Order>?, exec_type: Int, trackLogData: TrackLogData?) {
        loadOrders(trackLogData)
    }

    override fun refreshData() {
        // Only the grid is reloaded directly. The order list updates when the service's refresh
        // reaches onOrderListChange.
        orderService.refresh(false)
        gridOrderProvider?.loadData()
    }

    override fun bindCounterId(counterId: String) {
        // The argument is ignored; refreshViewState reads the inherited counterId.
        refreshViewState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher is tied to the page's lifecycle owner, which may be null here.
        orderService.addOrderWatcher(stockDetailInterface?.lifecycleOwner, this@StockDetailOrderListView)
        EventBusUtils.register(this)
        accountService.addAccountSwitchListener(this@StockDetailOrderListView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orderService.removeOrderWatcher(this@StockDetailOrderListView)
        EventBusUtils.unregister(this)
        accountService.removeAccountSwitchListener(this@StockDetailOrderListView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlaceOrderSuccessEvent(event: PlaceOrderSuccessEvent) {
        val detail = stockDetail
        // Reacts only while attached and only when the event's counter matches stockDetail's,
        // ignoring case.
        if (detail != null && detail.counter_id.equals(event.counterId, true) && isAttachedToWindow) {
            visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
            val hintList = ArrayList<String>()
            val notifyContent = context.getString(R.string.account_notify_first_time_get, context.getString(R.string.account_notify_open_buy))
            hintList.add(context.getString(R.string.account_notify_open_buy))
            // The notify dialog opens after a 300 ms delay.
            ThreadUtils.postDelayed({
                accountService.showNotifyDialog(NotifyDialogConfig().apply { content = notifyContent })
            }, 300)
            try {
                // Only while the adapter has no rows, the position message is posted on a later
                // main-loop pass, after current work finishes.
                if (CollectionUtils2.isEmpty(orderAdapter?.data)) {
                    postDelayed({ postOrderEvent(event) }, 0)
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun postOrderEvent(event: PlaceOrderSuccessEvent) {
        val message = OrderEventMessage()
        message.counterId = event.counterId
        message.flag = false
        // Carries this view's on-screen position for whoever handles OrderEventMessage.
        message.position = DensityUtils.getViewPosition(this@StockDetailOrderListView)
        EventBus.getDefault().post(message)
    }

    override fun onTradeTokenAvailable(isValid: Boolean) {
        if (isValid) {
            reload()
        }
    }

    override fun onCapitalAccountSwitch(account: CapitalAccountItem?) {
        reload()
    }

    /**
     * Only GONE notifies a proxy adapter through onHidden; other visibility values are ignored.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.GONE) {
            val adapter = orderAdapter
            if (adapter is IStockOrderProxy) {
                adapter.onHidden()
            }
        }
    }

}
