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
    /** For a leg of a multi-leg order: the strategy, and the leg's own order. */
    public OptionStrategyLeg optionLegStrategy;
    public Order leg_order;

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

    public String getOrder_type() {
        return order == null ? null : order.order_type;
    }

    /** The price the order now stands at. */
    public String getPrice() {
        Order o = currentOrder != null ? currentOrder : order;
        return o == null ? null : o.price;
    }

    /** A conditional order whose trigger has been reached. */
    public boolean isTriggered() {
        return order != null && order.isTriggered;
    }

    public int getButton_control() {
        return order == null ? 0 : order.button_control;
    }

    public boolean isLeg() {
        return order != null && order.isLeg;
    }

    public boolean isMainLegOrder() {
        return order != null && order.isMainLegOrder;
    }

    public String getExecuted_qty() {
        Order o = currentOrder != null ? currentOrder : order;
        return o == null ? null : o.executed_qty;
    }

    public String getExecuted_price() {
        Order o = currentOrder != null ? currentOrder : order;
        return o == null ? null : o.executed_price;
    }

    /** The text of the order's side: buy (action 1) or sell (2); null for another action. */
    public Integer getActionDescribe() {
        int action = getAction();
        return action == 1 ? Integer.valueOf(com.melritec.trade.R.string.trade_order_buy)
                : action == 2 ? Integer.valueOf(com.melritec.trade.R.string.trade_order_sell) : null;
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
