package com.melritec.libcomment.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.melritec.android.mdcomment.export.entity.ContainerCounter

/** A security of a community subject: its name; a tap hands it to the callback. */
open class ContainerCountersView(context: Context) : AppCompatTextView(context) {
    private var item: ContainerCounter? = null
    private var callback: ((ContainerCounter) -> Unit)? = null

    fun setItem(item: ContainerCounter?) {
        this.item = item
    }

    fun setCallback(callback: ((ContainerCounter) -> Unit)?) {
        this.callback = callback
    }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        text = item?.name
        setOnClickListener { item?.let { callback?.invoke(it) } }
    }
}
