package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.router.RouteTable
import com.melritec.market.R
import com.melritec.market.mvvm.entity.StockIndustryChainBean

/**
 * An industry chain card: its name and what it covers; a tap opens the chain's detail (for the
 * security it was found by, when there is one).
 */
class MarketIndustryChainItemModelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var dataModel: StockIndustryChainBean? = null
    var positionName: String? = null
    var industryId = 0
    var type = 1
    var stockName: String? = null
    var counterId: String? = null
    var position = 0

    fun afterPropsSet() {
        val chain = dataModel ?: return
        findViewById<TextView>(R.id.industry_chain_name).text = chain.name
        findViewById<TextView>(R.id.industry_chain_desc).text = chain.description
        setOnClickListener {
            RouteTable.instance.showIndustrialChainDetail(industryId, chain.name, false, counterId, stockName, 0).navigate()
        }
    }
}
