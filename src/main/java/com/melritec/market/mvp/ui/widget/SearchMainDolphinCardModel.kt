/*
 * Epoxy model for the research answer card. It builds a plain TextView in code and shows the
 * result's profile, and its setters notify Epoxy before storing a value.
 */
package com.melritec.market.mvp.ui.widget

import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.melritec.market.mvvm.entity.SearchDolphinResult

/** The research answer card of the global search: the answer's profile. */
class SearchMainDolphinCardModel : EpoxyModel<TextView>() {
    private var keyWord: String? = null
    private var result: SearchDolphinResult? = null

    fun setKeyWord(keyWord: String?) = apply { onMutation(); this.keyWord = keyWord }
    fun setDolphinResult(result: SearchDolphinResult?) = apply { onMutation(); this.result = result }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = TextView(parent.context)

    override fun bind(view: TextView) {
        // With no result set, the text is cleared rather than left over from a recycled card.
        view.text = result?.profile
    }
}
