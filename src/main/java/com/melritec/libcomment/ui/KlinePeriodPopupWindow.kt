package com.melritec.libcomment.ui

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melritec.core.uitls.DateUtils
import com.melritec.libcomment.R

/**
 * The period picker of the stock discussion page: the date the stock was last mentioned
 * (lastTopicTime, milliseconds; none when 0), then the periods, the current one in bold; a tap
 * on one tells the listener and closes the picker.
 */
class KlinePeriodPopupWindow(context: Context, current: String, lastTopicTime: Long, listener: OnKlinePeriodSelectListener) :
    PopupWindow(LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    init {
        val list = contentView as LinearLayout
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundResource(android.R.color.white)
        val padding = (context.resources.displayMetrics.density * 16).toInt()
        if (lastTopicTime > 0) {
            list.addView(TextView(context).apply {
                text = context.getString(R.string.topic_stock_last_mention, DateUtils.formatDate(lastTopicTime))
                setPadding(padding, padding, padding, padding)
            })
        }
        PERIODS.forEach { (period, label) ->
            list.addView(TextView(context).apply {
                tag = period
                setText(label)
                setPadding(padding, padding, padding, padding)
                if (period == current) setTypeface(typeface, Typeface.BOLD)
                setOnClickListener {
                    listener.onKlinePeriodSelected(period)
                    dismiss()
                }
            })
        }
    }

    companion object {
        private val PERIODS = listOf(
            "1M" to R.string.topic_stock_period_1m,
            "6M" to R.string.topic_stock_period_6m,
            "1Y" to R.string.topic_stock_period_1y,
        )
    }
}
