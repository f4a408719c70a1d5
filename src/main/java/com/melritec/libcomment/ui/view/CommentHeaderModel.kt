/*
 * Epoxy model that builds a TextView in code and writes one line into it from three props. Each
 * setter calls onMutation first, and equals and hashCode cover all three props, so a change to any
 * of them counts as a change of the model.
 */
package com.melritec.libcomment.ui.view

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.melritec.libcomment.R

/** The head of a post's comments: "Comments 12" and the order they are in (0 hot, 1 newest). */
class CommentHeaderModel : EpoxyModel<TextView>() {
    private var countText: String? = null
    private var total = 0
    private var sort: Int? = null

    fun commentCount(text: String) = apply { onMutation(); countText = text }

    fun commentTotal(total: Int) = apply { onMutation(); this.total = total }

    fun sort(sort: Int?) = apply { onMutation(); this.sort = sort }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: TextView) {
        // Only sort 1 picks the newest label; null, 0 and any other value fall back to hot.
        val order = view.context.getString(if (sort == 1) R.string.comment_sort_newest else R.string.comment_sort_hot)
        // For example, countText "Comments", total 12 and sort null give "Comments 12 · " followed
        // by the hot label; a null countText leaves a leading space.
        view.text = "${countText ?: ""} $total · $order"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentHeaderModel || !super.equals(other)) return false
        return countText == other.countText && total == other.total && sort == other.sort
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (countText?.hashCode() ?: 0)
        result = 31 * result + total
        result = 31 * result + (sort ?: 0)
        return result
    }
}
