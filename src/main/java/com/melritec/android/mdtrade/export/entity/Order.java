package com.melritec.android.mdtrade.export.entity;

/**
 * One order of the account as the trade API returns it.
 */
public class Order {
    public String id;
    public String counter_id;
    /** display name; option contracts read "UNDERLYING MM YY STRIKE..." */
    public String name;
    public String status;
    /** 1 buy, 2 sell */
    public int action;
    public String order_type;
    public String price;
    public String quantity;
    public String executed_qty;
    public String executed_price;
    public String trigger_price;
    public String currency;
    public String market;
    /** seconds since the epoch */
    public long submitted_at;
    public String account_channel;
    public String org_id;
    public String aaid;
    public boolean isAttach;
    public boolean isLeg;
    public boolean isMainLegOrder;
    public boolean isTriggered;
    /** The operations the server allows on the order: BUTTON_CANCEL, BUTTON_MODIFY bits. */
    public int button_control;
    /** The kind of the order's last change (4 replaced, 13 replace pending ...). */
    public int exec_type;
    /** The counter's price ticks, by price range. */
    public java.util.List<BidSize> bid_size_list;
    /** An option's underlying code, expiry (yyyyMMdd), strike and direction (C / P). */
    public String code;
    public String contract_due_date;
    public String strike_price;
    public String contract_direction;
    /** set by OrderService.filterOrdersByUnderlying: the first order of a group of another counter */
    public boolean needShowTitle;
    /** Why the order was rejected, why it was withdrawn, and a note the server adds. */
    public String msg;
    public String withdrawal_reason;
    public String notice;
    /** The option strategy of a multi-leg order, null for a single counter. */
    public OptionStrategyLeg multi_leg;
    /** The order's fills. */
    public java.util.List<Fill> details;

    public boolean isMuliLeg() {
        return multi_leg != null;
    }

    /** One fill of an order: its price and quantity, when (seconds since the epoch). */
    public static class Fill {
        public String price;
        public String quantity;
        public long time;
    }

    public String getId() {
        return id;
    }

    public String getCounter_id() {
        return counter_id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public long getOrderTime() {
        return submitted_at;
    }
}
