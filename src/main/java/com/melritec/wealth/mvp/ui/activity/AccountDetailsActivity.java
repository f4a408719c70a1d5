/*
 * Builds a plain vertical list in code, with no layout file, holding four rows for the market
 * named in the "market" extra. The rows show available cash, frozen cash, withdrawable cash and
 * debt, each read from WealthDataManager and formatted by AmountFormatter.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.utils.AmountFormatter;
import com.melritec.wealth.R;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

/** One market's account in detail (extra "market"; all markets when empty): its cash, frozen, withdrawable and debt. Not in the first commit. */
public class AccountDetailsActivity extends AppCompatActivity {

    public static void start(Context context, String market) {
        context.startActivity(new Intent(context, AccountDetailsActivity.class).putExtra("market", market));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra gives null when the extra is absent, and that value is passed unchanged
        // to all four queries.
        String market = getIntent().getStringExtra("market");
        WealthDataManager data = WealthDataManager.getInstance();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        // The two cash queries are passed a null currency and take only the market.
        row(list, R.string.wealth_cash_available_title, AmountFormatter.formatAmount(data.getAvailableCash(market, null)));
        row(list, R.string.wealth_frozen_cash_title_full, AmountFormatter.formatAmount(data.getFrozenCash(market, null)));
        row(list, R.string.wealth_withdrawal_amount, AmountFormatter.formatAmount(data.getWithdrawableCash(market)));
        row(list, R.string.wealth_debt_cash, AmountFormatter.formatAmount(data.getDebt(market)));
    }

    private void row(LinearLayout list, int title, String value) {
        TextView row = new TextView(this);
        // Each row is a single TextView holding the title text, two spaces and then the formatted
        // amount.
        row.setText(getString(title) + "  " + value);
        list.addView(row);
    }
}
