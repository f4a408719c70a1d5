package com.melritec.mdtrade.widget.deal

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The bar over the ticket's keyboard for a take-profit, stop-loss or quantity field: a row of
 * options (offsets such as "+5%", parts such as "1/2", or a label), each told to the listener as
 * shown, and an optional text after them.
 */
class DealProfitLossKeyboardTopContainer(context: Context) : LinearLayout(context) {
    private var listener: OptionClickListener? = null
    private val options = ArrayList<TextView>()
    private val otherText = TextView(context)

    interface OptionClickListener {
        fun onItemClick(content: String)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setData(data: List<String>?) {
        removeAllViews()
        options.clear()
        data?.forEach { content ->
            val option = TextView(context).apply {
                text = content
                gravity = Gravity.CENTER
                setOnClickListener {
                    refreshOptionState()
                    isSelected = true
                    listener?.onItemClick(content)
                }
            }
            options.add(option)
            addView(option, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(otherText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOtherData(data: CharSequence?) {
        otherText.text = data
    }

    fun setClickListener(listener: OptionClickListener?) {
        this.listener = listener
    }

    /** No option shown as picked (a field newly focused starts with none). */
    fun refreshOptionState() {
        options.forEach { it.isSelected = false }
    }
}
