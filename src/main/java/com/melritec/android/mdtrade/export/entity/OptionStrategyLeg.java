package com.melritec.android.mdtrade.export.entity;

/**
 * An option strategy (a combination of option legs traded as one order).
 */
public class OptionStrategyLeg {
    public String combine_code;
    /** The strategy takes in premium (a net credit) rather than paying it. */
    public boolean incomeable;
    public java.util.List<OptionLeg> option_legs;

    public boolean getIncomeable() {
        return incomeable;
    }
}
