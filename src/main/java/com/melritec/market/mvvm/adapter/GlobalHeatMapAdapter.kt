package com.melritec.market.mvvm.adapter

import com.melritec.market.mvvm.entity.GlobalIndustryData

/**
 * The industries a heat map layout shows: the first rankNum of the list (all for -1); autoFit
 * lets the layout fill its whole area. rankNumType is the popup position that picks the count.
 */
class GlobalHeatMapAdapter(private var data: List<GlobalIndustryData>, private var rankNum: Int, val rankNumType: Int) {
    var autoFit = false
        private set

    fun setAutoFit(autoFit: Boolean) {
        this.autoFit = autoFit
    }

    fun setRankNum(rankNum: Int) {
        this.rankNum = rankNum
    }

    fun setNewData(data: List<GlobalIndustryData>) {
        this.data = ArrayList(data)
    }

    /** The industries shown. */
    fun shown(): List<GlobalIndustryData> = if (rankNum < 0) data else data.take(rankNum)
}
