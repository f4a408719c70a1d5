/*
 * Handles the server's reply to a trade double-check toggle: on success or failure it re-enables
 * the switch that TradeSettingActivity disabled, and only on success it stores the new value
 * through AccountHelper.
 */
package com.melritec.account.mvp.ui.activity;

import com.melritec.account.AccountHelper;

import callback.RequestCallback2;

class DoubleCheckCallback implements RequestCallback2<Object> {
    final TradeSettingActivity tradeSettingActivity;
    /**
     * The position the user toggled to, captured when the upload was sent.
     */
    final boolean checked;

    DoubleCheckCallback(TradeSettingActivity tradeSettingActivity, boolean checked) {
        this.tradeSettingActivity = tradeSettingActivity;
        this.checked = checked;
    }

    @Override
    public void onReqFailed(int errCode, String msg) {

        tradeSettingActivity.itemDoubleCheck.getSwitch().setEnabled(true);
    }

    @Override
    public void onReqSuccess(Object result) {
        tradeSettingActivity.itemDoubleCheck.getSwitch().setEnabled(true);
        AccountHelper.setTradeDoubleCheck(checked);

    }
}
