package com.melritec.market.mvvm.entity

/** A stage of a stock screener's multi-choice condition: its key, its name and whether it is picked. */
data class ScreenerMultiConfigStageItem(var key: String? = null, var name: String? = null, var selected: Boolean = false)
