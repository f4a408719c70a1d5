package com.melritec.market.mvp.ui.utils;

import com.melritec.common.manager.TenantConfigManager;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout;

import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;
import db.PreferenceKeys;

/** The stock detail page's templates and tabs. */
public final class MarketPageUtils {
    private static final String TAB_ORDER_KEY = "quote_tab_order";

    private MarketPageUtils() {
    }

    /** Whether the server named a page template (tpl) for the counter; 0 is none. */
    public static boolean isTplValid(int tpl) {
        return tpl > 0;
    }

    /**
     * The tab keys of a page template, in their default order (a new list the caller may reorder):
     * an option (tpl 20, or a page opened from an option) has the quote only; a warrant (tpl 31 to
     * 33) quote and overview; a stock (1) quote, overview, financials and profile; an IPO's first
     * day (12) quote, IPO and overview; any other template the quote only. The overview is left
     * out where the tenant has it off.
     */
    public static List<String> getTabs(int tpl, boolean fromOption, boolean isWarrant) {
        List<String> tabs = new ArrayList<>();
        tabs.add("quote");
        if (fromOption || tpl == 20) {
            return tabs;
        }
        boolean overview = TenantConfigManager.getInstance().isOverviewEnabled(tpl);
        if (isWarrant || tpl == 31 || tpl == 32 || tpl == 33) {
            if (overview) {
                tabs.add("overview");
            }
        } else if (tpl == 1) {
            if (overview) {
                tabs.add("overview");
            }
            tabs.add("finance");
            tabs.add("wiki");
        } else if (tpl == 12) {
            tabs.add("ipo");
            if (overview) {
                tabs.add("overview");
            }
        }
        return tabs;
    }

    /** The tabs' items, titled by key. */
    public static List<StockDetailTabLayout.TabItem> toTabItems(List<String> tabs) {
        List<StockDetailTabLayout.TabItem> items = new ArrayList<>();
        if (tabs != null) {
            for (String tab : tabs) {
                items.add(new StockDetailTabLayout.TabItem(tab, AppContextHolder.getContext().getString(titleOf(tab)), tab));
            }
        }
        return items;
    }

    private static int titleOf(String tab) {
        switch (tab) {
            case "overview":
                return R.string.stock_detail_tab_overview;
            case "finance":
                return R.string.stock_detail_tab_finance;
            case "wiki":
                return R.string.stock_detail_tab_wiki;
            case "ipo":
                return R.string.stock_detail_tab_ipo;
            case "industry":
                return R.string.stock_detail_tab_industry;
            default:
                return R.string.stock_detail_tab_quote;
        }
    }

    /** The member's choice of the page's first tab: 1 quote, 2 overview, 0 not chosen. */
    public static int getTabOrder() {
        return PreferenceKeys.getIntByKey(TAB_ORDER_KEY);
    }

    public static void setTabOrder(int tabOrder) {
        PreferenceKeys.putIntByKey(TAB_ORDER_KEY, tabOrder);
    }

    /** The page name a tab's views are tracked under; empty for a tab that is not tracked. */
    public static String getTrackTabName(String tab) {
        if (tab == null) {
            return "";
        }
        switch (tab) {
            case "quote":
            case "overview":
            case "finance":
            case "wiki":
            case "ipo":
                return "stock_detail_" + tab;
            default:
                return "";
        }
    }
}
