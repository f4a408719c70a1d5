/*
 * Lays out account figures as a three-column grid inside a non-scrolling RecyclerView, fed through
 * girdAdapter.setNewData. Each cell is built in code as a vertical title over a blur-aware value,
 * and binding wires its taps back to the bean's own callbacks.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melritec.common.kotlin.extends_.setCompoundDrawable
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.GirdDetailBean

/** The account's figures in a three-column grid: a cell a GirdDetailBean (title over value). */
class WealthGirdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val girdAdapter = GirdAdapter()

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = girdAdapter
        // Nested scrolling is off so the grid scrolls with its enclosing page.
        isNestedScrollingEnabled = false
    }

    class GirdAdapter : Adapter<GirdHolder>() {
        private var items: List<GirdDetailBean> = emptyList()

        fun setNewData(list: List<GirdDetailBean>) {
            items = list
            // The whole list is replaced and redrawn; there is no per-item diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GirdHolder(parent.context)

        override fun onBindViewHolder(holder: GirdHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            if (item.iconTip) holder.title.setCompoundDrawable(R.mipmap.wealth_overview_ut, 2)
            else holder.title.setCompoundDrawables(null, null, null, null)
            // With iconTip, a tap on the title runs onTipClick, otherwise onClick; a tap elsewhere
            // on the cell always runs onClick.
            holder.title.setOnClickListener { if (item.iconTip) item.onTipClick() else item.onClick() }
            holder.value.text = item.value
            // A zero colour leaves the value's current colour in place.
            if (item.valueColor != 0) holder.value.setTextColor(item.valueColor)
            // The blur colour is used only while amounts are hidden.
            if (item.blurColor != 0) holder.value.setBlurTextColor(item.blurColor)
            holder.itemView.setOnClickListener { item.onClick() }
        }
    }

    class GirdHolder(context: Context) : ViewHolder(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) {
        val title = TextView(context)
        val value = WealthBlurNumberTextView(context)

        init {
            (itemView as LinearLayout).run {
                addView(title)
                addView(value)
            }
        }
    }
}
