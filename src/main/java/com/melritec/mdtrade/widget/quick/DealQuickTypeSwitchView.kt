/*
 * Shows the quick ticket's order type and handles a new choice from its popup. updateView reads
 * the deal info from the view model and sets the label text. It enables the dropdown only when
 * more than one order type is offered and recomputes visibility from that count and an external
 * gate. onDealTypeSelected sends the chosen type along one of three routes: the trade hall, a new
 * order page, or an in-place change on the view model. After any of these it logs a tracking
 * event.
 */
package com.melritec.mdtrade.widget.quick

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.service.TradeRoutes
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.core.uitls.LogUtils
import com.melritec.mdtrade.utils.AdditionOrderTypeHelper
import com.melritec.mdtrade.utils.AdditionVisibilityHelper
import com.melritec.mdtrade.widget.normal.DealTypeBaseView
import com.melritec.trade.R
import dealtype.DealTypeChecker
import skin.support.content.res.SkinCompatResources
import unnamed.gone
import unnamed.visible
import skinview.SkinViewUtils
import java.util.HashMap
import java.util.Locale

class DealQuickTypeSwitchView(
    context: Context,
    attrs: AttributeSet?
) : DealTypeBaseView(context, attrs) {
    /**
     * External gate set through setOutCanVisible; the view also needs more than one popup item to
     * be visible.
     */
    private var outCanVisible = true
    var typeTitleCanVisible = true // 类型标题是否可展示
    private val tvQuickTypeTitle: TextView by bindView(R.id.tv_quick_type_title)
    private val tvQuickTypeContent: TextView by bindView(R.id.tv_quick_type_content)
    override fun getLayoutId(): Int {
        return R.layout.market_deal_quick_type_switch2
    }

    private fun updateVisibility() {
        // For example, with outCanVisible true and only one popup item, the view is GONE.
        visibility = if (outCanVisible && getOrderOrderTypePopupListItems().size > 1) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        super.initViews()
        SkinViewUtils.applyTextStyle(tvQuickTypeContent)
    }
    fun setOutCanVisible(canVisible: Boolean) {
        outCanVisible = canVisible
        updateVisibility()
    }
    override fun setSwitchEnable(enable: Boolean) {
        if (enable) {
            // The arrow icon is resolved through the skin resources, so it follows the active
            // skin.
            tvQuickTypeContent.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, SkinCompatResources.getTargetResId(context, R.mipmap.trade_down_small), 0
            )
            tvQuickTypeContent.setOnClickListener {
                // Closes the keyboard before opening the type popup.
                dealInputCallback.hideSoftInput()
                showOrderTypePopup()
            }
        } else {
            tvQuickTypeContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvQuickTypeContent.setOnClickListener(null)
        }
    }

    override fun updateView() {
        val model = iDealStockInterface.getDealViewModel()
        model?.getDealInfoBean()?.let { dealInfo ->
            LogUtils.d("QuickDealView", "refreshDealTypeShow: " + dealInfo.dealType)
            if (TenantManager.getInstance().isDefaultTenant()) {
                // The default tenant shows the type name; other tenants show a tip keyed by both
                // type and order direction.
                tvQuickTypeContent.setText(DealTypeChecker.getDealTypeRes(dealInfo.dealType))
            } else {
                tvQuickTypeContent.setText(DealTypeChecker.getDealTipRes(dealInfo.dealType, dealInfo.orderAction.toString()))
            }
            setSwitchEnable(CollectionUtils2.size(getOrderOrderTypePopupListItems()) > 1)
            // The title needs both expert mode and the typeTitleCanVisible flag.
            if (mAccountService.isExpertMode() && typeTitleCanVisible) {
                tvQuickTypeTitle.visible()
            } else {
                tvQuickTypeTitle.gone()
            }
            updateVisibility()
        }
    }

    override fun onDealTypeSelected(selectDealType: String, direction: Int) {
        tvQuickTypeContent.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        val dealBean = iDealStockInterface.getDealInfoBean()
        // Picking the current type again does nothing, unless it is a direction type, where the
        // direction may have changed.
        if (selectDealType.equals(dealBean.dealType, ignoreCase = true)) {
            if (!AdditionVisibilityHelper.isDirectionType(selectDealType)) {
                return
            }
        }
        // LIT on the default tenant leaves this ticket for the trade hall.
        if ("LIT".equals(selectDealType, ignoreCase = true) && TenantManager.getInstance().isDefaultTenant()) {
            TradeRoutes.tradeHall(dealBean.counterId, dealBean.stockName, dealBean.orderAction.toString()).navigate()
        } else if (!AdditionOrderTypeHelper.isAdditionType(selectDealType)) {
            // The new order page gets the chosen type and direction with force_only_rth set to
            // null.
            val dealBeanClone = dealBean.clone() as DealInfoBean
            dealBeanClone.dealType = selectDealType
            LogUtils.d("QuickDealView", "selectDealTypeItem dealType: " + selectDealType)
            dealBeanClone.orderAction = direction
            dealBeanClone.force_only_rth = null
            TradeRoutes.dealOrder(dealBeanClone).navigate()
        } else {
            val model = iDealStockInterface.getDealViewModel()
            // Addition types stay on this ticket: the view model switches type and the input
            // callback is told.
            model!!.changeDealType(selectDealType)
            dealInputCallback?.onDealTypeChanged(true)
        }
        // Tracking runs on every route that gets past the early return, including the navigation
        // routes.
        val map: MutableMap<String, String> = HashMap()
        // The market code is upper-cased with the default locale before it is logged.
        val market = QuoteCenterUtils.getMarket(dealBean.counterId).uppercase(Locale.getDefault())
        map["market_code"] = market
        LbTrackerManager.trackEvent("70000", 1, context.getString(DealTypeChecker.getDealTypeRes(selectDealType)), map)
    }
}
