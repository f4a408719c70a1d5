package com.melritec.common.uiLib.epoxy.base

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/**
 * The base of the app's Epoxy models bound to a view of their own class: each bind gives the view
 * the model's background (a resource), its paddings (those set; the others stay the view's own)
 * and its click listener.
 */
abstract class BaseEpoxyModel<T : View> : EpoxyModel<T>() {

    private var background: Int? = null
    private var padStart: Int? = null
    private var padTop: Int? = null
    private var padEnd: Int? = null
    private var padBottom: Int? = null
    private var clickListener: View.OnClickListener? = null

    fun skinBackground(): Int? = background
    fun paddingStart(): Int? = padStart
    fun paddingTop(): Int? = padTop
    fun paddingEnd(): Int? = padEnd
    fun paddingBottom(): Int? = padBottom
    fun viewClickListener(): View.OnClickListener? = clickListener

    fun updateSkinBackground(value: Int?) { background = value }
    fun updatePaddingStart(value: Int?) { padStart = value }
    fun updatePaddingTop(value: Int?) { padTop = value }
    fun updatePaddingEnd(value: Int?) { padEnd = value }
    fun updatePaddingBottom(value: Int?) { padBottom = value }
    fun updateViewClickListener(value: View.OnClickListener?) { clickListener = value }

    override fun bind(view: T) {
        super.bind(view)
        background?.let { view.setBackgroundResource(it) }
        view.setPaddingRelative(padStart ?: view.paddingStart, padTop ?: view.paddingTop,
            padEnd ?: view.paddingEnd, padBottom ?: view.paddingBottom)
        view.setOnClickListener(clickListener)
    }
}
