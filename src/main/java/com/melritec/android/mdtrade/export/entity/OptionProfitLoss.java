package com.melritec.android.mdtrade.export.entity;

/**
 * An option order's outcome at expiry: its most profit, break-even point and most loss as shown,
 * and whether the ticket shows them (a View visibility).
 */
public class OptionProfitLoss {
    public int visible;
    public String showMaxProfitStr;
    public String profitLossPointPointPart;
    public String showMaxLossStr;

    public OptionProfitLoss(int visible) {
        this.visible = visible;
    }
}
