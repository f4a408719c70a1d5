/*
 * Extends the quantity input with a switch between quantity and amount entry, plus a popup of
 * position presets. Whether switching is offered is worked out again by isQtyAmountCutEnabled on
 * init and on order type, deal type, stock and RTH changes. setQtyAmountCutSupport then adds or
 * removes the title icon and its click toggle. The mode itself is the isInputAmount flag on the
 * shared DealInfoBean, written by setInputAmountMode. Subclasses choose the amount or quantity
 * variant through isAmountPopup, which picks the popup content and, in onInputModeChanged, the
 * mode in which this view is visible.
 */
package com.melritec.mdtrade.widget.normal

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melritec.core.uitls.NumberUtils

import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.util.TradeRules
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.utils.PopupUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.trade.R
import com.melritec.trade.databinding.MarketViewPopupWarehouse2Binding

import wsstatus.WsStatusManager
import dealtype.DealTypeChecker
import skin.support.content.res.SkinCompatResources
import skinview.SkinViewUtils
import intraday.IntradaySettingManager

import unnamed.gone
import unnamed.visible
import unnamed.visibleIf

/**
 * 仓位百分比和金额模式切换输入相关的基础view
 */
open class DealQuantityAmountInputBaseView(
    context: Context, attributeSet: AttributeSet?
) : DealQuantityInputView(context, attributeSet) {

    /**
     * When false, isQtyAmountCutEnabled always returns false and onInputModeChanged does nothing
     * beyond the parent's handling.
     */
    var outSupportQtyAmountCut = false
    /**
     * When false, updateTipView always hides the option tip.
     */
    var showOptionsQtyDisplayStr = true

    /**
     * Returning true makes this the amount variant: it shows only in amount mode and its popup
     * offers amount presets.
     */
    open fun isAmountPopup(): Boolean = false

    /**
     * Untradable and Tn counters hide the operation button. Every other case calls the parent with
     * true, whatever defaultShow was.
     */
    override fun updateDealOperation(defaultShow: Boolean) {
        if (iDealStockInterface != null &&
            (QuoteCenterUtils.isUntradable(iDealStockInterface.counterId) || TradeRules.isTnCounter(
                iDealStockInterface.counterId
            ))
        ) {
            ivDealOperation.visibility = View.GONE
        } else {
            super.updateDealOperation(true)
        }
    }

    /**
     * 刷新输入视图，并更新交易信息
     */
    override fun refreshInputView(refreshAll: Boolean?) {
        super.refreshInputView(refreshAll)
        // Runs after the parent refresh so that updateDealInfo uses the refreshed dealInfoBean.
        bindData(dealInfoBean)
    }

    override fun applySkin() {
        super.applySkin()
        // Visibility of the operation button is checked again after the skin is applied.
        updateDealOperationVisibility()
    }

    override fun onOrderTypeChanged(changeByOrderType: Boolean) {
        super.onOrderTypeChanged(changeByOrderType)
        // The order type feeds the check for whether switching is allowed, so support is evaluated
        // again.
        updateQtyAmountCut()
    }

    override fun onDealDataChanged() {
        super.onDealDataChanged()
        updateTipView()
    }

    override fun onDealTypeChanged(isChangeByManual: Boolean) {

        super.onDealTypeChanged(isChangeByManual)
        // A manual deal type change passes false and an automatic one passes true.
        refreshInputView(!isChangeByManual)
        updateDealOperationVisibility()
        // Deal types such as MOC or ODD change whether switching is allowed.
        updateQtyAmountCut()
    }

    override fun onStockChanged(counterId: String?, stockName: String?, direction: String?) {
        super.onStockChanged(counterId, stockName, direction)
        updateQtyAmountCut()
        // Re-checks the untradable and Tn rules for the new counter.
        updateDealOperation(true)
    }

    override fun clearInput() {
        // Only empties the text; the parent's clearInput is not called.
        etInput.setText("")
    }

    override fun initViews() {
        super.initViews()
        // With fromInit set, enabling support fires no mode-change callbacks during setup.
        updateQtyAmountCut(true)
        //默认金额输入
        if (isQtyAmountCutEnabled() && IntradaySettingManager.isDefaultAmountInput() && !QuoteCenterUtils.isOption(counterId)) {
            setInputAmountMode(true)
        }
    }

    override fun onInputModeChanged() {
        super.onInputModeChanged()
        if (outSupportQtyAmountCut) {
            if (isAmountPopup()) {
                val inputAmount: Boolean = iDealStockInterface.getDealInfoBean().isInputAmount
                // The quantity variant below uses the opposite condition, so the two variants show
                // in opposite modes.
                this.visibleIf(inputAmount)
                if (inputAmount) {
                    // Sends the view model's current amount text back to it so it is processed
                    // under the new mode.
                    iDealStockInterface.getDealViewModel()
                        ?.let { it.updateAmount(it.getAmountText(), true) }
                }
            } else {
                val inputAmount: Boolean = iDealStockInterface.getDealInfoBean().isInputAmount
                this.visibleIf(inputAmount.not())
                if (!inputAmount) {
                    val dealViewModel = iDealStockInterface.getDealViewModel()
                    // In quantity mode, this field's text is sent to the view model as the
                    // quantity.
                    dealViewModel?.updateQuantity(etInput.text.toString(), true)
                }
            }
            (dealInputCallback)?.onQtyAmountCutUpdated()
        }
    }

    override fun showDealOperationPopup(dealInfoBean: DealInfoBean?) {
        // The callback runs before the popup opens. The popup is kept in popupWindow so the preset
        // handlers can dismiss it; it is offset by 8dp.
        dealInputCallback.onDealOperationClick()
        popupWindow = PopupUtils.showPopup(this.ivDealOperation, createPopupView(), DensityUtils.dpToPx(8f))
    }

    override fun setEnable(enable: Boolean) {
        super.setEnable(enable)
        // Enabling or disabling the input also enables or disables the operation button.
        setDealOperationEnabled(enable)
    }

    /**
     * 添加仓位和百分比切换相关处理
     */
    @SuppressLint("SetTextI18n")
    private fun createPopupView(): View {
        val popupBinding = MarketViewPopupWarehouse2Binding.inflate(LayoutInflater.from(this.context), null, false)
        SkinViewUtils.applyTextStyle(popupBinding.tvTitle)
        // 充满全仓  |  一键全平
        val popupView: WareHousePopupBaseView
        // The amount variant passes the chosen preset to setAmountValue, and the quantity variant
        // to setQuantityValue, each parsed with NumberUtils.parseDouble.
        if (isAmountPopup()) {
            popupView = WareHousePopupAmountView(popupBinding.root.context)
            popupView.setup(
                dealInfoBean, iDealStockInterface,
                {
                    popupWindow?.dismiss()
                },
                {
                    this.setAmountValue(NumberUtils.parseDouble(it))
                }
            )
        } else {
            popupView = WareHousePopupNumView(popupBinding.root.context)
            popupView.setup(
                dealInfoBean, iDealStockInterface,
                {
                    popupWindow?.dismiss()
                },
                {
                    this.setQuantityValue(NumberUtils.parseDouble(it))
                })
        }

        // 　TO BUY ／ 可买／可卖
        if (isAmountPopup()) {
            // The amount title always adds the available text. The quantity title adds it only
            // when it is not empty.
            popupBinding.tvTitle.text = context.getString(R.string.market_to_buy_amount) + " / " + popupView.availableText(
                dealInfoBean, iDealStockInterface
            )
        } else {
            val text =
                popupView.availableText(dealInfoBean, iDealStockInterface)
            if (!TextUtils.isEmpty(text)) {
                popupBinding.tvTitle.text =
                    context.getString(R.string.comm_by_qty) + " / " + text
            } else {
                popupBinding.tvTitle.text = context.getString(R.string.comm_by_qty)
            }
        }

        // 选择视图
        popupBinding.flContent.addView(popupView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // 编辑 仓位默认设置
        popupBinding.btnEdit.setOnClickListener { view ->
            popupWindow?.dismiss()
            // The popup is dismissed before the preference settings page is opened.
            RouteTable.instance.showTradePreferenceSetting().navigate()
        }
        // 显示全拼订单操作
        val model = iDealStockInterface?.getDealViewModel()
        // The close-all switch appears only in the quantity popup and only when the view model
        // allows closing all.
        if (model?.canCloseAll() == true && !isAmountPopup()) {
            popupBinding.clOption.visibility = View.VISIBLE
            // The saved switch state is restored before the change listener is attached.
            popupBinding.switchOption.setCheckedSilent(
                WsStatusManager.isOptionChecked()
            )
            popupBinding.switchOption.setOnCheckedChangeListener { button, isChecked ->
                WsStatusManager.setOptionChecked(isChecked)
                var isAll = iDealStockInterface?.getDealViewModel()
                // Toggling saves the flag, refreshes the preset list and applies the current
                // dealType to the view model again so it recalculates.
                popupView.refresh(baseViewLifecycleOwner)
                isAll?.let {
                    it.changeDealType(iDealStockInterface.getDealInfoBean().dealType)
                }
            }
        } else {
            popupBinding.clOption.visibility = View.GONE
        }


        // clContainer is the view the popup displays.
        return popupBinding.clContainer
    }

    override fun onRthChanged(rth: String?) {
        super.onRthChanged(rth)
        // The RTH setting feeds the force_only_rth check, so switching support is evaluated again.
        updateQtyAmountCut()
    }

    override fun isInputLocked(): Boolean {
        // Whether input is locked is decided by iDealStockInterface.
        return iDealStockInterface.isDealInputLocked()
    }

    private fun updateTipView() {

        val isTipEnable = iDealStockInterface.isOptionTipShown()
        val tipStr = iDealStockInterface.getOptionTipText()

        val textView = findViewById<TextView>(R.id.tv_option_tip)

        // The tip is shown only if it is enabled, not hidden and allowed by
        // showOptionsQtyDisplayStr.
        if (isTipEnable && !iDealStockInterface.isOptionTipHidden() && showOptionsQtyDisplayStr) {

            textView.visible()
            // A null tip text keeps whatever text the view already shows.
            if (null != tipStr) {
                textView.setText(tipStr)
            }
        } else {
            textView.gone()
        }
    }

    private fun setQtyAmountCutSupport(support: Boolean, fromInit: Boolean = false) {

        if (support) {

            // Support adds a switch icon at the end of the title, and tapping the title flips the
            // mode.
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                SkinCompatResources.getDrawable(
                    context,
                    R.mipmap.trade_change_account
                ),
                null
            )
            tvTitle.setOnClickListener { v ->
                setInputAmountMode(iDealStockInterface.getDealInfoBean().isInputAmount.not())
            }
            // Outside init, gaining support notifies both the callback and this view so visibility
            // and values are updated.
            if (!fromInit) {
                dealInputCallback?.onInputModeChanged()
                this.onInputModeChanged()
            }
        } else {
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            tvTitle.setOnClickListener(null)
            // If support is lost while in amount mode, fall back to quantity and notify the
            // dealInputCallback. This view's own onInputModeChanged is not called here.
            if (iDealStockInterface.getDealInfoBean().isInputAmount) {
                iDealStockInterface.getDealInfoBean().isInputAmount = false
                dealInputCallback?.onInputModeChanged()
            }
        }
    }

    /**
     * Each check can veto. For example, a buy (orderAction 1) of a primary type with no RTH-only
     * restriction returns true, and the same order as a sell returns false.
     */
    private fun isQtyAmountCutEnabled(): Boolean {
        val dealType = iDealStockInterface.getDealInfoBean().dealType
        if ("MOC".equals(dealType, ignoreCase = true)) {
            return false
        }
        if (iDealStockInterface.isAmountCutBlocked()) {
            return false
        }
        if (!outSupportQtyAmountCut) {
            return false
        }
        if (iDealStockInterface.getDealInfoBean().orderAction != 1) {
            //仅买入可以选择数量或金额
            return false
        }
        if (DealTypeChecker.isExcludedType(dealType)) {
            return false
        }
        if (iDealStockInterface.getDealInfoBean().force_only_rth == CommonConst.ONLY_RTH) {
            return false
        }
        // Only primary, secondary and ODD deal types remain eligible.
        return DealTypeChecker.isPrimaryType(dealType) || DealTypeChecker.isSecondaryType(dealType) || "ODD" == dealType
    }

    private fun updateQtyAmountCut(fromInit: Boolean = false) {
        // Support is set from the current rules each time, so losing eligibility also resets
        // amount mode.
        setQtyAmountCutSupport(isQtyAmountCutEnabled(), fromInit)
    }

    /**
     * 碎股交易时隐藏操作按钮
     */
    fun updateDealOperationVisibility() {
        // ODD 没有后面弹出窗见按钮
        iDealStockInterface ?: return

        // Matched ignoring case; every other deal type shows the button.
        if ("ODD".equals(iDealStockInterface.getDealInfoBean().dealType, ignoreCase = true)) {
            setDealOperationVisible(false)
        } else {
            setDealOperationVisible(true)
        }

    }

    /**
     * 数量和金额切换
     */
    private fun setInputAmountMode(isAmount: Boolean) {
        // The flag is written first so everything that reacts to the change reads the new mode.
        iDealStockInterface.getDealInfoBean().isInputAmount = isAmount
        // The choice is saved as the default that initViews applies next time.
        IntradaySettingManager.setDefaultAmountInput(iDealStockInterface.getDealInfoBean().isInputAmount)
        // The decimal point key is enabled only for amount entry.
        iDealStockInterface.getKeyboardController()?.getKeyboardView()?.setPointEnable(isAmount)
        // Only the callback is notified here; this view's onInputModeChanged is not called
        // directly.
        dealInputCallback?.onInputModeChanged()
    }
}
