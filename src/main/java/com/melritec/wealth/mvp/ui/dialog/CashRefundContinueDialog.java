package com.melritec.wealth.mvp.ui.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.melritec.common.global.entity.CurrencyExchangeMix;
import com.melritec.common.router.RouteTable;
import com.melritec.wealth.R;

/**
 * The repay of a currency's shortfall from the money-market funds (the service keeps idle cash there):
 * with a fund's estimate, continuing opens that fund's redemption for the amount (/fund/manual/redemption);
 * without one, the money-market funds (/fortune/currency_fund). The account type and the two flags the callers
 * pass (no estimate; false) change nothing here.
 */
public class CashRefundContinueDialog {
    private final Context context;
    private final String currency;
    private final String amount;
    private final CurrencyExchangeMix fund;

    public CashRefundContinueDialog(Context context, String currency, String amount, String accountType, CurrencyExchangeMix fund,
                                    boolean noEstimate, boolean unused) {
        this.context = context;
        this.currency = currency;
        this.amount = amount;
        this.fund = fund;
    }

    public AlertDialog Build() {
        String message = fund == null ? context.getString(R.string.wealth_repay_mmf_tip, currency, amount)
                : context.getString(R.string.wealth_repay_sell_fund, fund.getFromAmount(), fund.getFromCurrency(), fund.getToAmount(), currency, amount);
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.wealth_repay_title, currency))
                .setMessage(message)
                .setNegativeButton(R.string.comm_cancel, null)
                .setPositiveButton(R.string.wealth_repay_continue, (d, which) -> {
                    if (fund == null) {
                        RouteTable.instance.showCurrencyFund().navigate();
                    } else {
                        // the estimate's key is "mmf:" and the fund's counter id (WealthUtils.checkRefund)
                        RouteTable.instance.showFundManualRedemption(fund.getFromCurrency(), fund.getKey().substring(4), fund.getFromAmount()).navigate();
                    }
                })
                .create();
    }
}
