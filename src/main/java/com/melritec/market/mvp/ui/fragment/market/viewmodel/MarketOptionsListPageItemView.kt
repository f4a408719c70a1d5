/*
 * Shows one instrument row on the options list page as an Epoxy model view. Once Epoxy sets
 * itemData and tab, bindItem fills in the name, code and market. It fills the two indicator cells
 * by pairing each item value with the tab indicator at the same index through MarketRankFormatter.
 * A click opens the stock detail for the item's counter_id.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.market.databinding.MarketDiscoverOptionsListPageItemViewBinding
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListDetailItem
import com.melritec.market.mvp.ui.fragment.market.entity.MarketOptionsListIndexItem
import com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator
import com.melritec.market.mvp.ui.utils.MarketRankFormatter
import skin.support.constraint.SkinCompatConstraintLayout
import skinview.SkinViewUtils
import unnamed.setVisible

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MarketOptionsListPageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        MarketDiscoverOptionsListPageItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built once per view from its context and reused on every bind.
     */
    private val indicatorFormatter = MarketRankFormatter(context)

    @set:ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    var itemData: MarketOptionsListDetailItem? = null

    @set:ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    var tab: MarketOptionsListIndexItem? = null

    init {
        // The text style is applied once at construction, not on each bind.
        SkinViewUtils.applyTextStyle(binding.tvName)
    }

    /**
     * Does nothing if the item or its counter_id is null. The single id is wrapped in a list
     * because the route takes a list of ids.
     */
    private fun openCounterDetail() {
        itemData?.also {
            it.counter_id?.also { counterId ->
                val counterIds = ArrayList<String>()
                counterIds.add(counterId)
                RouteTable.instance.showStockDetailBasic(0, counterIds).navigate()
            }
        }
    }

    @AfterPropsSet
    fun bindItem() {
        val indicators = itemData?.indicators
        val tabIndicators = tab?.indicators
        binding.tvName.text = itemData?.name
        binding.tvCode.text = itemData?.code
        // Only an empty code hides market and code. A null code makes the check false, so both
        // stay visible with null text.
        if (itemData?.code?.isEmpty() == true) {
            setVisible(binding.tvMarket, false)
            setVisible(binding.tvCode, false)
        } else {
            setVisible(binding.tvMarket, true)
            setVisible(binding.tvCode, true)
        }
        // The market label is set from counter_id even when it is hidden.
        binding.tvMarket.text = QuoteCenterUtils.getMarket(itemData?.counter_id)
        // Item indicator i is paired with tab indicator i, so the tab decides what each column
        // means. The formatter uses both for the text and for the color.
        val firstIndicator: MarketRankIndicator? = tabIndicators?.safeGet(0)
        binding.tvFirstIndicator.text = indicatorFormatter.formatText(indicators?.safeGet(0), firstIndicator)
        binding.tvFirstIndicator.setTextColor(indicatorFormatter.textColor(indicators?.safeGet(0), firstIndicator))
        val secondIndicator: MarketRankIndicator? = tabIndicators?.safeGet(1)
        binding.tvSecondIndicator.text = indicatorFormatter.formatText(indicators?.safeGet(1), secondIndicator)
        binding.tvSecondIndicator.setTextColor(indicatorFormatter.textColor(indicators?.safeGet(1), secondIndicator))

        // Reassigned on every bind, and openCounterDetail reads itemData at click time, so a
        // reused view opens its current item.
        setOnClickListener {
            openCounterDetail()
        }
    }

}
