/*
 * Supplies the shared order-type behaviour for deal input views: it inflates the subclass layout,
 * builds the selectable order types, shows the picker and writes the chosen type into the deal
 * view model. Subclasses provide the layout, switch enablement, rendering and the reaction to a
 * pick through the four abstract methods. Type changes come from an account switch, fill-origin
 * data or the view model's live data, and each path ends in onDealTypeChanged, which redraws
 * through updateView. Methods that unwrap the view model with !! need iDealStockInterface to hold
 * one first.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner

import bf.DealInputCallback

import com.melritec.android.mdmarket.export.entity.PopupListItemBean2
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.CapitalAccountItem
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.dialogs.OrderTypeSelectBottomDialog
import com.melritec.mdtrade.fragment.OrderTypeSelectListener
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper
import com.melritec.trade.R

/**
 * 交易类型基类View
 */
abstract class DealTypeBaseView : DealStockBaseView, DealInputCallback {

    /**
     * Cleared and refilled on each popup or description request; subclasses read it afterwards to
     * mark or describe selections.
     */
    protected val mDealTypeList = ArrayList<PopupListItemBean2>()
    /**
     * Resolved once at construction; the cast throws if the route yields no AccountService.
     */
    val mAccountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This runs inside superclass construction, before the subclass's own property
        // initializers, so getLayoutId must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    abstract fun getLayoutId(): Int
    abstract fun setSwitchEnable(enable: Boolean)
    abstract fun updateView()
    abstract fun onDealTypeSelected(selectDealType: String, direction: Int)

    /**
     * Ignores null or empty types and any request while the deal type is locked; otherwise stores
     * the type in the view model and reports a non-manual change.
     */
    private fun setDealType(type: String?) {
        if (iDealStockInterface == null) return
        if (TextUtils.isEmpty(type) || iDealStockInterface.isDealTypeLocked || type == null) {
            return
        }
        iDealStockInterface.getDealViewModel()
                ?.changeDealType(type)
        dealInputCallback?.onDealTypeChanged(false)
    }

    /**
     * Returns false only when trading is enabled, the counter is in the US market and forceOnlyRth
     * equals FORCE_RTH_REQUIRED, which is the case where the popup restricts choices.
     */
    private fun isForceOnlyRthRestricted() = iDealStockInterface.isTradeDisabled ||
            !QuoteCenterUtils.isUsMarket(counterId) ||
            iDealStockInterface.forceOnlyRth != CommonConst.FORCE_RTH_REQUIRED

    /**
     * True when there is no iDealStockInterface, or when either the view model's live value or the current
     * deal info differs from dealType.
     */
    private fun isDealTypeChanged(dealType: String?): Boolean {
        if (iDealStockInterface == null) return true
        return (iDealStockInterface.getDealViewModel()?.dealTypeLiveData?.value != dealType ||
                dealType != iDealStockInterface.dealInfoBean.dealType)
    }

    /**
     * Rebuilds the list on every open so it follows the current view model; a pick reaches
     * onDealTypeSelected either at once or after the session confirmation.
     */
    protected fun showOrderTypePopup() {
        dealInputCallback.trackAction("切换类型")
        val viewModel = iDealStockInterface.getDealViewModel()!!
        val dealInfo = viewModel.getDealInfoBean()
        mDealTypeList.clear()
        mDealTypeList.addAll(getOrderOrderTypePopupListItems())
        val orderTypeList = AdditionOrderTypeHelper.wrapOrderTypes(context, mDealTypeList)
        // 仅允许常规时段时，只保留限价单可选
        if (!isForceOnlyRthRestricted()) {
            // For example, an enabled US counter with FORCE_RTH_REQUIRED leaves only entries with
            // value "LO" selectable, and each group holding one gets the not-enabled tip as its
            // content.
            for (popupListItemBean in orderTypeList) {
                popupListItemBean.types?.let {
                    for (orderType in it) {
                        if (orderType != null) {
                            if (orderType.value == "LO") {
                                orderType.canSelect = true
                                popupListItemBean.content = context.getString(R.string.trade_otpion_before_time_not_enable_tip)
                            } else {
                                orderType.canSelect = false
                            }
                        }
                    }
                }
            }
        }
        val dialog = OrderTypeSelectBottomDialog.newInstance(orderTypeList, dealInfo.counterId)
        dialog.setOnOrderTypeSelectListener(object : OrderTypeSelectListener {
            override fun onOrderTypeSelected(item: PopupListItemBean2?) {
                if (item == null) return
                dealInputCallback?.hideSoftInput()
                dialog.dismissAllowingStateLoss()
                // Assumes the item value is a String; the direction text is parsed by
                // NumberUtils.parseInt.
                val selectDealType = item.value as String
                val direction = NumberUtils.parseInt(item.direction)
                // With FORCE_RTH_CONFIRM, every type except "GT" must be confirmed first;
                // cancelling drops the pick, since the picker is already dismissed.
                if ("GT" != selectDealType && CommonConst.FORCE_RTH_CONFIRM == iDealStockInterface.forceOnlyRth) {
                    val commonDialog = CommonDialog.newInstance(R.string.trade_session_confirmation, R.string.trade_session_confirmation_content)
                    commonDialog.setDismissLeftBtn(R.string.comm_cancel)
                    commonDialog.setRightBtn(R.string.comm_confirm) {
                        commonDialog.dismiss()
                        onDealTypeSelected(selectDealType, direction)
                    }
                    commonDialog.show(context)
                } else {
                    onDealTypeSelected(selectDealType,direction)
                }
            }
        })
        dialog.show(context)
    }

    fun getOrderOrderTypePopupListItems(): List<PopupListItemBean2> {
        // Subclasses use the size of this list to decide whether switching is worth enabling.
        return AdditionOrderTypeHelper.getOrderTypeItems(iDealStockInterface?.getDealViewModel(), isPlaceOrderAllowed())
    }

    protected fun isPlaceOrderAllowed(): Boolean {
        // A missing view model counts as not allowed.
        return iDealStockInterface.getDealViewModel()?.isOrderTypeEnabled() ?: false
    }

    override fun clearDealType(counterId: String?, stockName: String?, direction: String?) {
        // Only clears the stored type; no redraw is triggered here.
        iDealStockInterface.dealInfoBean?.dealType = null
    }

    override fun onCapitalAccountChanged(account: CapitalAccountItem?) {
        // A new account resets the type to the helper's default, still subject to setDealType's
        // lock and empty checks.
        setDealType(AdditionOrderTypeHelper.getDefaultDealType(iDealStockInterface?.getDealViewModel()))
    }

    override fun onDealFillOriginData(data: DealFillOriginData?) {
        // The qualified call selects the DealInputCallback implementation.
        super<DealInputCallback>.onDealFillOriginData(data)
        // Skips the update when both sources already hold this type, avoiding a redundant change
        // dealInputCallback.
        if (isDealTypeChanged(data?.dealType)) {
            setDealType(data?.dealType)
        }
    }

    override fun observeViewModel(stockDealViewModel: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(stockDealViewModel, lifecycleOwner)
        // Each emission, including the current value delivered when the owner becomes active,
        // reports a non-manual change.
        stockDealViewModel?.dealTypeLiveData?.observe(lifecycleOwner) {
            dealInputCallback.onDealTypeChanged(false)
        }
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) {
        updateView()
    }

    override fun initViews() {
        // Without a counter the switch starts disabled; updateView then runs and may set
        // enablement again.
        if (TextUtils.isEmpty(iDealStockInterface.counterId)) {
            setSwitchEnable(false)
        }
        updateView()
    }
}
