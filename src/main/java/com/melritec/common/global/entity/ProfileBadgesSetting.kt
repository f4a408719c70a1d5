package com.melritec.common.global.entity

/** Which badges a member shows on the profile; each switch is 1 (on) or 2 (off). */
data class ProfileBadgesSetting(
    var show_content: Int? = null,
    var show_order: Int? = null,
    var show_stock: Int? = null,
    var show_stock_rate: Int? = null,
    var show_assets_rate: Int? = null,
    var show_invest_rate: Int? = null,
    var dynamic_wear_stock: Int? = null,
    var dynamic_wear_stock_rate: Int? = null,
    var show_stock_amount: Int? = null,
)
