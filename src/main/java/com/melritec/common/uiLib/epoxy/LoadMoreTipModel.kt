/*
 * Shows a centred, tappable text row at full width in an Epoxy list, built in code with 16 dp
 * padding. bind sets the text from a string id and attaches the caller's click listener. unbind
 * removes the listener so a recycled view doesn't keep it.
 */
package com.melritec.common.uiLib.epoxy

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel

/** The last row of a paged list: a tip that loads the next page when tapped. */
class LoadMoreTipModel : EpoxyModel<TextView>() {
    @StringRes
    private var tipRes = 0
    private var clickListener: View.OnClickListener? = null

    fun tipRes(@StringRes res: Int) = apply { onMutation(); tipRes = res }

    fun clickListener(listener: View.OnClickListener?) = apply { onMutation(); clickListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        val padding = (resources.displayMetrics.density * 16).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun bind(view: TextView) {
        // A tip id of 0, which is the default, leaves the row without text instead of looking up
        // resource 0.
        if (tipRes != 0) view.setText(tipRes) else view.text = null
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }
}
