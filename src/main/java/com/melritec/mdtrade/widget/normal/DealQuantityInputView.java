package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import com.melritec.android.mdtrade.export.entity.DealInfoBean;

import java.math.BigDecimal;

/**
 * The ticket's quantity (or amount) input. A value picked for it (a position shortcut, the
 * order's origin) is written without trailing zeros and counts as a change of the value.
 */
public class DealQuantityInputView extends DealBaseInputView {
    /** The shortcut popup of the operation button while it shows. */
    protected PopupWindow popupWindow;

    public DealQuantityInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuantityValue(double quantity) {
        setValueStripTrailingZeros(quantity);
        refreshValue();
    }

    public void setAmountValue(double amount) {
        setValue(amount);
        refreshValue();
    }

    /** Shows the value as written: 100.0 as 100, 0.50 as 0.5. */
    public void setValueStripTrailingZeros(double quantity) {
        value = quantity;
        etInput.setText(BigDecimal.valueOf(quantity).stripTrailingZeros().toPlainString());
        etInput.setSelection(etInput.length());
    }

    /** One step up: by the counter's lot (the deal info's quantityStep). */
    @Override
    protected void applyPlusStep(DealInfoBean dealInfo) {
        value = Math.min(maxValue, BigDecimal.valueOf(value).add(BigDecimal.valueOf(lot(dealInfo))).doubleValue());
    }

    /** One step down by the lot, not below zero. */
    @Override
    protected void applyMinusStep(DealInfoBean dealInfo) {
        value = Math.max(0, BigDecimal.valueOf(value).subtract(BigDecimal.valueOf(lot(dealInfo))).doubleValue());
    }

    private static double lot(DealInfoBean dealInfo) {
        return dealInfo == null || dealInfo.quantityStep <= 0 ? 1 : dealInfo.quantityStep;
    }

    /** A value set by the program, not typed: the ticket recomputes from it. */
    public void refreshValue() {
        onValueChangedManually(false);
    }

    /** The value changed (typed when isChangeByManual): the watcher is told. */
    public void onValueChangedManually(boolean isChangeByManual) {
        if (dealInputCallback != null) {
            dealInputCallback.onInputChanged();
        }
    }
}
