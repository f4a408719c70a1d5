package com.melritec.android.mdtrade.export.entity;

/**
 * An option strategy (a combination of option legs traded as one order).
 */
public class OptionStrategyLeg {
    public String combine_code;
}
