package com.melritec.libcomment.entity

/** A stock of a share list: its counter and name, as the list's row shows it. */
data class ShareListStockItem(
    var counter_id: String? = null,
    var name: String? = null,
)
