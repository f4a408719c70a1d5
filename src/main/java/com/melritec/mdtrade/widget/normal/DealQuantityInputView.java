package com.melritec.mdtrade.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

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
