package com.melritec.wealth.mvp.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melritec.core.uitls.DensityUtils

/**
 * A drop-down of currencies (the portfolio card's display currency): the current one marked, a
 * tapped one told to onSelect and the list closed. type: the caller's list (1 the display currency).
 */
class RepayCurrencySelectPopupWindow(
    activity: Activity,
    current: String?,
    currencies: List<String>,
    onSelect: (String) -> Unit,
    val type: Int
) : PopupWindow(LinearLayout(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    init {
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val list = contentView as LinearLayout
        list.orientation = LinearLayout.VERTICAL
        currencies.forEach { currency ->
            list.addView(TextView(activity).apply {
                text = currency
                isSelected = currency == current
                val pad = DensityUtils.dp2px(12f)
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    onSelect(currency)
                    dismiss()
                }
            })
        }
    }
}
