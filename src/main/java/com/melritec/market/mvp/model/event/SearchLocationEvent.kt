package com.melritec.market.mvp.model.event

/** Posted when the search results ask for one of their tabs (its index). */
data class SearchLocationEvent(val index: Int)
