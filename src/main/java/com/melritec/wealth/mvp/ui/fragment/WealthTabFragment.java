package com.melritec.wealth.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

/**
 * The main screen's wealth tab (/wealth/wealthTab, RouteTable.getWealthTab; not in the first
 * commit): the account opening page while the member has no opened account, else the portfolio's
 * overview (FundOverviewFragment).
 */
public class WealthTabFragment extends Fragment {

    /** Whether the account opening page is shown (null before the first choice). */
    private Boolean showsOpening;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        showPage(accountService);
        // the account list may load after the tab is made, and an account may open later
        accountService.addAccountItemListener(this, account -> showPage(accountService));
    }

    /** The account opening page while the member has no opened account, else the fund overview. */
    private void showPage(AccountService accountService) {
        boolean opening = !accountService.hasTradeAccount();
        if (getView() == null || getChildFragmentManager().isStateSaved() || Boolean.valueOf(opening).equals(showsOpening)) {
            return;
        }
        showsOpening = opening;
        Fragment page = opening ? CreateAccountFragment2.createFragment() : new FundOverviewFragment();
        getChildFragmentManager().beginTransaction().replace(getView().getId(), page).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        showsOpening = null;
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).removeAccountItemListener(this);
    }
}
