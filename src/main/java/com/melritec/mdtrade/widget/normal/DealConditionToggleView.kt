package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.trade.R

/**
 * A switch of two choices on the condition part of the ticket (order type LIT/MIT, trailing by
 * ratio/amount). A tap on a choice selects it and tells the listener; selectFirst/selectSecond
 * only show the choice. setDefaultText marks the choice the order being modified has.
 */
class DealConditionToggleView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface SwitchSelectListener {
        fun onFirstSelected()
        fun onSecondSelected()
    }

    private val buttons: Array<TextView>
    private val texts = arrayOfNulls<String>(2)
    private var defaultIndex = -1
    private var listener: SwitchSelectListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.trade_view_condition_toggle, this, true)
        buttons = arrayOf(findViewById(R.id.tv_toggle_first), findViewById(R.id.tv_toggle_second))
        val a = context.obtainStyledAttributes(attrs, R.styleable.DealConditionToggleView)
        setButtonTexts(a.getString(R.styleable.DealConditionToggleView_toggleFirstText) ?: "",
            a.getString(R.styleable.DealConditionToggleView_toggleSecondText) ?: "")
        a.recycle()
        buttons[0].setOnClickListener { selectFirst(); listener?.onFirstSelected() }
        buttons[1].setOnClickListener { selectSecond(); listener?.onSecondSelected() }
        selectFirst()
    }

    fun setSwitchSelectListener(listener: SwitchSelectListener?) {
        this.listener = listener
    }

    fun selectFirst() = select(0)

    fun selectSecond() = select(1)

    private fun select(index: Int) {
        buttons.forEachIndexed { i, button -> button.isSelected = i == index }
    }

    fun setButtonTexts(vararg texts: String) {
        texts.take(2).forEachIndexed { i, text -> this.texts[i] = text }
        showTexts()
    }

    /** Marks the choice at index as the one the modified order has. */
    fun setDefaultText(index: Int) {
        defaultIndex = index
        showTexts()
    }

    private fun showTexts() {
        buttons.forEachIndexed { i, button ->
            val text = texts[i].orEmpty()
            button.text = if (i == defaultIndex) context.getString(R.string.trade2_condition_current, text) else text
        }
    }
}
