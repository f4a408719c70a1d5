package com.melritec.wealth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.global.entity.CashBalance;
import com.melritec.common.global.entity.PortfolioView;
import com.melritec.common.utils.AmountFormatter;
import com.melritec.wealth.R;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

/** The account's cash by currency (the portfolio's cash balances): the balance and what can be withdrawn. Not in the first commit. */
public class CashHoldOverViewActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CashHoldOverViewActivity.class));
    }

    /** debt: opened from the card's debt (the same balances). */
    public static void start(Context context, boolean debt) {
        context.startActivity(new Intent(context, CashHoldOverViewActivity.class).putExtra("debt", debt));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        PortfolioView portfolio = WealthDataManager.getInstance().getPortfolio();
        if (portfolio == null || portfolio.cash_balance == null) {
            return;
        }
        for (CashBalance cash : portfolio.cash_balance) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.wealth_cash_balance_row, cash.currency,
                    AmountFormatter.formatAmount(cash.balance), AmountFormatter.formatAmount(cash.withdraw_cash)));
            list.addView(row);
        }
    }
}
