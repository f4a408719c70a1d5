package com.melritec.market.mvvm.entity

/** An industry chain as a list row: its id, name and description. */
data class IndustrialChainModel(var id: Int = 0, var name: String? = null, var description: String? = null)
