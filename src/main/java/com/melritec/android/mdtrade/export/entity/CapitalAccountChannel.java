package com.melritec.android.mdtrade.export.entity;

import java.util.List;
import java.util.Map;

/**
 * What the account's trading channel allows for one counter: order types, and per order type the
 * sessions and time-in-force values it supports.
 */
public class CapitalAccountChannel implements java.io.Serializable {
    public List<String> supportOrderTypes;
    /** order type -> sessions (CommonConst.SESSION_*) */
    public Map<String, List<String>> order_type_sessions;
    /** order type -> time-in-force values */
    public Map<String, List<Integer>> order_type_time_in_forces;
    public String fractional_min_amount;
    public boolean us_short_sell_granted;
    public boolean confirm_purchase_statement;
    public boolean confirm_important_notice;

    /** null when the channel says nothing about this order type, so the caller's own rule applies */
    public List<String> getOrderTypeSupportSessions(String dealType) {
        if (order_type_sessions == null || dealType == null) return null;
        return order_type_sessions.get(dealType);
    }

    public List<Integer> getOrderTypeSupportTimeInForces(String dealType) {
        if (order_type_time_in_forces == null || dealType == null) return null;
        return order_type_time_in_forces.get(dealType);
    }
}
