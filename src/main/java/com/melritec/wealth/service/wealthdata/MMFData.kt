/*
 * Data class of four nullable strings, all null by default.
 */
package com.melritec.wealth.service.wealthdata

data class MMFData(
    val total_balance: String? = null,
    val history_pl: String? = null,
    val last_pl: String? = null,
    val last_pl_dt: String? = null
)
