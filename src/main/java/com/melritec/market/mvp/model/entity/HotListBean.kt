package com.melritec.market.mvp.model.entity

/** A market's hot list of one kind: its securities in order. */
data class HotListBean(var list: List<HotListItem>? = null)

/** A security of a hot list: its counter, name, code, change (a share) and the value it is ranked by. */
data class HotListItem(var counter_id: String? = null, var name: String? = null, var code: String? = null, var chg: String? = null, var value: String? = null)
