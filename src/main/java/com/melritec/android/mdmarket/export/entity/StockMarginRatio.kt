package com.melritec.android.mdmarket.export.entity

/** A counter's margin factors: on the long side (financing) and the short side (short selling). */
class StockMarginRatio {
    var long: Side? = null
    var short: Side? = null

    class Side {
        var financeable: Boolean = false
        var short_sellable: Boolean = false
        var im_factor: String? = null
        var mm_factor: String? = null
    }
}
