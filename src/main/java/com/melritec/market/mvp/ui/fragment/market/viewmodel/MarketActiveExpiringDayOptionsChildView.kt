/*
 * Fills the option row's views from data each time afterPropsSet runs. The name is shown as given;
 * volume and change go through MarketRankFormatter's static formatValue; the change's colour comes
 * from a formatter instance built from the view's context.
 */
package com.melritec.market.mvp.ui.fragment.market.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.melritec.common.router.RouteTable
import com.melritec.market.databinding.ItemMarketActiveExpiringDayOptionChildBinding
import com.melritec.market.mvp.ui.fragment.market.entity.ExpireOptionItem
import com.melritec.market.mvp.ui.utils.MarketRankFormatter

/** An option expiring today: its name, volume and change; a tap opens the option. */
class MarketActiveExpiringDayOptionsChildView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var data: ExpireOptionItem? = null
    private val binding = ItemMarketActiveExpiringDayOptionChildBinding.inflate(LayoutInflater.from(context), this, true)
    private val formatter = MarketRankFormatter(context)

    /**
     * Reads data once into item, so the click handler uses the option bound by this call.
     */
    fun afterPropsSet() {
        val item = data
        binding.tvName.text = item?.name
        binding.tvVolume.text = MarketRankFormatter.formatValue(item?.volume, "big")
        binding.tvChg.text = MarketRankFormatter.formatValue(item?.chg, "percent_signed")
        binding.tvChg.setTextColor(formatter.textColor(item?.chg, com.melritec.market.mvp.ui.fragment.market.entity.MarketRankIndicator(color = "volatile")))
        // A null item or counter_id makes the tap do nothing; otherwise the option opens as the
        // only entry in the list, at index 0.
        setOnClickListener { item?.counter_id?.let { RouteTable.instance.showStockDetailBasic(0, arrayListOf(it)).navigate() } }
    }
}
