package com.melritec.android.mdtrade.export.entity;

/**
 * One leg of an option strategy (OptionStrategyLeg.option_legs): an option contract, or the
 * stock leg, with the side and quantity it is traded in.
 */
public class OptionLeg {
    public String counter_id;
    public String code;
    /** C (call) or P (put). */
    public String contract_direction;
    public String expire_date;
    public String strike_price;
    /** 1 buy, else sell. */
    public Integer action;
    public String quantity;
}
