package com.melritec.android.mdmarket.export.entity

import java.io.Serializable

/** One key of a security's quarterly revenue flow (Sankey) chart for a report period. */
data class QuarterSanKeyModel(val key: String? = null, val name: String? = null) : Serializable

/** The keys the market API answers: {"list": [...]}. */
data class QuarterSanKeyList(val list: List<QuarterSanKeyModel>? = null) : Serializable
