package com.melritec.wealth.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.wealth.mvp.ui.adapter.StockHoldFragmentAdapter;
import com.melritec.wealth.mvp.widget.StockHoldSyncAutoHeightScrollViewPager;
import com.melritec.wealth.mvp.widget.WealthPortfolioCardView;
import com.melritec.wealth.service.wealthdata.WealthDataManager;
import com.melritec.common.dataCenter.base.DataCenterBase;

/**
 * The main screen's wealth tab (/wealth/wealthTab, RouteTable.getWealthTab; not in the first
 * commit): the account opening page while nobody is signed in (a sign-out's emptied portfolio
 * shows it) or the member has no opened account, else the portfolio's
 * portfolio card (WealthPortfolioCardView) over the overview (FundOverviewFragment) and under them the holdings pager (StockHoldFragmentAdapter: the
 * Portfolio page, the orders and strategies as the tenant and trade rules allow).
 */
public class WealthTabFragment extends Fragment {

    /** Whether the account opening page is shown (null before the first choice). */
    private Boolean showsOpening;
    private FrameLayout page;
    private StockHoldSyncAutoHeightScrollViewPager pager;
    private StockHoldFragmentAdapter pages;
    private WealthPortfolioCardView card;
    private final DataCenterBase.DataChangeListener cardWatcher = meta -> {
        showPage(RouteTable.instance.getAccountService().navigate().get());
        card.setWealthSummaryData(true);
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NestedScrollView root = new NestedScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        page = new FrameLayout(inflater.getContext());
        page.setId(View.generateViewId());
        card = new WealthPortfolioCardView(inflater.getContext());
        card.setVisibility(View.GONE);
        column.addView(card);
        pager = new StockHoldSyncAutoHeightScrollViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        pager.setVisibility(View.GONE);
        column.addView(page);
        column.addView(pager);
        root.addView(column);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        showPage(accountService);
        // the account list may load after the tab is made, and an account may open later
        WealthDataManager.getInstance().addWatcher(cardWatcher);
        accountService.addAccountItemListener(this, account -> {
            showPage(accountService);
            if (pages != null && pages.updatePages(false)) {
                pages.notifyDataSetChanged();
            }
        });
    }

    /** The account opening page while nobody is signed in or the member has no opened account, else the fund overview. */
    private void showPage(AccountService accountService) {
        boolean opening = !accountService.isLoggedIn() || !accountService.hasTradeAccount();
        if (getView() == null || getChildFragmentManager().isStateSaved() || Boolean.valueOf(opening).equals(showsOpening)) {
            return;
        }
        showsOpening = opening;
        Fragment page = opening ? CreateAccountFragment2.createFragment() : new FundOverviewFragment();
        getChildFragmentManager().beginTransaction().replace(this.page.getId(), page).commit();
        pager.setVisibility(opening ? View.GONE : View.VISIBLE);
        card.setVisibility(opening ? View.GONE : View.VISIBLE);
        card.setWealthSummaryData(true);
        if (!opening && pages == null) {
            pages = new StockHoldFragmentAdapter(getChildFragmentManager());
            pager.setAdapter(pages);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showPage(RouteTable.instance.getAccountService().navigate().get());
        card.updateBanner(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        card.updateBanner(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showsOpening = null;
        pages = null;
        WealthDataManager.getInstance().removeWatcher(cardWatcher);
        RouteTable.instance.getAccountService().navigate().get().removeAccountItemListener(this);
    }
}
