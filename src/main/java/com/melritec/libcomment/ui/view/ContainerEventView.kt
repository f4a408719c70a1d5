package com.melritec.libcomment.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdcomment.export.entity.ContainerEvent

/** The events of a community subject, one line each; a tap hands the event to the callback. */
class ContainerEventView(context: Context) : LinearLayout(context) {
    private var events: List<ContainerEvent>? = null
    private var callback: ((ContainerEvent) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setEvents(events: List<ContainerEvent>?) { this.events = events }

    fun setItemClickCallback(callback: ((ContainerEvent) -> Unit)?) { this.callback = callback }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        removeAllViews()
        events.orEmpty().forEach { event ->
            addView(TextView(context).apply {
                text = event.title
                setOnClickListener { callback?.invoke(event) }
            })
        }
    }
}
