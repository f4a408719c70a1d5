package com.melritec.wealth.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melritec.wealth.mvp.ui.fragment.StockHoldOverviewMarketFragment;

/**
 * The page of RouteTable.showWealthChild (/fortune/wealth/child, extras market and tab; not in the
 * first commit): one market's account (all markets for an empty market) in
 * StockHoldOverviewMarketFragment.
 */
public class WealthChildActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String market = getIntent().getStringExtra("market");
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    StockHoldOverviewMarketFragment.Companion.createFragment(market == null ? "" : market, getIntent().getIntExtra("tab", 0))).commit();
        }
    }
}
