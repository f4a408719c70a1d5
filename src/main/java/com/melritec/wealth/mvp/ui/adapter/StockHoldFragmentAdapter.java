/*
 * Supplies the pages of the holdings pager as string keys and creates the fragment for each key on
 * demand. updatePages rebuilds the key list from the current account, a tenant feature flag and a
 * trade rule, and reports whether the joined key list changed since the last non-first call.
 * getItem builds fragments, while instantiateItem catches fragments the pager restores, so
 * getHoldFragment returns the portfolio fragment either way. Fragments of type FBaseFragment made
 * for other keys are kept in a map for lookup by key.
 */
package com.melritec.wealth.mvp.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.base.FBaseFragment;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.core.uitls.CollectionUtils;
import com.melritec.wealth.mvp.ui.fragment.OptionHoldFragment;
import com.melritec.wealth.mvp.ui.fragment.PortfolioDistributionFragment;
import com.melritec.wealth.mvp.ui.fragment.SubAccountFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StockHoldFragmentAdapter extends FragmentStatePagerAdapter {

    public static final String Portfolio = "Portfolio";
    public static final String Order = "Order";
    public static final String Strategy = "Strategy";
    public static final String OPTION = "option";
    @Deprecated
    public static final String SUB = "Sub";

    private PortfolioDistributionFragment mStockFragment = null;

    private Fragment mOrderFragment = null;

    /**
     * Order matters: the position passed to getItem indexes this list.
     */
    private List<String> pages;

    /**
     * Concatenated page keys from the previous non-first updatePages call, compared to spot a
     * change.
     */
    private String last;

    private boolean showOptionPage;

    private HashMap<String, FBaseFragment> fragmentHashMap;

    public StockHoldFragmentAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pages = new ArrayList<>();
        last = "";
        fragmentHashMap = new HashMap<>();
        // setOption has not run yet, so the first list starts with Portfolio rather than option.
        updatePages(true);
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it has no fragment for the position, so every call builds
        // a new fragment.
        return getFragmentEnsureExist(position);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    public List<String> getPages() {
        return pages;
    }

    private Fragment getFragmentEnsureExist(int position) {
        Fragment fragment = null;
        // CollectionUtils.get is used for the lookup, and any key not matched below falls to the
        // strategy fragment.
        String page = CollectionUtils.get(pages, position);
        if (Portfolio.equals(page)) {
            mStockFragment = PortfolioDistributionFragment.Companion.createFragment();
            // Portfolio and Order return early, so neither goes into fragmentHashMap.
            return mStockFragment;
        } else if (Order.equals(page)) {
            mOrderFragment = RouteTable.instance.getMyOrderFragment().navigate().get();
            Bundle orderBundle = new Bundle();
            // Arguments set here configure the order list for this pager: all markets, filter
            // shown and opened from wealth.
            orderBundle.putInt("type", 0);
            orderBundle.putString("market", "ALL");
            orderBundle.putBoolean("from_wealth", true);
            orderBundle.putBoolean("show_filter", true);
            mOrderFragment.setArguments(orderBundle);
            return mOrderFragment;
        } else if (SUB.equals(page)) {
            fragment = SubAccountFragment.Companion.createFragment();
        } else if (OPTION.equals(page)) {
            fragment = OptionHoldFragment.Companion.createFragment();
        } else {
            fragment = RouteTable.instance.getOrderStrategyFragment().navigate().get();
        }
        if (fragment != null && fragment instanceof FBaseFragment) {
            fragmentHashMap.put(page, (FBaseFragment) fragment);
        }
        return fragment;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // A restored fragment does not pass through getItem, so the reference is taken here as
        // well.
        Object item = super.instantiateItem(container, position);
        if (item instanceof PortfolioDistributionFragment) {
            mStockFragment = (PortfolioDistributionFragment) item;
        }
        return item;
    }

    public PortfolioDistributionFragment getHoldFragment() {
        return mStockFragment;
    }

    /**
     * Returns this for chaining; takes effect on the next updatePages call.
     */
    public StockHoldFragmentAdapter setOption(boolean showOption) {
        showOptionPage = showOption;
        return this;
    }

    public boolean updatePages(boolean firstCreate) {
        pages.clear();
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        CapitalAccountItem currentAccount = accountService.getCurrentAccount();
        // No pages are added when there is no current account, or when the account is both main
        // and OB.
        if (currentAccount != null && !(currentAccount.isMainAccount() && currentAccount.isOBAccount())) {
            pages.add(showOptionPage ? OPTION : Portfolio);
            if (TenantConfigManager.getInstance().isFeatureEnabled("ui_order")) {
                pages.add(Order);
            }
            if (TradeRules.INSTANCE.isGridTradeEnabled()) {
                pages.add(Strategy);
            }
        }
        // Cleared when the Portfolio page is gone, so getHoldFragment() returns null.
        if (!pages.contains(Portfolio)) {
            mStockFragment = null;
        }
        // The first call returns false and leaves last at "", so the next call returns true
        // whenever any page exists.
        if (!firstCreate) {
            String page = "";
            for (String name : pages) {
                // Keys are joined in order, e.g. Portfolio and Order give "PortfolioOrder", so a
                // reorder also counts as a change.
                page += name;
            }
            boolean isChanged = !page.equals(last);
            last = page;
            return isChanged;
        }
        return false;
    }

    /**
     * Returns null for unknown keys and for Portfolio and Order, which are never stored.
     */
    public FBaseFragment getFragmentFromHashMap(String key) {
        if (fragmentHashMap.containsKey(key)) {
            return fragmentHashMap.get(key);
        }
        return null;
    }

}
