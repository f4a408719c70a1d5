/*
 * Shows a bottom-sheet panel after an order is placed: it fetches the order or grid-order detail
 * by id and fills in the status animation, side, instrument name, prices and quick-action buttons.
 * The companion show methods put the arguments in a bundle, and onViewCreated reads them,
 * registers the order watcher, the account-switch listener and the EventBus subscriber, then calls
 * loadData; onDestroyView cancels the requests and undoes those registrations. The window is
 * non-modal: outside touches are forwarded to the activity, and each later regain of window focus
 * reloads the data. Fields filled by the responses (orderCompose, gridOrderData, dealInfoBean) are
 * later read by the duplicate and profit/loss actions.
 */
package com.melritec.mdtrade.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melritec.android.libui.drawer.DrawerUtils
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.GridOrder
import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.android.mdtrade.export.inter.OrderChangeObserver
import com.melritec.android.mdtrade.export.leg.LegGroupHelper
import com.melritec.android.mdtrade.export.service.TradeRoutes
import com.melritec.android.mdtrade.export.util.OrderTraceUtils
import com.melritec.common.base.BaseBottomSheetDialogFragment
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.uiLib.linker.LinkClickListener
import com.melritec.common.uiLib.linker.LinkerHelper
import com.melritec.common.utils.trackdata.TrackDataUploader
import com.melritec.core.concurrent.ThreadUtils
import com.melritec.core.network.ApiCall
import com.melritec.core.network.TrackLogData
import com.melritec.core.uitls.JsonUtils
import com.melritec.mdtrade.activity.GridOrderDetailActivity
import com.melritec.mdtrade.data.api.OrderApi
import com.melritec.mdtrade.data.entity.OrderPageHelperBean
import com.melritec.mdtrade.data.respository.OrderRepository
import com.melritec.mdtrade.manager.OrderManager
import com.melritec.mdtrade.proxy.GridOrderProxy
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R
import com.melritec.wealth.util.BlurNumberUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import oa.OrderSubmitCancelEvent
import oa.OrderTradeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import appcontext.AppContextHolder
import eventbus.EventBusUtils
import af.OrderChangeEvent
import callback.RequestCallback2
import unnamed.setVisibleOrGone
import skinview.SkinViewUtils
import listener.AccountSwitchListener

/**
 * Listens for order changes, for capital-account switches and, through EventBus, for order-change
 * and submit-cancel events, all while the view exists.
 */
class OrderSubmitSuccessDialog : BaseBottomSheetDialogFragment(), OrderChangeObserver, AccountSwitchListener {
    /**
     * Only decides whether gridLayout is shown; showGridOrderDialog stores true and
     * showOrderDialog stores false.
     */
    private var isGridOrder: Boolean = false
    private var counterId: String? = null
    private var settlementCurrency: String? = null
    private var dealInfoBean: DealInfoBean? = null
    private var reason: String? = null
    private var gridOrderProxy: GridOrderProxy? = null
    /**
     * Mirrors the "do not display again" toggle; updateShowAgainVisibility passes it to
     * accountService on every change.
     */
    private var showAgain = true
    /**
     * Holds the last successful order-detail result and stays null until loadOrder succeeds.
     * Duplicate, profit/loss and changeOrderEvent all read it.
     */
    private var orderCompose: OrderCompose? = null
    private var gridOrderData: GridOrder? = null
    private var orderPageHelper: OrderPageHelperBean? = null
    /**
     * Stays true until the window first gains focus, so that first gain does not reload data
     * already requested by onViewCreated.
     */
    private var firstFocus = true
    /**
     * The in-flight calls are kept so onDestroyView can cancel them before their callbacks touch
     * released views.
     */
    private var orderRequest: ApiCall<OrderCompose>? = null
    private var gridOrderRequest: ApiCall<GridOrder>? = null

    private var statusText: TextView? = null
    private var reasonText: TextView? = null
    private var conditionTipText: TextView? = null
    private var statusAnimation: LottieAnimationView? = null
    private var actionText: TextView? = null
    private var counterNameText: TextView? = null
    private var orderPriceText: TextView? = null
    private var orderNumText: TextView? = null
    private var executionPriceText: TextView? = null
    private var doneNumText: TextView? = null
    private var showText: TextView? = null
    private var notShowText: TextView? = null
    private var notShowTipText: TextView? = null
    private var detailText: TextView? = null
    private var cancelText: TextView? = null
    private var modifyText: TextView? = null
    private var profitLossText: TextView? = null
    private var duplicateText: TextView? = null
    private var priceTitleText: TextView? = null
    private var priceLayout: LinearLayout? = null
    private var gridLayout: LinearLayout? = null
    private var executionPriceLayout: LinearLayout? = null

