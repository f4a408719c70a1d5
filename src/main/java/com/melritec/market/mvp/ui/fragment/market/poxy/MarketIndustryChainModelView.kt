/*
 * Rebuilds its rows from itemList each time onPropsSet runs, dropping the old children and
 * inflating one row per chain, so the view shows only the current list; a null list shows nothing.
 */
package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.market.R
import com.melritec.market.mvvm.entity.IndustrialChainModel

/** Industry chains one under another: each one's name and description. */
class MarketIndustryChainModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var itemList: List<IndustrialChainModel>? = null

    init {
        orientation = VERTICAL
    }

    fun onPropsSet() {
        // Clearing first stops repeated calls from adding the rows twice.
        removeAllViews()
        itemList.orEmpty().forEach { chain ->
            val row = LayoutInflater.from(context).inflate(R.layout.market_industry_chain_epoxy_item, this, false)
            row.findViewById<TextView>(R.id.tv_name).text = chain.name
            row.findViewById<TextView>(R.id.tv_desc).text = chain.description
            addView(row)
        }
    }
}
