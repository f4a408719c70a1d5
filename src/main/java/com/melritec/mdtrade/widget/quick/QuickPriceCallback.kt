package com.melritec.mdtrade.widget.quick

import com.melritec.android.mdtrade.export.entity.OrderCompose

/**
 * An order row's quick price state, kept by order id in the list's holders so that it survives the
 * row being recycled: the price aimed at, and whether a change of the order is under way.
 */
class QuickPriceCallback(
    private val item: OrderCompose,
    private val priceHolder: HashMap<String, Double>,
    private val modifyOrderingHolder: HashMap<String, Boolean>
) : QuickDataCallback {

    private val key: String get() = item.id.orEmpty()

    override val counterId: String? get() = item.counterId

    override val targetPrice: Double get() = priceHolder[key] ?: 0.0

    override fun updatePrice(price: Double) {
        priceHolder[key] = price
    }

    override fun isEditing(): Boolean = modifyOrderingHolder[key] == true

    override fun setLoading(loading: Boolean) {
        modifyOrderingHolder[key] = loading
    }
}