    /**
     * Resolved through the router while the fragment is constructed; the cast throws
     * ClassCastException if the routed object is of another type.
     */
    private val accountService: AccountService =
        RouteTable.instance.getAccountService().navigate().get() as AccountService

    private val tradeService: TradeService =
        RouteTable.instance.getMarketTradeService().navigate().get() as TradeService

    private var negativeColor: Int = accountService.downColor

    private var positiveColor: Int = accountService.upColor

    /**
     * Hides the toggle and shows the undo link plus its tip. The new value is persisted at the
     * same time.
     */
    private fun onDontShowClick(view: View) {
        showAgain = false
        updateShowAgainVisibility()
    }

    /**
     * Any capital-account switch closes the panel. The allowing-state-loss variant also works
     * after the host has saved its state.
     */
    override fun onCapitalAccountSwitch(account: CapitalAccountItem?) {
        dismissAllowingStateLoss()
    }

    /**
     * Watches the fragment's own lifecycle. On stop, if the top activity is no longer the host,
     * the panel is dismissed so it is gone when the user comes back.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            if (AppContextHolder.getTopActivity() != context) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Makes the dialog a panel-type window. Outside taps do not cancel it, because they are
     * forwarded to the activity once the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        try {
            val dialogWindow = dlg.window
            // Any exception from changing the window type is swallowed, and the dialog is still
            // returned.
            if (dialogWindow != null) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            }
        } catch (e: Exception) {
        }
        try {
            // The outside-touch wiring is deferred to the show listener, so it looks up the
            // sheet's views after the dialog has been shown.
            dlg.setOnShowListener { dialogInterface -> configureTouchOutside(dialogInterface) }
            dlg.setCanceledOnTouchOutside(false)
            return dlg
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dlg
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(layoutInflater, viewGroup, bundle)
        return layoutInflater.inflate(R.layout.trade_dialog_order_submit_success, viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first. showReason, the gridLayout visibility, loadGridOrder, the watcher check
        // and loadData all read the fields it fills.
        readArguments()

        statusText = view.findViewById(R.id.tv_status)
        reasonText = view.findViewById(R.id.tv_reason)
        conditionTipText = view.findViewById(R.id.tv_conditon_tip)
        statusAnimation = view.findViewById(R.id.iv_status)
        actionText = view.findViewById(R.id.tv_action)
        counterNameText = view.findViewById(R.id.tv_counter_name)
        orderPriceText = view.findViewById(R.id.tv_order_price)
        orderNumText = view.findViewById(R.id.tv_order_num)
        executionPriceText = view.findViewById(R.id.tv_execution_price)
        doneNumText = view.findViewById(R.id.tv_done_num)
        showText = view.findViewById(R.id.tv_show)
        notShowText = view.findViewById(R.id.tv_not_show)
        notShowTipText = view.findViewById(R.id.tv_not_show_tip)
        detailText = view.findViewById(R.id.tvDetail)
        duplicateText = view.findViewById(R.id.tvDuplicate)
        cancelText = view.findViewById(R.id.tvCancel)
        modifyText = view.findViewById(R.id.tvModify)
        profitLossText = view.findViewById(R.id.tvProfitLoss)
        priceTitleText = view.findViewById(R.id.tv_price_title)
        priceLayout = view.findViewById(R.id.ll_price)
        gridLayout = view.findViewById(R.id.ll_grid)
        executionPriceLayout = view.findViewById(R.id.ll_execution_price)


        // Converts 18 dp to pixels once and applies it to the compound-drawable icons of the five
        // action texts.
        val iconSize = 18.dp.toInt()
        DrawerUtils.setIconSize(detailText, iconSize, iconSize)
        DrawerUtils.setIconSize(duplicateText, iconSize, iconSize)
        DrawerUtils.setIconSize(cancelText, iconSize, iconSize)
        DrawerUtils.setIconSize(modifyText, iconSize, iconSize)
        DrawerUtils.setIconSize(profitLossText, iconSize, iconSize)

        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }

        // The content area takes its own clicks, so taps inside the sheet are not treated as
        // outside touches.
        view.findViewById<LinearLayout>(R.id.ll_content)?.setOnClickListener {
            onContentClick(it)
        }
        statusText?.let { SkinViewUtils.applySkin(it) }
        actionText?.let { SkinViewUtils.applySkin(it) }
        counterNameText?.let { SkinViewUtils.applySkin(it) }

        //显示原因
        showReason(reason)
        //复制订单
        duplicateText?.setOnClickListener {
            onDuplicateClick(it)
        }
        profitLossText?.setOnClickListener {
            onProfitLossClick(it)
        }
        // Only the grid section depends on the flag; grid detail itself loads only when
        // gridOrderId is non-empty.
        gridLayout?.setVisibleOrGone(isGridOrder)
        loadGridOrder()
        setupLinkText()

        // The watcher is registered only for a plain order id. onDestroyView removes it under the
        // same check, so registration and removal stay paired.
        if (!TextUtils.isEmpty(orderId)) {
            OrderManager.getInstance().addOrderWatcher(activity as? AppCompatActivity, this)
        }
        accountService.addAccountSwitchListener(this)
        EventBusUtils.register(this)
        loadData()

        // The observer is removed again in onDestroyView.
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * With no grid id this does nothing. Otherwise it builds a proxy whose callback re-fetches the
     * grid detail; the grid cancel button calls this proxy's cancel.
     */
    fun loadGridOrder() {
        if (TextUtils.isEmpty(gridOrderId)) {
            return
        }
        gridOrderProxy = GridOrderProxy(gridOrderId, requireActivity())
        gridOrderProxy?.setCallback {
            loadGridOrderDetail()
        }
    }

