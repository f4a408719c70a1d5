/*
 * Builds a scrollable list in code and fills it once from the exchange records request for the
 * "currency" extra. It adds one text row per record, or a single empty-state row.
 */
package com.melritec.wealth.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.common.global.entity.CurrencyExchangeBean;
import com.melritec.wealth.R;

import java.util.List;

import api.ApiClient;
import callback.RequestCallback2;

/** The member's currency exchanges into or out of one currency (/v1/wealth/currency/exchange/records), the latest first. */
public class CurrencyExchangeRecordActivity extends AppCompatActivity {

    /** fromCash: opened from the cash page's row (its exchanges in progress); the list is the same. */
    public static void startActivity(Activity activity, boolean fromCash, String currency) {
        // Only the currency is put into the intent, so the opened page receives no other argument.
        activity.startActivity(new Intent(activity, CurrencyExchangeRecordActivity.class).putExtra("currency", currency));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.wealth_exchange_records);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        ApiClient.api.getExchangeRecords(getIntent().getStringExtra("currency")).bindLifecycle(this).enqueue(new RequestCallback2<List<CurrencyExchangeBean>>() {
            @Override
            public void onReqSuccess(List<CurrencyExchangeBean> records) {
                // A null or empty reply adds a single row with the empty-records text and nothing
                // else.
                if (records == null || records.isEmpty()) {
                    addRow(list, getString(R.string.wealth_exchange_records_empty));
                    return;
                }
                for (CurrencyExchangeBean r : records) {
                    // Each record uses the same wealth_exchange_done text the exchange page shows
                    // after an exchange, filled with from amount, from currency, to amount and to
                    // currency. Rows appear in the order the list arrives.
                    addRow(list, getString(R.string.wealth_exchange_done, r.getFrom_amount(), r.getFrom_currency(), r.getTo_amount(), r.getTo_currency()));
                }
            }
        });
    }

    /**
     * Each call appends one TextView to the end of the list.
     */
    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        list.addView(row);
    }
}
