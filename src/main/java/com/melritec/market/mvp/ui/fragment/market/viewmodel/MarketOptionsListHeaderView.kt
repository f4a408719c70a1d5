/*
 * Draws the header of the options list page as an Epoxy model view that inflates its layout into
 * itself. After Epoxy sets tab, bindTab sends clicks on the click area to the data model's header
 * handler. It also labels the two indicator columns with the names of the tab's first two
 * indicators.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.market.databinding.MarketDiscoverOptionsListPageHeadViewBinding
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import com.melritec.market.mvvm.viewmodel.MarketOptionsListPageDataModel
import skin.support.constraint.SkinCompatConstraintLayout

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MarketOptionsListHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MarketDiscoverOptionsListPageHeadViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This option lets the tab type be used as a prop without Epoxy's hashCode requirement.
     */
    @set:ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    var tab: MarketOptionsListIndexItem? = null

    @AfterPropsSet
    fun bindTab() {
        // The listener is replaced on every bind and passes whatever tab is set at click time,
        // which may be null.
        binding.clickArea.setOnClickListener {
            MarketOptionsListPageDataModel.handleHeaderClick(context, tab)
        }
        val defaultIndicators = tab?.indicators
        val firstIndicator: MarketRankIndicator? = defaultIndicators?.safeGet(0)
        val secondIndicator: MarketRankIndicator? = defaultIndicators?.safeGet(1)
        // With a null tab, both labels get null text, which a TextView shows as empty.
        binding.tvFirstIndicator.text = firstIndicator?.name
        binding.tvSecondIndicator.text = secondIndicator?.name
    }

}
