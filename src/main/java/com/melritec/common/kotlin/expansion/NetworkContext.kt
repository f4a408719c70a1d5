package com.melritec.common.kotlin.expansion

import androidx.recyclerview.widget.RecyclerView

/** Tells a list's adapter of changes to its data (then runs [after]). */
object NetworkContext {
    @JvmStatic
    fun notifyChanged(list: RecyclerView, after: (() -> Unit)?) {
        list.adapter?.notifyDataSetChanged()
        after?.invoke()
    }

    @JvmStatic
    fun notifyInserted(list: RecyclerView, position: Int, count: Int) {
        list.adapter?.notifyItemRangeInserted(position, count)
    }
}
