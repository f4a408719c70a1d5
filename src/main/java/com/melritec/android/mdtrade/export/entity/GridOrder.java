package com.melritec.android.mdtrade.export.entity;

import android.text.TextUtils;

import com.melritec.trade.R;

import appcontext.AppContextHolder;

/**
 * A grid (strategy) order: buys and sells a counter step by step inside a price range until it is
 * cancelled.
 */
public class GridOrder {
    public static final int RUNNING = 1;
    public static final int SLEEPING = 2;
    public static final int CANCELED = 3;

    public String order_id;
    public String counter_id;
    public String stock_name;
    public int grid_status;
    public String trigger_times;
    public String total_profit_balance;
    public String settlement_currency;
    public String total_buy_quantity;
    public String total_sell_quantity;
    public String quantity_unit;
    public boolean isShowEdit;
    public boolean isShowRestart;
    public boolean isShowSuspend;
    public boolean isShowCancel;

    /** The quantity with its unit, e.g. "300 shares"; empty when there is none. */
    public String getQuantityWithUnit(String quantity) {
        if (TextUtils.isEmpty(quantity)) return "";
        return TextUtils.isEmpty(quantity_unit) ? quantity : quantity + " " + quantity_unit;
    }

    public static String getStatusStr(int status) {
        int res;
        switch (status) {
            case SLEEPING:
                res = R.string.trade_grid_status_sleeping;
                break;
            case CANCELED:
                res = R.string.trade_grid_status_canceled;
                break;
            default:
                res = R.string.trade_grid_status_running;
                break;
        }
        return AppContextHolder.getContext().getString(res);
    }
}
