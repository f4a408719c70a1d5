package com.melritec.mdtrade.keyboard

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.melritec.android.mdtrade.export.entity.OrderCompose
import com.melritec.mdtrade.widget.quick.OrderQuickPriceMinusPlusView

/**
 * The price keyboard of the order rows: one row's price field is typed into at a time; done (or
 * hiding the keyboard) hands the typed price to that row.
 */
class QuickPriceKeyBoardUtils {

    private var view: OrderQuickPriceMinusPlusView? = null
    private var order: OrderCompose? = null

    fun bind(item: OrderCompose, target: OrderQuickPriceMinusPlusView) {
        target.tvPrice.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view = target
                order = item
            } else if (view === target) {
                view = null
                order = null
            }
        }
        target.tvPrice.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hide()
                true
            } else {
                false
            }
        }
    }

    fun unbind(target: OrderQuickPriceMinusPlusView) {
        target.tvPrice.onFocusChangeListener = null
        target.tvPrice.setOnEditorActionListener(null)
        if (view === target) {
            view = null
            order = null
        }
    }

    /** Whether the keyboard is typing into this order's price. */
    fun isVisibleFor(item: OrderCompose?): Boolean = view != null && item != null && order?.id == item.id

    fun hide() {
        val target = view ?: return
        view = null
        order = null
        (target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(target.windowToken, 0)
        target.resetFocus()
        target.onPriceEditDone()
    }
}
