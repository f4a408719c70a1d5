/*
 * An Epoxy model that makes its view in code and, on bind, hands the stored rankings, selection
 * and listener to show. Setters call onMutation and return the model for chaining. equals compares
 * the rankings by name only, plus the selection and account state, so two models that differ only
 * in their listener are equal.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.melritec.market.mvvm.entity.IndustrySortIndicators

/** An Epoxy model of the industry rankings' tabs: the rankings, the one selected, the member's account state it was made for. */
class MarketIndustryTabChildViewModel : EpoxyModel<MarketIndustryTabChildView>() {
    private var indicators: List<IndustrySortIndicators> = emptyList()
    /**
     * Used only by equals and hashCode; bind does not read it.
     */
    private var accountState = 0
    private var selected = 0
    private var listener: MarketIndustryTabChildView.OnTabSelectedListener? = null

    override fun id(key: CharSequence?): MarketIndustryTabChildViewModel = apply { super.id(key) }

    /**
     * Copies the list so later changes to the caller's list do not reach the model.
     */
    fun setIndicators(indicators: List<IndustrySortIndicators>) = apply { onMutation(); this.indicators = ArrayList(indicators) }

    fun setAccountState(state: Int) = apply { onMutation(); accountState = state }

    fun setSelectedPosition(position: Int) = apply { onMutation(); selected = position }

    fun setOnTabSelectedListener(listener: MarketIndustryTabChildView.OnTabSelectedListener) = apply { onMutation(); this.listener = listener }

    /**
     * 0 means no layout resource, because buildView makes the view.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup) = MarketIndustryTabChildView(parent.context).apply {
        // Full width, with the height taken from the tab row's content.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: MarketIndustryTabChildView) = view.show(indicators, selected, listener)

    override fun equals(other: Any?) = other is MarketIndustryTabChildViewModel && super.equals(other) &&
        indicators.map { it.name } == other.indicators.map { it.name } && selected == other.selected && accountState == other.accountState

    override fun hashCode() = (31 * super.hashCode() + selected) * 31 + accountState
}