    /**
     * 将 Dialog 外部区域的触摸事件转发给 Activity
     */
    private fun configureTouchOutside(dialogInterface: DialogInterface) {
        // The show listener always receives a BottomSheetDialog here, because onCreateDialog
        // builds one.
        val dialog = dialogInterface as BottomSheetDialog
        try {
            // Only when the sheet's coordinator exists is touch_outside changed. Its click
            // listener is cleared so the sheet's own outside-click handling does not run, and raw
            // touches go to TouchOutsideListener instead.
            if (dialog.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator) != null) {
                val container = dialog.findViewById<View>(R.id.touch_outside)
                container?.setOnClickListener(null)
                container?.setOnTouchListener(TouchOutsideListener(this))
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    /**
     * Holds the fragment weakly, so the listener kept by the dialog view does not keep a destroyed
     * fragment alive.
     */
    private class TouchOutsideListener(dialog: OrderSubmitSuccessDialog) : View.OnTouchListener {
        var dialog: WeakReference<OrderSubmitSuccessDialog>? = null

        init {
            this.dialog = WeakReference(dialog)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returns true only when a live fragment's activity consumed the event; once the
            // fragment is collected it returns false.
            return dialog?.get()?.dispatchTouchToActivity(event) == true
        }
    }

    /**
     * Passes the same MotionEvent to the host activity's dispatchTouchEvent, so the screen behind
     * the sheet reacts to the touch; with no activity it returns false.
     */
    private fun dispatchTouchToActivity(ev: MotionEvent): Boolean {
        return activity?.dispatchTouchEvent(ev) == true
    }

    /**
     * Called with a delay from onDestroyView.
     */
    private fun unregisterSelf() {
        accountService.removeAccountSwitchListener(this)
    }

    /**
     * Refetches only for the shown order. Both ids must be non-empty and are compared ignoring
     * case, so "AB12" matches "ab12".
     */
    override fun onOrderChanged(order: Order) {
        if (!TextUtils.isEmpty(order.id) && !TextUtils.isEmpty(orderId) && order.id.equals(orderId, ignoreCase = true)) {
            loadOrder()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeOrderEvent(event: OrderChangeEvent) {
        val dealInfo = event.dealInfo
        if (dealInfo != null && !TextUtils.isEmpty(dealInfo.counterId)) {
            val modifyCompose = orderCompose
            if (modifyCompose != null) {
                if (dealInfo.counterId == modifyCompose.counterId) {
                    dealInfoBean = dealInfo
                }
            }
        }
    }

    /**
     * With neither id the panel closes at once. Otherwise both loaders are called, and each
     * returns early when its own id is empty.
     */
    fun loadData() {
        if (TextUtils.isEmpty(orderId) && TextUtils.isEmpty(gridOrderId)) {
            dismissAllowingStateLoss()
            return
        }
        loadOrder()
        loadGridOrderDetail()
    }

    fun loadOrder() {
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        // The request is stored so it can be cancelled. Any later call replaces the stored handle.
        orderRequest = OrderApi.getInstance().getOrderDetail(orderId, orderId, accountService.accountChannel, accountService.aaid, accountService.orgId, false).enqueueWithCallback(object : RequestCallback2<OrderCompose> {
            override fun onReqSuccess(result: OrderCompose?) {
                OrderTraceUtils.traceNotRemove(OrderTraceUtils.getTag(), "订单详情请求结束")
                // An empty body closes the panel instead of showing blanks; a failed request
                // (onReqFailed) also closes it.
                if (result == null) {
                    dismissAllowingStateLoss()
                    return
                }
                orderCompose = result
                // Chooses the reason text in order: for a rejected status, currentOrder.msg;
                // otherwise withdrawal_reason if it is non-empty; otherwise notice. A null or
                // empty result hides the reason row.
                showReason(if (AdditionVisibilityHelper.isRejectedStatus(result.status)) result.currentOrder?.msg else if (!TextUtils.isEmpty(result.currentOrder?.withdrawal_reason)) result.currentOrder?.withdrawal_reason else result.currentOrder?.notice)
                duplicateText?.setVisibility(View.VISIBLE)
                detailText?.setVisibleOrGone(true)
                //股票名称点击，打开订单详情
                counterNameText?.setOnClickListener {
                    RouteTable.instance.showTradeOrderDetail(result.id, result.account_channel, result.org_id, result.aaid, result.isAttach).navigate()
                    dismissAllowingStateLoss()
                }
                //查看更多，点击事件
                detailText?.setOnClickListener {
                    RouteTable.instance.showTradeOrderDetail(result.id, result.account_channel, result.org_id, result.aaid, result.isAttach).navigate()
                    dismissAllowingStateLoss()
                }
                statusAnimation?.setAnimation(AdditionVisibilityHelper.getStatusAnimation(orderCompose!!.status))
                statusAnimation?.playAnimation()
                statusText?.text = context?.let { AdditionVisibilityHelper.getOrderStatusText(it, orderCompose!!.status) }
                actionText?.text = context?.getString(orderCompose!!.actionDescribe!!)
                actionText?.setTextColor(if ((orderCompose!!.action != 1)) negativeColor else positiveColor)
                // Chooses the title in order: a multi-leg order shows its strategy combine_code; a
                // counterId with no market prefix shows the bare name; otherwise the market name,
                // a space, then the name.
                if (orderCompose?.order?.multi_leg != null) {
                    val legs = LegGroupHelper.getStrategyLeg(orderCompose?.order)
                    counterNameText?.text = legs?.combine_code
                } else if (QuoteCenterUtils.isNoMarketPrefix(orderCompose!!.counterId)) {
                    counterNameText?.text = orderCompose!!.name
                } else {
                    counterNameText?.text = "${QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(orderCompose!!.counterId))} ${orderCompose!!.name}"
                }
                orderNumText?.text = result.quantity
                priceLayout?.visibility = View.VISIBLE
                conditionTipText?.visibility = View.GONE
                val tradePrice = OrderRepository.getTradePriceText(orderCompose?.currentOrder)
                val triggerPrice = AdditionVisibilityHelper.getTriggerPriceText(orderCompose?.currentOrder)
                // If a trade price exists, it is shown as the deal price with the trigger text as
                // a tip below. Otherwise a trigger price is shown alone. Otherwise the entrust
                // price is shown with the executed-price row and executed quantity.
                when {
                    !tradePrice.isNullOrEmpty() -> {
                        priceTitleText?.setText(R.string.market_deal_price)
                        executionPriceLayout?.visibility = View.GONE
                        orderPriceText?.text = tradePrice
                        conditionTipText?.visibility = View.VISIBLE
                        conditionTipText?.text = triggerPrice
                    }
                    !triggerPrice.isNullOrEmpty() -> {
                        priceTitleText?.setText(R.string.market_deal_trigger_price)
                        executionPriceLayout?.visibility = View.GONE
                        orderPriceText?.text = triggerPrice
                    }
                    else -> {
                        priceTitleText?.setText(R.string.marekt_entrust_price2)
                        executionPriceLayout?.visibility = View.VISIBLE
                        orderPriceText?.text = OrderRepository.getEntrustPriceText(orderCompose?.currentOrder, result.isAttach, false)
                        executionPriceText?.text = OrderRepository.getExecutedPriceText(orderCompose?.currentOrder, false)
                        doneNumText?.text = result.executed_qty
                    }
                }
                // Cancel appears only when both canCancel and canQuickOperate allow it. The click
                // passes a weakly held AdditionCallback to the order-control flow.
                if (AdditionVisibilityHelper.canCancel(result.button_control) && AdditionVisibilityHelper.canQuickOperate(result.button_control, result.order_type, result.isTriggered)) {
                    cancelText?.visibility = View.VISIBLE
                    cancelText?.setOnClickListener {
                        if (activity != null) {
                            AdditionVisibilityHelper.openOrderControl(activity as FragmentActivity, result, AdditionCallback(this@OrderSubmitSuccessDialog))
                        }
                    }
                } else {
                    cancelText?.visibility = View.GONE
                }
                // Modify needs both canEdit and isEditableOrder. It opens the modify route and
                // closes this panel.
                if (AdditionVisibilityHelper.canEdit(result) && AdditionVisibilityHelper.isEditableOrder(result)) {
                    modifyText?.visibility = View.VISIBLE
                    modifyText?.setOnClickListener {
                        TradeRoutes.modifyOrder(result).navigate()
                        dismissAllowingStateLoss()
                    }
                } else {
                    modifyText?.visibility = View.GONE
                }
                // Only the visibility is set here; the click handler was attached in onViewCreated
                // and needs orderCompose.
                if (AdditionVisibilityHelper.canShowDetail(result)) {
                    profitLossText?.visibility = View.VISIBLE
                } else {
                    profitLossText?.visibility = View.GONE
                }
                OrderTraceUtils.traceNotRemove(OrderTraceUtils.getTag(), "委托后面板数据刷新成功")
                OrderTraceUtils.endTrace(OrderTraceUtils.getTag())
            }

            override fun onReqFailed(code: Int, message: String) {
                dismissAllowingStateLoss()
            }

            // Attaches a compact summary to the track log: id, status, and button_control masked
            // with the cancel bit and the modify bit. Each masked value is 0 when that bit is
            // clear.
            override fun onTrackLog(trackLogData: TrackLogData?, result: OrderCompose?) {
                super.onTrackLog(trackLogData, result)
                val data = StringBuilder(" oi:")
                        .append(result?.id)
                        .append(" ss:")
                        .append(result?.status)
                        .append(" bc:{wd:")
                        .append(result?.button_control?.and(AdditionVisibilityHelper.BUTTON_CANCEL))
                        .append("-rc:")
                        .append(result?.button_control?.and(AdditionVisibilityHelper.BUTTON_MODIFY))
                        .append("}").append(" ").toString()
                trackLogData?.responseUploadData = data
                TrackDataUploader.upload(trackLogData)
            }
        })
    }

    /**
     * Same pattern as loadOrder. A null body or a failure closes the panel, and the handle is kept
     * for cancelling.
     */
    fun loadGridOrderDetail() {
        if (TextUtils.isEmpty(gridOrderId)) {
            return
        }
        gridOrderRequest = OrderApi.getInstance().getGridOrderDetail(gridOrderId!!).enqueueWithCallback(object : RequestCallback2<GridOrder> {
            override fun onReqSuccess(result: GridOrder?) {
                if (result == null) {
                    dismissAllowingStateLoss()
                    return
                }
                gridOrderData = result
                detailText?.setVisibleOrGone(true)
                duplicateText?.setVisibleOrGone(true)
                // Visibility follows the server flags; the click listeners are set either way.
                cancelText?.setVisibleOrGone(result.isShowCancel)
                modifyText?.setVisibleOrGone(result.isShowEdit)
                cancelText?.setOnClickListener {
                    gridOrderProxy?.cancel()
                }
                modifyText?.setOnClickListener {
                    RouteTable.instance.openModifyGridOrder(result.order_id).navigate()
                }
                counterNameText?.setOnClickListener {
                    GridOrderDetailActivity.start(context!!, result.order_id)
                    dismissAllowingStateLoss()
                }
                detailText?.setOnClickListener {
                    GridOrderDetailActivity.start(context!!, result.order_id)
                    dismissAllowingStateLoss()
                }
                // Picks the Lottie file by grid_status: canceled and sleeping have their own
                // files, and every other status uses the pending one.
                val jsonName = when (result.grid_status) {
                    GridOrder.CANCELED -> "order_status_canceled.json"
                    GridOrder.SLEEPING -> "order_status_sleeping.json"
                    else -> "order_status_pending.json"
                }
                statusAnimation?.setAnimation(jsonName)
                statusAnimation?.playAnimation()
                statusText?.text = GridOrder.getStatusStr(result.grid_status)

                // Grid orders show no side, so the action text is hidden rather than recoloured.
                actionText?.visibility = View.GONE

                counterNameText?.text = "${QuoteCenterUtils.getMarketName(QuoteCenterUtils.getMarket(result.counter_id))} ${result.stock_name}"
            }

            override fun onReqFailed(code: Int, message: String?) {
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * A BadTokenException while the window attaches (for example, a host that is already
     * finishing) dismisses the panel instead of crashing.
     */
    override fun onStart() {
        try {
            super.onStart()
            dialog?.let {
                val window = dialog!!.window
                if (window != null) {
                    // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach windows behind
                    // it, and FLAG_WATCH_OUTSIDE_TOUCH still reports them to this window as
                    // ACTION_OUTSIDE.
                    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                }
                if (window != null) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                }
                if (window != null) {
                    // Focus changes on the decor view drive onFocusChanged, which reloads data
                    // after the user returns to the panel.
                    window.decorView?.onFocusChangeListener = View.OnFocusChangeListener { _, b -> onFocusChanged(b) }
                }

                // Transparent background, no dimming, full width, wrap-content height, pinned to
                // the bottom, so the screen behind stays visible and usable.
                window?.setBackgroundDrawableResource(R.color.pier_transparent)
                window?.setDimAmount(0.0f)
                var params = window?.attributes
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                params?.gravity = Gravity.BOTTOM
                window?.attributes = params
            }

        } catch (e: WindowManager.BadTokenException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * On the first focus gain only firstFocus is cleared. Each later gain calls loadData, and
     * focus loss does nothing.
     */
    private fun onFocusChanged(gainFocus: Boolean) {
        if (gainFocus && !firstFocus) {
            loadData()
        }
        if (gainFocus) {
            firstFocus = false
        }
    }

    /**
     * Without a bundle every field keeps its default. The show methods store "" for missing
     * strings, so later checks use isEmpty rather than null checks.
     */
    private fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            counterId = bundle.getString(COUNTER_ID_KEY)
            settlementCurrency = bundle.getString(SETTLEMENT_CURRENCY_KEY)
            gridOrderId = bundle.getString(GRID_ORDER_ID_KEY)
            orderId = bundle.getString(ORDER_ID_KEY)
            reason = bundle.getString(REASON_KEY)
            dealInfoBean = bundle.getParcelable(DEAL_INFO_BEAN_KEY)
            orderPageHelper = bundle.getParcelable(ORDER_PAGE_HELPER_KEY)
            isGridOrder = bundle.getBoolean(IS_GRID_ORDER_KEY, false)
        }


    }

    /**
     * Uses plain dismiss, unlike the other paths, which allow state loss.
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onContentClick(view: View?) {
        // 消费内容区域的点击，避免传递到外部
    }

    /**
     * Without a context the setup is skipped. The text is the label, two spaces, then the undo
     * word, and only the undo word is a link; tapping it sets showAgain back to true. notShowText
     * must be present in the layout.
     */
    fun setupLinkText() {
        val context = context ?: return

        val showStr = context.getString(R.string.trade_do_not_display_again)
        val showAgainStr = context.getString(R.string.trade_order_cancel)
        LinkerHelper.Builder()
                .text("$showStr  $showAgainStr")
                .underline(false)
                .linkText(showAgainStr)
                .linkColor(ContextCompat.getColor(context, R.color.link_text_color))
                .listener(object : LinkClickListener {
                    override fun onLinkClick(content: String) {
                        showAgain = true
                        updateShowAgainVisibility()
                    }
                }).attachTo(notShowText!!).movementMethod(LinkMovementMethod.getInstance()).show()

        showText?.setOnClickListener { view -> onDontShowClick(view) }
    }

    /**
     * Swaps between two states: the toggle alone, or the undo link with its tip. Every call also
     * stores showAgain through accountService.
     */
    fun updateShowAgainVisibility() {
        if (showAgain) {
            showText?.setVisibleOrGone(true)
            notShowText?.setVisibleOrGone(false)
            notShowTipText?.setVisibleOrGone(false)
        } else {
            showText?.setVisibleOrGone(false)
            notShowText?.setVisibleOrGone(true)
            notShowTipText?.setVisibleOrGone(true)
        }
        accountService.setSubmitShowAgain(showAgain)
    }

    /**
     * Null or empty input hides the reason row; anything else shows it with that text.
     */
    fun showReason(re: String?) {
        if (TextUtils.isEmpty(re)) {
            reasonText?.setVisibleOrGone(false)
        } else {
            reasonText?.setVisibleOrGone(true)
            reasonText?.text = re
        }
    }

    /**
     * Holds the dialog weakly and does nothing once the fragment is collected, detached or has no
     * view. The currency comes from dealInfoBean when set and falls back to settlementCurrency.
     */
    private class ProfitLossListener(dialogView: OrderSubmitSuccessDialog?) : TradeService.ProfitLossCallback {
        var orderSubmitSuccessDialog: WeakReference<OrderSubmitSuccessDialog>? = null

        init {
            orderSubmitSuccessDialog = WeakReference(dialogView)
        }

        override fun done(resultBean: QueryOrderDetailResultBean) {
            val dialogView = orderSubmitSuccessDialog?.get() ?: return
            if (dialogView.isDetached || dialogView.view == null) return
            ProfitLossDialog.show(dialogView.childFragmentManager, dialogView.negativeColor, dialogView.positiveColor, dialogView.tradeService, resultBean, dialogView.dealInfoBean?.currency ?: dialogView.settlementCurrency,
                    dialogView.orderCompose?.currentOrder?.details, dialogView.orderCompose?.order?.multi_leg, dialogView.orderCompose?.id)
        }
    }

    /**
     * Only carries a weak reference to this dialog into the order-control flow.
     */
    private class AdditionCallback(orderSubmitSuccessDialog: OrderSubmitSuccessDialog?) : AdditionVisibilityHelper.Callback {
        var orderSubmitSuccessDialog: WeakReference<OrderSubmitSuccessDialog>? = null

        init {
            this.orderSubmitSuccessDialog = WeakReference(orderSubmitSuccessDialog)
        }

    }

    /**
     * Cancels both requests so late callbacks do not update released views. It removes the watcher
     * under the same orderId check used to add it, and unsubscribes from EventBus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(lifecycleObserver)
        orderRequest?.cancel()
        orderRequest = null
        gridOrderRequest?.cancel()
        gridOrderRequest = null
        statusAnimation?.let {
            it.cancelAnimation()
            it.clearAnimation()
        }
        if (!TextUtils.isEmpty(orderId)) {
            OrderManager.getInstance().removeOrderWatcher(this)
        }
        EventBusUtils.unregister(this)
        // The account-switch listener stays registered for 500 ms more, so a switch in that window
        // still reaches onCapitalAccountSwitch.
        ThreadUtils.mainHandler.postDelayed({
            unregisterSelf()
        }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderSubmitCancel(event: OrderSubmitCancelEvent) {
        dismissAllowingStateLoss()
    }

    /**
     * Needs dealInfoBean. The loaded order's quantity overwrites inputQty, and combo orders carry
     * their strategy legs as JSON. On intraday pages it only closes. With isClose, or with no
     * matching flag, it opens the deal route. From stock detail or the options chain it posts an
     * OrderTradeEvent. It always closes afterwards.
     */
    private fun onDuplicateClick(view: View) {
        if (dealInfoBean == null) {
            return
        }
        if (orderCompose != null) {
            dealInfoBean?.inputQty = orderCompose?.quantity
        }
        val isComboOrder = orderCompose?.order?.isMuliLeg == true
        val optionStrategyLegJson = if (isComboOrder) JsonUtils.toJson(LegGroupHelper.getStrategyLeg(orderCompose?.order)) else ""
        val gridOrderJson = if (gridOrderData != null) JsonUtils.toJson(gridOrderData) else ""
        //日内页面只关闭弹窗
        if (orderPageHelper?.isIntraday != true) {
            if (orderPageHelper?.isClose == true) {
                TradeRoutes.dealOrder(dealInfoBean!!).navigate()
            } else if (orderPageHelper?.isStockDetail == true || orderPageHelper?.isOptionsChain == true) {
                val event = OrderTradeEvent(dealInfoBean!!.orderAction.toString(), dealInfoBean!!.dealType, dealInfoBean!!.inputPrice, dealInfoBean!!.inputQty, dealInfoBean!!.submitted_price, optionStrategyLegJson)
                event.liveTrading = orderPageHelper?.isLiveTrading == true
                event.optionsChain = orderPageHelper?.isOptionsChain == true
                event.counterId = dealInfoBean!!.counterId
                event.forceOnlyRth = dealInfoBean!!.force_only_rth
                event.legJson = optionStrategyLegJson
                EventBusUtils.post(event)
            } else {
                TradeRoutes.dealOrder(dealInfoBean!!).navigate()
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Does nothing until an order has loaded. The result comes back through a weakly held
     * ProfitLossListener.
     */
    private fun onProfitLossClick(v: View) {
        if (orderCompose == null) {
            return
        }
        tradeService.queryProfitLoss(BlurNumberUtils.getHelper(activity), ProfitLossListener(this))
    }

    companion object {
        private const val COUNTER_ID_KEY = "counterId"
        private const val SETTLEMENT_CURRENCY_KEY = "settlement_currency"
        private const val GRID_ORDER_ID_KEY = "gridOrderId"
        private const val ORDER_ID_KEY = "orderId"
        private const val REASON_KEY = "reason"
        private const val DEAL_INFO_BEAN_KEY = "dealInfoBean"
        private const val ORDER_PAGE_HELPER_KEY = "orderPageHelper"
        private const val IS_GRID_ORDER_KEY = "isGridOrder"

        /**
         * Used for grid orders. Missing strings are stored as "", isGridOrder is true, and no
         * order id or page helper is stored, so only the grid path loads.
         */
        @JvmStatic
        fun showGridOrderDialog(
                activity: Context? = null, counterId: String? = null, settlementCurrency: String? = null,
                gridOrderId: String? = null
                , reason: String? = null, dealInfoBean: DealInfoBean? = null
        ) {
            val bundle = Bundle()
            bundle.putString(COUNTER_ID_KEY, counterId ?: "")
            bundle.putString(SETTLEMENT_CURRENCY_KEY, settlementCurrency ?: "")
            bundle.putString(GRID_ORDER_ID_KEY, gridOrderId ?: "")
            bundle.putString(REASON_KEY, reason ?: "")
            bundle.putParcelable(DEAL_INFO_BEAN_KEY, dealInfoBean)
            bundle.putBoolean(IS_GRID_ORDER_KEY, true)
            val dialog = OrderSubmitSuccessDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }

        /**
         * Used for plain orders. A missing orderId becomes "", which makes loadData close the
         * panel right away.
         */
        @JvmStatic
        fun showOrderDialog(activity: Context? = null, orderId: String? = null, dealInfoBean: DealInfoBean? = null, orderPageHelper: OrderPageHelperBean? = null) {
            val bundle = Bundle()
            bundle.putString(ORDER_ID_KEY, orderId ?: "")
            bundle.putParcelable(DEAL_INFO_BEAN_KEY, dealInfoBean)
            bundle.putParcelable(ORDER_PAGE_HELPER_KEY, orderPageHelper)
            bundle.putBoolean(IS_GRID_ORDER_KEY, false)
            val dialog = OrderSubmitSuccessDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    /**
     * Filled by readArguments even though they are declared last. An empty or null value means
     * that kind of order is absent, and each loader checks its own id.
     */
    private var orderId: String? = null
    private var gridOrderId: String? = null
}
