package com.melritec.android.mdtrade.export.inter;

import com.melritec.android.mdtrade.export.entity.Order;
import com.melritec.core.network.TrackLogData;

import java.util.List;

/**
 * Told when the account's order list changes (orders placed, filled, changed or cancelled).
 */
public interface OrderWatcher {
    /**
     * @param list      the account's orders after the change
     * @param exec_type what changed: 0 a reload of the list, else the execution type pushed
     */
    void onOrderListChange(List<Order> list, int exec_type, TrackLogData trackLogData);
}
