package com.melritec.android.mdtrade.export.entity;

import java.util.List;

/**
 * What the trade side knows of a counter before an order: lot size, the sessions and order types
 * it may trade in, and the risk grants the account holds for it.
 */
public class OrderStockInfo implements java.io.Serializable {
    public String counter_id;
    public String lot_size;
    /** 3: the counter takes no good-till-date orders */
    public int tag;
    public CapitalAccountChannel channel_infos;
    public boolean isSupport_option_extend;
    /** The session an option order opens with (4: the extended session switched on). */
    public int defaultSessions;
    public boolean isSupport_overnight;
    public boolean isSupportRth;
    public Boolean isSupportFractionalShares;
    /** order types that accept a good-till-date expiry */
    public List<String> gtd_order_types;
    public String contract_direction;
    public String contract_model;
    public String strikePrice;
    public String settlement_currency;
    public boolean otc_granted;
    public boolean wt_granted;
    public boolean spac_granted;

    public boolean isSupportGtd(String dealType) {
        if (gtd_order_types == null) return true;
        return dealType != null && gtd_order_types.contains(dealType);
    }

    public String getSettlementCurrency() {
        return settlement_currency;
    }

    public void setOtcGranted(boolean granted) {
        otc_granted = granted;
    }

    public void setWTGranted(boolean granted) {
        wt_granted = granted;
    }

    public void setSPACGranted(boolean granted) {
        spac_granted = granted;
    }
}
