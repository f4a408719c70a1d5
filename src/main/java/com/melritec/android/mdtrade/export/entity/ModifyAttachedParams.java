package com.melritec.android.mdtrade.export.entity;

/**
 * The take-profit / stop-loss orders attached to an order, as a change of the order sends them
 * (flattened into the request's parameters).
 */
public class ModifyAttachedParams {
    public String attached_order_type;
    public String profit_taker_price;
    public String profit_taker_id;
    public String stop_loss_price;
    public String stop_loss_id;
    public Integer time_in_force;
    public String expire_time;
    public String profit_taker_submit_price;
    public String stop_loss_submit_price;
    public String activate_order_type;
    public String activate_rth;
    public Boolean cancel_all_attached;
}
