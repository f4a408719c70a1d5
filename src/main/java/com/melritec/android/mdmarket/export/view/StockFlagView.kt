package com.melritec.android.mdmarket.export.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.quoteCenter.QuoteDataCenter

/**
 * The flags of a counter (the tags of its last answered detail, QuoteDataCenter.getStockDetail) in
 * a row; createStockFlagExplainView lists them for a popup. Hidden when the counter has none.
 */
class StockFlagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val rvStockFlag = LinearLayout(context)
    private var tags: List<String> = emptyList()

    init {
        addView(rvStockFlag)
        visibility = GONE
    }

    fun setCounterId(counterId: String?) {
        tags = counterId?.let { QuoteDataCenter.getInstance().getStockDetail(it)?.tags }.orEmpty()
        rvStockFlag.removeAllViews()
        tags.forEach { rvStockFlag.addView(TextView(context).apply { text = it; setPadding(0, 0, 8, 0) }) }
        visibility = if (tags.isEmpty()) GONE else VISIBLE
    }

    fun createStockFlagExplainView(): ExplainView = ExplainView(context, tags)

    /** The counter's flags one a line; a tap on it reaches the empty-click listener. */
    class ExplainView(context: Context, tags: List<String>) : LinearLayout(context) {
        init {
            orientation = VERTICAL
            tags.forEach { addView(TextView(context).apply { text = it }) }
        }

        fun setEmptyClickListener(listener: EmptyClickListener) = setOnClickListener { listener.onClick() }
    }

    fun interface EmptyClickListener {
        fun onClick()
    }
}
