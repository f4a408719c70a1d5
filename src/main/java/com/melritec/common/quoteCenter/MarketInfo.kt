package com.melritec.common.quoteCenter

/** A market as the app's market resources describe it: code, trading currency, names and colour. */
data class MarketInfo(
    val code: String,
    val currency: String,
    val nameEn: String,
    val nameCn: String,
    val nameHk: String,
    val color: String
)
