package com.melritec.market.mvp.model.entity

/** A market's breadth: how many of its securities rose, fell and stayed flat. */
data class IndexStaticsInfo(var rise: Int = 0, var fall: Int = 0, var flat: Int = 0)
