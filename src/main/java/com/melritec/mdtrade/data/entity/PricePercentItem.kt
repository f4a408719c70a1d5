package com.melritec.mdtrade.data.entity

/** A row of the price menu: a price and how far (a share, 0.01 = 1%) it is from the ticket's price. */
data class PricePercentItem(val price: String, val percent: Float)
