/*
 * Draws a full-width divider line in an Epoxy list as a plain View with a fixed background colour.
 * The sizes and margins are px values set through the chained setters, and every bind applies them
 * as new layout params.
 */
package com.melritec.common.uiLib.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.melritec.common.kotlin.extends_.dp

/** A horizontal line of an Epoxy list, with margins; bold draws it thicker. */
class DividerModel : EpoxyModel<View>() {
    private var topMargin = 0
    private var bottomMargin = 0
    private var startMargin = 0
    private var thickness = 0
    private var bold = false

    fun setTopMarginEx(px: Int) = apply { onMutation(); topMargin = px }

    fun setBottomMarginEx(px: Int) = apply { onMutation(); bottomMargin = px }

    fun setStartMarginEx(px: Int) = apply { onMutation(); startMargin = px }

    fun setThickness(px: Int) = apply { onMutation(); thickness = px }

    fun bold(bold: Boolean) = apply { onMutation(); this.bold = bold }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = View(parent.context).apply { setBackgroundColor(0xFFEDEEF0.toInt()) }

    override fun bind(view: View) {
        // A positive thickness takes priority; without one, bold uses 1.dp and the default is one
        // pixel.
        val height = if (thickness > 0) thickness else if (bold) 1.dp else 1
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
            setMargins(startMargin, topMargin, 0, bottomMargin)
            // The start margin is also set on its own so that it follows layout direction; the end
            // margin is always 0.
            marginStart = startMargin
        }
    }
}
