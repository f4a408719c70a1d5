package com.melritec.market.mvp.ui.fragment.market.entity

/** An option expiring today among the most active: its counter id, name, volume and change (a share). */
data class ExpireOptionItem(
    var counter_id: String? = null,
    var name: String? = null,
    var volume: String? = null,
    var chg: String? = null,
)
