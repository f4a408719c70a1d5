package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.ContainerEvent

/** An event of a community subject: its date and title; a tap hands it to the callback. */
class ContainerEventItemView(context: Context) : AppCompatTextView(context) {
    private var item: ContainerEvent? = null
    private var callback: ((ContainerEvent) -> Unit)? = null
    private var position = 0
    private var last = false
    private var expand = false

    fun setItem(item: ContainerEvent?) { this.item = item }

    fun setPosition(position: Int) { this.position = position }

    fun setLast(last: Boolean) { this.last = last }

    fun setExpand(expand: Boolean) { this.expand = expand }

    fun setItemClickCallback(callback: ((ContainerEvent) -> Unit)?) { this.callback = callback }

    /** Shows the props once the model has set them all: a collapsed list shows its first rows only. */
    fun afterPropsSet() {
        text = listOfNotNull(item?.date, item?.title).joinToString(" ")
        maxLines = if (expand) Int.MAX_VALUE else 2
        setOnClickListener { item?.let { callback?.invoke(it) } }
    }
}
