/*
 * Builds an order-check row in code. A horizontal line holds the title, a hidden tag and the
 * right-aligned value filling the rest of the width, and a tip below stays hidden until it has
 * text. The title comes from the checkItemTitle attribute or from the setters. The tag is reached
 * through getTagView and shown with setTagVisible.
 */
package com.melritec.mdtrade.widget.normal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.trade.R

/**
 * One row of the order check sheet: a title (with an optional tag after it) on the left, the value
 * on the right, and a tip under them that shows once set.
 */
class OrderCheckItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val tagView = TextView(context)
    /**
     * Public, so callers can style the value beyond what setContent and setContentColor offer.
     */
    val contentTextView = TextView(context)
    private val tipView = TextView(context)

    init {
        orientation = VERTICAL
        val line = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        line.addView(titleView)
        tagView.visibility = View.GONE
        line.addView(tagView)
        contentTextView.gravity = Gravity.END
        // Width 0 with weight 1 gives the value all the space left after the title and tag, so END
        // gravity puts its text at the right edge.
        line.addView(contentTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(line)
        tipView.visibility = View.GONE
        tipView.setTextColor(context.getColor(R.color.text_color_2))
        addView(tipView)
        // With null attrs, as when built from code, the title read here is null and the row starts
        // with no title.
        val a = context.obtainStyledAttributes(attrs, R.styleable.OrderCheckItemView)
        setTitle(a.getString(R.styleable.OrderCheckItemView_checkItemTitle))
        a.recycle()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun setContent(content: CharSequence?) {
        contentTextView.text = content
    }

    fun setContentColor(color: Int) {
        contentTextView.setTextColor(color)
    }

    fun setTip(tip: CharSequence?) {
        tipView.text = tip
        // Null or empty text hides the tip, so setTip(null) clears it.
        tipView.visibility = if (tip.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTagVisible(visibility: Int) {
        tagView.visibility = visibility
    }

    fun getTagView(): TextView = tagView
}
