package com.melritec.mdtrade.widget.quick

/** What an order row's quick price buttons read and set: the price being aimed at and the change under way. */
interface QuickDataCallback {
    val counterId: String?
    val targetPrice: Double
    fun updatePrice(price: Double)
    fun isEditing(): Boolean
    fun setLoading(loading: Boolean)
}
