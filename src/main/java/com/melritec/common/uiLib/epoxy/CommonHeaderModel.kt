/*
 * Binds a header row, inflated from a layout resource, inside an Epoxy list. bind applies the
 * padding and sets the title from a string id. It shows the subtitle only when it has text, and
 * shows the more view only when a click callback was given. Visibility changes go to an optional
 * listener.
 */
package com.melritec.common.uiLib.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.melritec.common.R

/** A section's header in an Epoxy list: its title, a subtitle and "More". */
class CommonHeaderModel : EpoxyModel<View>() {
    @StringRes
    private var title = 0
    private var subTitle: CharSequence? = null
    /**
     * Index 0 sets the top and bottom padding and index 1 sets the left and right, so any array
     * passed in needs at least two entries.
     */
    private var paddings = intArrayOf(0, 0)
    private var moreClick: ((View) -> Unit)? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<CommonHeaderModel, View>? = null

    override fun id(key: CharSequence?): CommonHeaderModel = apply { super.id(key) }

    fun title(@StringRes title: Int) = apply { onMutation(); this.title = title }

    fun subTitle(subTitle: CharSequence?) = apply { onMutation(); this.subTitle = subTitle }

    /** The vertical and horizontal padding, in px. */
    fun paddings(paddings: IntArray) = apply { onMutation(); this.paddings = paddings }

    fun onMoreClick(click: (View) -> Unit) = apply { onMutation(); moreClick = click }

    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CommonHeaderModel, View>) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.common_header_model, parent, false)

    override fun bind(view: View) {
        view.setPadding(paddings[1], paddings[0], paddings[1], paddings[0])
        view.findViewById<TextView>(R.id.header_title).setText(title)
        view.findViewById<TextView>(R.id.header_sub_title).apply {
            text = subTitle
            // A null or empty subtitle collapses the view, so it takes no space.
            visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The click listener reads moreClick when the click happens, and the view is hidden when
        // no callback is set.
        view.findViewById<View>(R.id.header_more).apply {
            visibility = if (moreClick == null) View.GONE else View.VISIBLE
            setOnClickListener { moreClick?.invoke(it) }
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }

    /**
     * Callbacks are left out, so models that differ only in their callbacks compare equal.
     * paddings is compared by content, and hashCode uses only the title and subtitle.
     */
    override fun equals(other: Any?) = other is CommonHeaderModel && super.equals(other) &&
        title == other.title && subTitle == other.subTitle && paddings.contentEquals(other.paddings)

    override fun hashCode() = (31 * super.hashCode() + title) * 31 + (subTitle?.hashCode() ?: 0)
}
