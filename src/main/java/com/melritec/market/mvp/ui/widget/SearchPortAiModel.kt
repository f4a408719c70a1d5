/*
 * Epoxy model for the PortAI card. The setters notify Epoxy and store the questions and callbacks.
 * Bind hands the question list and click callback to SearchPortAiView, which rebuilds one row per
 * question. Visibility changes go to the optional listener together with this model.
 */
package com.melritec.market.mvp.ui.widget

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.melritec.market.mvvm.entity.SearchQuestionResult

/** The PortAI questions card of the global search (SearchPortAiView). */
class SearchPortAiModel : EpoxyModel<SearchPortAiView>() {
    private var keyWord: String? = null
    private var questions: List<SearchQuestionResult> = emptyList()
    private var onItemClick: ((Int) -> Unit)? = null
    private var visibilityListener: OnModelVisibilityStateChangedListener<SearchPortAiModel, SearchPortAiView>? = null

    fun setKeyWord(keyWord: String?) = apply { onMutation(); this.keyWord = keyWord }
    fun setQuestions(questions: List<SearchQuestionResult>) = apply { onMutation(); this.questions = questions }
    /**
     * The stored callback receives the tapped question's position in the list; with three
     * questions, a tap on the second reports 1.
     */
    fun setOnBoundListener(listener: (Int) -> Unit) = apply { onMutation(); onItemClick = listener }
    fun setOnVisibilityChangedListener(listener: OnModelVisibilityStateChangedListener<SearchPortAiModel, SearchPortAiView>?) =
        apply { onMutation(); visibilityListener = listener }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = SearchPortAiView(parent.context)

    override fun bind(view: SearchPortAiView) = view.setQuestions(questions, onItemClick)

    override fun onVisibilityStateChanged(visibilityState: Int, view: SearchPortAiView) {
        visibilityListener?.onVisibilityStateChanged(this, view, visibilityState)
    }
}
