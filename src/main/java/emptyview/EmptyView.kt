/*
 * addEmptyView adds one private model that builds a centered, padded TextView and sets the given
 * string resource on each bind.
 */
package emptyview

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithView

/** The note an empty Epoxy list shows in place of its items, across the whole width. */
private class EmptyViewModel(@StringRes private val textRes: Int) : EpoxyModelWithView<TextView>() {
    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        // The padding is 24 dp in pixels, so at density 2.0 it is 48 px on every side.
        val pad = (24 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) = view.setText(textRes)

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
}

fun EpoxyController.addEmptyView(@StringRes textRes: Int) {
    // The id is fixed, so each rebuild gives the same model identity and Epoxy diffs the note as
    // one unchanged item.
    add(EmptyViewModel(textRes).id("empty_view"))
}
