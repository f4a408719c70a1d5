package com.melritec.market.mvp.model.entity

import com.melritec.market.mvp.model.FilterIndicatorsBody

/** A stock screener the member can run: its id, name and filters. */
data class UserScreener(var id: String? = null, var name: String? = null, var filters: List<FilterIndicatorsBody>? = null)

/** A column of a screener's results: the indicator's key and name. */
data class ScreenerResultItemIndicator(var key: String? = null, var name: String? = null)

/** A stock a screener found: its counter, name, code and its value of each result column, in their order. */
data class ScreenerResultItem(var counter_id: String? = null, var name: String? = null, var code: String? = null, var values: List<String>? = null)
