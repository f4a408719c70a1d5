package com.melritec.android.mdtrade.export.entity;

/** The account's assets for trading a counter in a currency: its available cash. */
public class TradeAssetDetail {
    public CashInfo cash_info;

    public static class CashInfo {
        public String balance;
    }
}
