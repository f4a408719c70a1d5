package com.melritec.market.mvp.ui.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Lays data out as tags in a layout (a flex layout): each tag made from the binder's layout, bound and tapped through it. */
class FlexTagUtil<T> {
    interface TagBinder<T> {
        fun getLayoutId(): Int

        fun bindView(view: View?, data: T?, index: Int)

        fun onItemClick(v: View?, position: Int, datas: List<T>?)
    }

    private var binder: TagBinder<T>? = null

    fun setBinder(binder: TagBinder<T>): FlexTagUtil<T> = apply { this.binder = binder }

    /** Replaces the layout's tags with the first [max] of [data]; [more] is added after them when there were more (null: none). */
    fun bind(context: Context, layout: ViewGroup, data: List<T>, max: Int, more: View?) {
        val binder = binder ?: return
        layout.removeAllViews()
        val shown = data.take(max)
        shown.forEachIndexed { index, item ->
            val tag = LayoutInflater.from(context).inflate(binder.getLayoutId(), layout, false)
            binder.bindView(tag, item, index)
            tag.setOnClickListener { binder.onItemClick(it, index, data) }
            layout.addView(tag)
        }
        if (more != null && data.size > shown.size) layout.addView(more)
    }
}
