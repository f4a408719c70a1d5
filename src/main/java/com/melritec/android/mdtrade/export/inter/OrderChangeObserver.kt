package com.melritec.android.mdtrade.export.inter

import com.melritec.android.mdtrade.export.entity.Order
import com.melritec.core.network.TrackLogData

/** An order watcher told of each order of the account's list when the list changes. */
interface OrderChangeObserver : OrderWatcher {
    fun onOrderChanged(order: Order)

    override fun onOrderListChange(list: List<Order>, exec_type: Int, trackLogData: TrackLogData?) {
        list.forEach { onOrderChanged(it) }
    }
}
