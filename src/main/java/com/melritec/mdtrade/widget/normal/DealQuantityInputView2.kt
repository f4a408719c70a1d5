/*
 * Quantity input for a stock order, synced both ways with StockDealViewModel. Edits are tracked
 * and pushed as quantity text, while the quantity and computed-quantity LiveData are written back
 * only when the text differs. After each edit it may warn that the quantity exceeds the cash buy
 * limit, and it warns on quantities that BidSizeChecker flags as odd. The hint string is refreshed
 * on every refresh and every manual change.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.toDoubleSafely
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.core.uitls.NumberUtils
import com.melritec.mdtrade.utils.DealQuantityUtils
import com.melritec.mdtrade.utils.BidSizeChecker
import com.melritec.trade.R
import java.math.BigDecimal

open class DealQuantityInputView2(
    context: Context,
    attributeSet: AttributeSet?
) : DealQuantityAmountInputBaseView(context, attributeSet), DealInputCallback {
    /**
     * Starts true and is cleared only when a deferred check runs. Every input during the first 500
     * ms after a market or trade-mode switch is therefore deferred too; later inputs are checked
     * at once.
     */
    private var skipDeferredCheck = true
    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input_qty2, this@DealQuantityInputView2, true)
    }

    override fun setQuantityValue(quantity: Double) {
        setQuantity(quantity)
    }

    open fun setQuantity(qty: Double) {
        setValueStripTrailingZeros(qty)
        refreshValue()
    }

    /**
     * True only for a buy (orderAction 1) of a positive quantity above a non-negative
     * canBuyAmount, and only when no positive financing maximum exists. For example, qty "300"
     * with canBuyAmount 200 and no financing value gives true, but any financing maximum above
     * zero gives false.
     */
    fun isQtyOverBuyLimit(qty: String?, canBuyAmount: BigDecimal, orderAction: Int): Boolean {
        val quantity = NumberUtils.parseBigDecimal(qty)
        if (quantity > 0.toBigDecimal() && canBuyAmount >= 0.toBigDecimal()) {
            return if (iDealStockInterface.getDealViewModel()?.getMaxFinancingBuy()?.value != null
                && iDealStockInterface.getDealViewModel()!!.getMaxFinancingBuy().value!! > 0.toBigDecimal()) {
                false
            } else {
                orderAction == 1 && NumberUtils.parseBigDecimal(qty) > canBuyAmount
            }
        }
        return false
    }

    fun refreshHintString() {
        iDealStockInterface.getQuantityHint()?.let {
            this.setHintString(it)
        }
    }

    protected open fun checkOddQtyTip() {
        if (visibility != View.VISIBLE) return
        val qty = etInput.text.toString()
        if (qty.isNotEmpty()) {
            // A missing cash buy count is treated as 0, so a positive buy quantity can then trip
            // the limit.
            val orderQty = iDealStockInterface.getDealViewModel()?.getCashCanBuyCount()?.value ?: "0".toBigDecimal()
            if (isQtyOverBuyLimit(qty, orderQty, dealInfoBean.orderAction)) {
                //超出最大可买数量,提示买入
                if (iDealStockInterface.isShowBuyLimitTip()) {
                    showErrorTip(DealQuantityUtils.getOverBuyLimitTip())
                }
            }
        }
    }

    override fun onDealFillOriginData(data: DealFillOriginData?) {
        super<DealQuantityAmountInputBaseView>.onDealFillOriginData(data)
        if (!data?.qty.isNullOrEmpty()) {
            // The fill data quantity is parsed and set with trailing zeros stripped, after the
            // base class applies the rest of the data.
            data?.qty?.let { setValueStripTrailingZeros(it.toDoubleSafely()) }
        }
    }

    protected fun trackQtyInput(editTextInput: String?) {
        LbTrackerManager.trackEvent("70000", 7, editTextInput)
        dealInputCallback?.trackAction("输入数量")
    }

    override fun onRefresh(isRefresh: Boolean?) {
        super<DealQuantityAmountInputBaseView>.onRefresh(isRefresh)
        refreshHintString()
    }

    override fun onValueChangedManually(isManual: Boolean) {
        super.onValueChangedManually(isManual)
        refreshHintString()
    }

    override fun initViews() {
        super.initViews()
        isFocusable = true
        isFocusableInTouchMode = true
        bindData(iDealStockInterface.getDealInfoBean())
        setTextWatcherEnabled(true)
    }

    override fun onInputChanged(text: String?) {
        // Text matching the view model's quantity, such as what the quantityLiveData observer just
        // set, skips tracking and checks and only notifies the callback.
        if (text == iDealStockInterface.getDealViewModel()?.getQuantityText()) {
            dealInputCallback?.onInputChanged()
            return
        }
        trackQtyInput(text)
        if (text != null) {
            iDealStockInterface.getDealViewModel()?.updateQuantity(text)
        }

        // The first check after a switch runs with a short delay
        if ((iDealStockInterface.isMarketSwitched() || iDealStockInterface.isTradeModeSwitched()) && skipDeferredCheck) {
            postDelayed({
                checkOddQtyTip()
                skipDeferredCheck = false
            }, 500)
        } else {
            checkOddQtyTip()
        }
        // Runs after the immediate buy-limit check, so when both apply in one pass the
        // odd-quantity tip is shown last.
        if (BidSizeChecker.needShowOddQty(text, dealInfoBean.dealType, dealInfoBean.quantityStep)) {
            showErrorTip(context.getString(R.string.market_need_show_odd_qty))
        }

        dealInputCallback?.onInputChanged()
    }

    override fun observeViewModel(model: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(model, lifecycleOwner)
        model?.quantityLiveData?.observe(lifecycleOwner) {
            if (etInput.text.toString() != it) {
                etInput.setText(it)
            }
        }
        model?.getCalcQuantityLiveData()?.observe(lifecycleOwner) {
            // The computed quantity fills the field only while the deal info says input is not by
            // amount.
            if (etInput.text.toString() != it && iDealStockInterface.getDealViewModel()?.getDealInfoBean()?.isInputAmount == false) {
                etInput.setText(it)
            }
        }
    }
}
