package com.melritec.android.mdtrade.export.entity;

/** Quantity a multi-leg option strategy may open (or close), with the margin one unit takes. */
public class MlegAvailableOpenQuantity {
    public String available_quantity;
    public String unit_margin;
}
