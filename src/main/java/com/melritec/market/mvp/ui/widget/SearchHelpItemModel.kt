/*
 * Epoxy model for a help-result row. Each setter tells Epoxy of the change before storing its
 * value. Bind puts the help title and the click listener on a view built in code, and visibility
 * changes go to the optional listener together with this model.
 */
package com.melritec.market.mvp.ui.widget

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.melritec.market.mvvm.entity.SearchHelpResult

/** A help result row of the global search: the page's title; a tap runs the click listener. */
class SearchHelpItemModel : EpoxyModel<SearchHelpItemView>() {
    private var keyWord: String? = null
    private var help: SearchHelpResult? = null
    private var clickListener: View.OnClickListener? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<SearchHelpItemModel, SearchHelpItemView>? = null

    /**
     * Calling onMutation first lets Epoxy, with its validation on, reject a change to a model
     * already added to a controller.
     */
    fun setKeyWord(keyWord: String?) = apply { onMutation(); this.keyWord = keyWord }
    fun setHelp(help: SearchHelpResult?) = apply { onMutation(); this.help = help }
    fun setClickListener(listener: View.OnClickListener?) = apply { onMutation(); clickListener = listener }
    fun setOnVisibilityChangedListener(listener: OnModelVisibilityStateChangedListener<SearchHelpItemModel, SearchHelpItemView>?) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = SearchHelpItemView(parent.context)

    override fun bind(view: SearchHelpItemView) {
        // A null help leaves the text empty. Both text and listener are set on every bind, so a
        // recycled view does not keep another row's title or tap.
        view.text = help?.title
        view.setOnClickListener(clickListener)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: SearchHelpItemView) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }
}
