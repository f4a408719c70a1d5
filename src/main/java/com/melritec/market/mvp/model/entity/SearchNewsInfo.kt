package com.melritec.market.mvp.model.entity

/** A news article found by the global search. */
data class SearchNewsInfo(val id: String? = null, val title: String? = null, val description: String? = null)
