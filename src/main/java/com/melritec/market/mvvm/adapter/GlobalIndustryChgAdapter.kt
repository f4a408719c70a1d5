/*
 * A RecyclerView adapter that shows industries as rows built in code, with the name in black and
 * the change as a percent in the rise or fall colour. setNewData copies the list and redraws.
 * setRankNum only stores the cap, so the row count changes only after a later notify.
 */
package com.melritec.market.mvvm.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.market.mvp.ui.fragment.market.poxy.MarketHeatMapView
import com.melritec.market.mvvm.entity.GlobalIndustryData

/** The industries as rows of name and change: the first rankNum of the list (all for -1). */
class GlobalIndustryChgAdapter(private var data: List<GlobalIndustryData>, private var rankNum: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved on first bind and then reused. Its red-up setting picks the change colour.
     */
    private val accountService by lazy { RouteTable.instance.getAccountService().navigate().get() as AccountService }

    fun setRankNum(rankNum: Int) {
        this.rankNum = rankNum
    }

    fun setNewData(data: List<GlobalIndustryData>) {
        this.data = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * A negative rankNum shows every row. Otherwise the count is capped by the list, so rankNum 10
     * with 4 industries gives 4 rows.
     */
    override fun getItemCount() = if (rankNum < 0) data.size else minOf(rankNum, data.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(15.dp(), 8.dp(), 15.dp(), 8.dp())
        // Zero widths with weights 2 and 1 split the row two thirds to one third. onBindViewHolder
        // finds the two texts by this child order.
        addView(TextView(parent.context).apply { setTextColor(Color.BLACK) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
        addView(TextView(parent.context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        val industry = data[position]
        (row.getChildAt(0) as TextView).text = industry.name
        (row.getChildAt(1) as TextView).apply {
            // A null chg shows as just "%".
            text = "${industry.chg.orEmpty()}%"
            // The second argument is true when green means up, which is the negation of isRedUp.
            setTextColor(MarketHeatMapView.changeColor(industry.chg, !accountService.isRedUp()))
        }
    }
}
