package com.melritec.market.mvp.model.entity

/** A market's new stocks (its IPOs, each with its stage) as the new-stock section shows them. */
data class IpoEntryList(val list: List<IPOTimelineItem> = emptyList())
