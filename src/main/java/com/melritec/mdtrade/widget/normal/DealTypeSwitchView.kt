/*
 * Renders the current order type on a round button and handles two taps: the button opens the base
 * class's type picker, and the title opens a description sheet for the available types. updateView
 * chooses the label by tenant and enables switching only when a choice exists. onDealTypeSelected
 * applies a pick, sends "LIT" to the trade hall for the default tenant, updates direction-type
 * selection marks and records a tracking event.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.melritec.android.mdmarket.export.entity.PopupListItemBean2
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.service.TradeRoutes
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.ContextUtils
import com.melritec.core.uitls.ActivityUtils
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.mdtrade.dialogs.OrderTypeDescribeBottomDialog
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.trade.R
import dealtype.DealTypeChecker
import intraday.IntradaySettingManager

class DealTypeSwitchView : DealTypeBaseView {

    val cl_switch_type by bindView<MarketSelectRoundButton>(R.id.cl_switch_type)
    val tv_type_title by bindView<TextView>(R.id.tv_type_title)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun getLayoutId() = R.layout.market_deal_type_switch2

    override fun initViews() {
        super.initViews()
        tv_type_title.setOnClickListener {
            onDealListClick(it)
        }
    }

    override fun setSwitchEnable(enable: Boolean) {
        cl_switch_type.setSelectEnable(enable)
        // A disabled switch drops its click listener so taps no longer open the picker.
        if (enable) cl_switch_type.setOnClickListener {
            onSwitchClick(it)
        } else {
            cl_switch_type.setOnClickListener(null)
        }
    }

    override fun updateView() {
        val dealViewModel = iDealStockInterface.getDealViewModel()
        // The !! requires a view model before any redraw.
        val dealInfo = dealViewModel?.getDealInfoBean()!!
        // The default tenant shows the type name alone; other tenants get a tip resource that also
        // depends on the order action.
        if (TenantManager.getInstance().isDefaultTenant()) {
            cl_switch_type.setContent(DealTypeChecker.getDealTypeRes(dealInfo.dealType))
        } else {
            cl_switch_type.setContent(DealTypeChecker.getDealTipRes(dealInfo.dealType, dealInfo.orderAction.toString()))
        }
        val isDealTypeLocked = iDealStockInterface.isDealTypeLocked
        if (isDealTypeLocked) {
            setSwitchEnable(false)
            cl_switch_type.showLocked()
        } else {
            // Enabled only with more than one option; with one or none the button stays disabled.
            setSwitchEnable(CollectionUtils2.size(getOrderOrderTypePopupListItems()) > 1)
        }
    }

    override fun onDealTypeSelected(selectDealType: String, direction: Int) {
        val currentDealInfo = iDealStockInterface.dealInfoBean
        val dealViewModel = iDealStockInterface.getDealViewModel()!!
        // Picking the current type again does nothing, except for direction types, where the same
        // type can arrive with another direction.
        if (selectDealType.equals(currentDealInfo.dealType, true) && !AdditionVisibilityHelper.isDirectionType(selectDealType)) {
            return
        }
        // For the default tenant, "LIT" opens the trade hall for this counter and action instead
        // of changing the type in place.
        if ("LIT".equals(selectDealType, true) && TenantManager.getInstance().isDefaultTenant()) {
            TradeRoutes.tradeHall(currentDealInfo.counterId, currentDealInfo.stockName, currentDealInfo.orderAction.toString()).navigate()
        } else {
            if (AdditionVisibilityHelper.isDirectionType(selectDealType)) {
                // The new action is written and announced before the type change is applied.
                dealViewModel.getDealInfoBean().orderAction = direction
                dealInputCallback?.onDirectionChanged(true)
            }
            iDealStockInterface.getDealViewModel()!!.changeDealType(selectDealType)
            dealInputCallback?.onDealTypeChanged(true)
            updateSelectedItems(selectDealType,direction)
        }

        // Tracking runs for both branches, tagged with the uppercase market code and the chosen
        // type's name.
        val map = HashMap<String,String>()
        val marketCode = QuoteCenterUtils.getMarket(currentDealInfo.counterId).uppercase()
        map["market_code"] = marketCode
        LbTrackerManager.trackEvent("70000", 1, context.getString(DealTypeChecker.getDealTypeRes(selectDealType)), map)
    }

    private fun updateSelectedItems(selectDealType: String, direction: Int) {
        // Selection marks apply only to direction types, and only while the order type is not
        // locked.
        if (!AdditionVisibilityHelper.isDirectionType(selectDealType) || iDealStockInterface.isOrderTypeLocked) return
        for (dealTypeBean in mDealTypeList) {
            if (dealTypeBean == null) continue
            // Needs both value and direction to match, e.g. a pick of X with direction 1 marks the
            // item with direction "1" but not one with "2".
            dealTypeBean.selected = dealTypeBean.value.toString() == selectDealType && dealTypeBean.direction == direction.toString()
        }
        // The sheet is shown once: the flag is cleared right after showing, and only while the
        // hosting activity is alive.
        if (IntradaySettingManager.shouldShowDescribe() && ActivityUtils.isAlive(ContextUtils.getActivity(context))) {
            showDescribeDialog(iDealStockInterface.getChildFm(), mDealTypeList, iDealStockInterface.counterId)
            IntradaySettingManager.setShouldShowDescribe(false)
        }
    }

    fun showDescribeDialog(fragmentManager: FragmentManager?, dealType: ArrayList<PopupListItemBean2>, counterId: String?) {
        // Nothing is shown without a counter id or a fragment manager.
        if (counterId.isNullOrEmpty()) return
        fragmentManager ?: return
        OrderTypeDescribeBottomDialog.newInstance(dealType, counterId)
            .show(fragmentManager,"describe")
    }

    private fun onDealListClick(view: View) {
        if (getDealInfoBean() != null) {
            // Reloads the list first, since mDealTypeList stays empty until the picker or this
            // handler fills it.
            mDealTypeList.clear()
            mDealTypeList.addAll(getOrderOrderTypePopupListItems())
            showDescribeDialog(iDealStockInterface.getChildFm(), mDealTypeList, iDealStockInterface.counterId)
        }
    }

    private fun onSwitchClick(view: View) {
        iDealStockInterface.getDealInfoBean() ?: return
        // The soft keyboard is hidden before the picker opens.
        dealInputCallback.hideSoftInput()
        showOrderTypePopup()
    }
}
