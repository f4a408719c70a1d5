/*
 * Builds a repay confirmation for one source currency's cash and, on confirm, runs the exchange.
 * exchange is static and package-visible so that CurrencyRepayDialog can send the same request for
 * the source the member picks.
 */
package com.melritec.wealth.mvp.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.common.global.entity.CurrencyExchangeMix;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.wealth.R;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

import api.ApiClient;
import callback.RequestCallback2;

/**
 * The repay of a currency's shortfall from one other currency's cash (the cash page's repay): what the
 * exchange takes and gives at what rate; confirming exchanges it.
 */
public class CashRefundDialog {
    private final Context context;
    private final String currency;
    private final String amount;
    /**
     * The estimate for the one source: its from-side amount and currency, its to-side amount and
     * its rate. The exchange itself sends only the from currency, the to currency and the from
     * amount.
     */
    private final CurrencyExchangeMix mix;

    public CashRefundDialog(Context context, String currency, String amount, CurrencyExchangeMix mix) {
        this.context = context;
        this.currency = currency;
        this.amount = amount;
        this.mix = mix;
    }

    /**
     * The message arguments go in this order: amount taken, source currency, amount given, short
     * currency, rate, shortfall. Cancel only closes the dialog.
     */
    public AlertDialog Build() {
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.wealth_repay_title, currency))
                .setMessage(context.getString(R.string.wealth_repay_exchange, mix.getFromAmount(), mix.getFromCurrency(),
                        mix.getToAmount(), currency, mix.getRate(), amount))
                .setNegativeButton(R.string.comm_cancel, null)
                .setPositiveButton(R.string.wealth_repay, (d, which) -> exchange(context, mix))
                .create();
    }

    /** Exchanges the source's amount into the short currency (/v1/wealth/currency/exchange), then has the portfolio rendered again. */
    static void exchange(Context context, CurrencyExchangeMix mix) {
        ApiClient.api.exchangeCurrency(mix.getFromCurrency(), mix.getToCurrency(), mix.getFromAmount()).enqueue(new RequestCallback2<CurrencyExchangeBean>() {
            @Override
            public void onReqSuccess(CurrencyExchangeBean done) {
                // The portfolio reload starts first. The toast then shows the amounts and
                // currencies from the server's reply, not the estimate's.
                WealthDataManager.getInstance().refreshUtData();
                ToastUtils2.showToast(context.getString(R.string.wealth_exchange_done, done.getFrom_amount(), done.getFrom_currency(),
                        done.getTo_amount(), done.getTo_currency()));
            }

            @Override
            public void onReqFailed(int code, String message) {
                // On failure nothing is refreshed, and the server's message is toasted as it
                // comes.
                ToastUtils2.showToast(message);
            }
        });
    }
}
