/*
 * An Epoxy model that makes its TextView in code rather than from a layout, and applies its
 * height, background colour and text on each bind.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel

/** An Epoxy model of a section's placeholder: a box of a set height and background with a text (blank while loading). */
class MarketCommonEmptyViewModel : EpoxyModel<TextView>() {
    /**
     * Height in pixels, put into the view's layout params on bind; it is 0 until setViewHeight is
     * called.
     */
    private var height = 0
    private var bgColor = Color.TRANSPARENT
    private var text = ""

    override fun id(key: CharSequence?): MarketCommonEmptyViewModel = apply { super.id(key) }

    /**
     * Each setter calls onMutation before changing a field, which lets Epoxy check the model is
     * not changed after it was added, and returns the model for chaining.
     */
    fun setViewHeight(height: Int) = apply { onMutation(); this.height = height }

    fun setBgColor(color: Int) = apply { onMutation(); bgColor = color }

    fun setEmptyText(text: String) = apply { onMutation(); this.text = text }

    /**
     * 0 means no layout resource, because buildView makes the view.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
    }

    override fun bind(view: TextView) {
        // Layout params are replaced on every bind so a recycled view takes this model's height.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.setBackgroundColor(bgColor)
        view.text = text
    }

    override fun equals(other: Any?) = other is MarketCommonEmptyViewModel && super.equals(other) &&
        height == other.height && bgColor == other.bgColor && text == other.text

    /**
     * Models that are equal under equals get equal hashes, since every field hashed here is also
     * compared there.
     */
    override fun hashCode() = (31 * super.hashCode() + height) * 31 + text.hashCode()
}
