package com.melritec.wealth.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.base.FBaseActivity;
import com.melritec.common.dataCenter.base.DataCenterBase;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.wealth.R;
import com.melritec.wealth.mvp.ui.adapter.CashBalanceAdapter;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

import java.util.ArrayList;

/**
 * The account's cash by currency (the portfolio's cash balances, CashBalanceAdapter's rows: the cash, and
 * unfolded its figures; a currency short of cash is repaid from the others). Not in the first commit.
 */
public class CashHoldOverViewActivity extends FBaseActivity<BasePresenter> {
    private CashBalanceAdapter adapter;
    private final DataCenterBase.DataChangeListener watcher = meta -> adapter.setData();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CashHoldOverViewActivity.class));
    }

    /** debt: opened from the card's debt (the same balances, the repay buttons lit up once). */
    public static void start(Context context, boolean debt) {
        context.startActivity(new Intent(context, CashHoldOverViewActivity.class).putExtra("debt", debt));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_activity_cash_hold_overview;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        setTitle(R.string.wealth_cash_page_title);
        adapter = new CashBalanceAdapter(new ArrayList<>());
        adapter.setShowRepayAnim(getIntent().getBooleanExtra("debt", false));
        RecyclerView list = findViewById(R.id.rv_cash_balance);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setData();
        WealthDataManager.getInstance().addWatcher(watcher);
        // the engine mounts the portfolio with its cash details while the page is open (and renders it again)
        WealthDataManager.getInstance().getDataSource().enableCashInfo(true);
    }

    @Override
    protected void onDestroy() {
        WealthDataManager.getInstance().getDataSource().enableCashInfo(false);
        WealthDataManager.getInstance().removeWatcher(watcher);
        super.onDestroy();
    }
}
