package com.melritec.common.global.entity

import java.io.Serializable

/** One amount to exchange (or its estimate): from one currency to another at a rate. */
data class CurrencyExchangeBean(
    val key: String?,
    val from_currency: String?,
    val to_currency: String?,
    val from_amount: String?,
    val to_amount: String?,
    val rate: String?
) : Serializable
