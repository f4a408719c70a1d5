package com.melritec.android.mdtrade.export.entity;

import com.melritec.core.network.TrackLogData;

/**
 * An order as the order lists show it: the order, and the order as it now stands after a change
 * (currentOrder; the same order when it was never changed), with the request's track log.
 */
public class OrderCompose {
    public Order order;
    public Order currentOrder;
    public TrackLogData trackLogData;

    public OrderCompose() {
    }

    public OrderCompose(Order order) {
        this.order = order;
        this.currentOrder = order;
    }

    public String getId() {
        return order == null ? null : order.id;
    }

    public String getCounterId() {
        return order == null ? null : order.counter_id;
    }

    public String getName() {
        return order == null ? null : order.name;
    }

    public String getStatus() {
        Order o = currentOrder != null ? currentOrder : order;
        return o == null ? null : o.status;
    }

    public String getQuantity() {
        Order o = currentOrder != null ? currentOrder : order;
        return o == null ? null : o.quantity;
    }

    public int getAction() {
        return order == null ? 0 : order.action;
    }

    /** An order attached to another (take-profit / stop-loss), cancelled through its own call. */
    public boolean isAttach() {
        return order != null && order.isAttach;
    }

    public String getAccount_channel() {
        return order == null ? null : order.account_channel;
    }

    public String getOrg_id() {
        return order == null ? null : order.org_id;
    }

    public String getAaid() {
        return order == null ? null : order.aaid;
    }
}
