package com.melritec.market.mvp.model.entity

import com.melritec.common.global.entity.Stock

/**
 * An A+H pair: the mainland and Hong Kong counters, the Hong Kong name and the A shares' premium
 * rate (a share); the quotes held for both are set on it when its row is bound.
 */
class Premium {
    var cn_counter_id: String? = null
    var hk_counter_id: String? = null
    var hk_name: String? = null
    var ah_premium_rate: String? = null
    @JvmField
    var cnStock: Stock? = null
    @JvmField
    var hkStock: Stock? = null
}
