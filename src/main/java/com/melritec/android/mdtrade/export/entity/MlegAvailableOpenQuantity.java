package com.melritec.android.mdtrade.export.entity;

/**
 * Quantity an option order (a multi-leg strategy, or a single contract: BuyLimit's
 * available_open_quantity) may open (or close), with the margin one unit takes.
 */
public class MlegAvailableOpenQuantity {
    public String available_quantity;
    public String unit_margin;
    /** The account before and after the strategy order: cash, available cash, initial and maintenance margin. */
    public String before_cash_book_balance;
    public String after_cash_book_balance;
    public String before_available_cash;
    public String after_available_cash;
    public String before_im_margin;
    public String after_im_margin;
    public String before_mm_margin;
    public String after_mm_margin;

    /** The margin the quantity takes: one unit's margin times the quantity (0 when either is missing). */
    public double getAllMarginRequirement(String quantity) {
        return com.melritec.core.uitls.DecimalMath.multiply(unit_margin, quantity);
    }
}
