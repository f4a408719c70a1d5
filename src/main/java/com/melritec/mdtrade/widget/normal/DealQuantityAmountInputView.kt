/*
 * Amount input for a stock order, synced both ways with StockDealViewModel. Typed text is pushed
 * as the amount text, and the amount LiveData is written back only when it differs, so the two do
 * not loop. Each edit re-checks the amount against the channel's fractional minimum and the
 * computed quantity, then shows an error tip. The +/- steps move the value by 1, floored at 0.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import bf.DealInputCallback
import com.melritec.android.mdtrade.export.entity.DealFillOriginData
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.trade.R
import java.math.BigDecimal

open class DealQuantityAmountInputView(
    context: Context,
    attributeSet: AttributeSet?
) : DealQuantityAmountInputBaseView(context, attributeSet), DealInputCallback {

    private var mPopup: PopupWindow? = null

    override fun getDecimalCount(): Int {
        return countAfterPoint
    }

    override fun inflateContentView(context: Context?): View {
        return LayoutInflater.from(context).inflate(R.layout.market_view_deal_input_qty2, this@DealQuantityAmountInputView, true)
    }

    override fun isAmountPopup(): Boolean {
        return true
    }

    override fun setAmountValue(amount: Double) {
        setAmount(amount)
    }

    open fun setAmount(amount: Double) {
        setValue(amount)
        refreshValue()
    }

    protected fun updateMinAmountHint(msg: String?) {
        // Runs only while the view is visible and msg is non-empty. A missing view model, order
        // stock info LiveData or stock info value ends the check before any tip is shown.
        if (visibility != View.VISIBLE || msg.isNullOrEmpty()) {
            return
        }
        val mViewModel = iDealStockInterface.getDealViewModel() ?: return

        val orderStockInfoLiveData = mViewModel.getOrderStockInfoLiveData() ?: return

        val orderStockInfo = orderStockInfoLiveData.value ?: return

        val capitalAccountChannel = orderStockInfo.channel_infos
        val fractionalMinAmount = capitalAccountChannel?.fractional_min_amount

        var errMsg = ""
        // Branch order matters. The minimum-amount tip needs fractional support and a computed
        // quantity above zero: minimum "5", input "3" and quantity 0.6 give that tip. A quantity
        // of zero or below always falls to the too-low tip.
        when {
            !TextUtils.isEmpty(fractionalMinAmount) && (msg.toBigDecimalSafely()
                .compareTo(fractionalMinAmount.toBigDecimalSafely()) < 0) &&
                    orderStockInfo.isSupportFractionalShares == true && mViewModel.getCalcQuantityLiveData().value.toBigDecimalSafely().compareTo(BigDecimal.ZERO) > 0 -> {
                // 受限於每筆委託最小金額
                errMsg = context.getString(R.string.trade_min_amount_s).format(fractionalMinAmount)
            }

            mViewModel.getCalcQuantityLiveData().value.toBigDecimalSafely().compareTo(BigDecimal.ZERO) <= 0 -> {
                errMsg = context.getString(R.string.trade_input_amount_too_low)
            }

            else -> {
            }
        }
        showErrorTip(errMsg)
    }

    override fun onDealFillOriginData(data: DealFillOriginData?) {
        super<DealQuantityAmountInputBaseView>.onDealFillOriginData(data)
        // A non-empty submitPrice from the fill data is written straight into the input text,
        // after the base class has applied the data.
        if (!data?.submitPrice.isNullOrEmpty()) {
            etInput.setText(data?.submitPrice)
        }
    }

    override fun applyPlusStep(dealInfoBean: DealInfoBean?) {
        // The step ignores dealInfoBean and the decimal setting, so 12.5 becomes 13.5.
        value = DecimalMath.add(value.toString(), "1")
    }

    override fun onValueChangedManually(isChangeByManual: Boolean) {
        super.onValueChangedManually(isChangeByManual)
        // Hidden views push nothing, so an inactive amount field does not send its text to the
        // view model.
        if (visibility == View.VISIBLE) {
            iDealStockInterface.getDealViewModel()?.updateAmount(etInput.text.toString(), true)
        }
    }

    /**
     * Returned by getDecimalCount, so getValueStr formats with two decimal places.
     */
    protected val countAfterPoint: Int = 2

    /**
     * Returns "" until dealInfoBean is set.
     */
    override fun getValueStr(): String {
        return if (dealInfoBean != null) {
            // The tiny epsilon lifts a double stored just below its decimal value back above it
            // before formatting to decimalCount places.
            NumberFormatUtils.format(value + 0.000000001, NumberFormatUtils.getDecimalFormat(decimalCount))!!

        } else {
            ""
        }
    }

    override fun initViews() {
        super.initViews()
        isFocusable = true
        isFocusableInTouchMode = true
        bindData(iDealStockInterface.getDealInfoBean())
        setTextWatcherEnabled(true)
    }

    override fun onInputChanged(editTextInput: String?) {
        // Text equal to the view model's amount text, such as what the amount observer just set,
        // is ignored. Otherwise the view model, the minimum-amount tip and the callback are
        // updated in that order.
        if (editTextInput != iDealStockInterface.getDealViewModel()?.getAmountText()) {
            editTextInput?.let { iDealStockInterface.getDealViewModel()?.updateAmount(it) }
            updateMinAmountHint(editTextInput)
            dealInputCallback?.onInputChanged()
        }
    }

    override fun applyMinusStep(dealInfoBean: DealInfoBean?) {
        val lowered = DecimalMath.subtract(value.toString(), "1")
        // Clamps at zero: a value of 0.4 steps to -0.6 and is stored as 0.0.
        value = if (lowered < 0) 0.0 else lowered
    }

    override fun observeViewModel(model: StockDealViewModel?, lifecycleOwner: LifecycleOwner) {
        super.observeViewModel(model, lifecycleOwner)
        model?.getAmountTextLiveData()?.observe(lifecycleOwner) {
            // Comparing first avoids resetting the text, and the cursor with it, when the LiveData
            // repeats what the user typed.
            if (etInput.text.toString() != it) {
                etInput.setText(it)
            }
        }
        model?.getInputPriceLiveData()?.observe(lifecycleOwner) {
            // In amount mode, a new price makes the view model recompute from the unchanged amount
            // text, passing true as onValueChangedManually does.
            if (iDealStockInterface.getDealInfoBean().isInputAmount) {
                iDealStockInterface.getDealViewModel()?.let { it.updateAmount(it.getAmountText(), true) }
            }
        }
    }
}
