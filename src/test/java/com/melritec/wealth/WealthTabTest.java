package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.wealth.mvp.ui.fragment.CreateAccountFragment2;
import com.melritec.wealth.mvp.ui.fragment.FundOverviewFragment;
import com.melritec.wealth.mvp.ui.fragment.WealthTabFragment;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.wealth.service.wealthdata.WealthDataManager;
import com.melritec.wealth.service.wealthdata.WealthDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import backend.Backend;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.MainTabs;
import global.longbridge.app.android.MainTabLayout;
import global.longbridge.android.TestMember;

/** The main screen's wealth tab (tapped in its tab bar) for a member whose account application is under review, then opened. */
@RunWith(RobolectricTestRunner.class)
public class WealthTabTest {

    private Trading.Account account;

    @Before
    public void signIn() throws InterruptedException {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000341").getToken()));
        account.opened = false;
        account.state = 6;
        reloadAccounts();
    }

    private static void reloadAccounts() throws InterruptedException {
        AccountService accounts = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        boolean[] loaded = {false};
        accounts.refreshAccount(item -> loaded[0] = true);
        AppDriver.await(() -> loaded[0]);
    }

    @Test
    public void aSubmittedApplicationShowsItsStateOnTheWealthTabUntilTheAccountOpens() throws InterruptedException {
        // the member taps the main screen's portfolio tab
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainTabLayout tabs = main.findViewById(global.longbridge.android.R.id.main_tab_layout);
        tabs.getTab(MainTabs.indexOfTab("portfolio")).getContainer().performClick();
        app.follow();
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WealthTabFragment).findFirst().orElseThrow();

        View page = tab.requireView();
        assertEquals("Application submitted", ((TextView) page.findViewById(R.id.status_title)).getText().toString());
        assertEquals("Your application is under review.", ((TextView) page.findViewById(R.id.status_subtitle)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.placeholder_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress_view).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.finished_text)).getText().toString().startsWith("Submitted,"));
        assertEquals(View.GONE, page.findViewById(R.id.web_layout).getVisibility());

        // the account opens (and buys shares): the tab shows the fund overview instead
        account.opened = true;
        account.state = 1; // the stand-in's opened account
        Trading.place(account, "ST/US/NVDA", "Buy", "MO", null, 4); // not on the watchlist the main screen subscribes
        reloadAccounts();
        shadowOf(Looper.getMainLooper()).idle();
        // (the holdings pager's pages are the tab's child fragments too)
        assertTrue(tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FundOverviewFragment));
        assertTrue(tab.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CreateAccountFragment2));

        // the overview: the shares' value and the cash, from the portfolio data source the main screen started on resume
        JSONObject usd = Trading.portfolio(account, "USD").getJSONObject("overview");
        WealthDataSource source = WealthDataManager.getInstance().getDataSource();
        app.awaitWhileIdling(() -> source.getStockHold("US", true, true).size() == 1
                && NumberFormatUtils.format(usd.getString("total_cash")).equals(text(page, R.id.tv_cash_asset))
                && text(page, R.id.tv_sub_stock_market_value).matches("1,[0-9]{3}\\.\\d\\d"));
        assertEquals(text(page, R.id.tv_sub_stock_market_value), text(page, R.id.tv_stock_asset));
        // the total assets are the market value beside them (funds too) and the cash
        assertEquals(NumberFormatUtils.format(new java.math.BigDecimal(text(page, R.id.tv_total_market_value).replace(",", ""))
                .add(new java.math.BigDecimal(text(page, R.id.tv_cash_asset).replace(",", "")))), text(page, R.id.tv_header_total));

        // the held counter's quotes are subscribed on the connection the tab found open: a trade moves its row (value,
        // quantity, price, P/L) and the stock market value to 4 x the price, less the cost paid
        Market.Security nvda = Market.get("ST/US/NVDA");
        nvda.quiet = true; // the ticker would walk the subscribed counter
        java.math.BigDecimal last = nvda.last;
        try {
            app.awaitWhileIdling(() -> Backend.get().hub().hasSubscribers("quote.ST/US/NVDA"));
            Market.trade(nvda, new java.math.BigDecimal("500.00"), 1);
            String pl = NumberFormatUtils.withSign(NumberFormatUtils.format(new java.math.BigDecimal("2000").subtract(account.costs.get("ST/US/NVDA"))));
            app.awaitWhileIdling(() -> java.util.Collections.indexOfSubList(StockHoldOverviewMarketTest.texts(page), java.util.List.of("2,000.00", "4", "500.00", pl)) >= 0);
            assertEquals("2,000.00", text(page, R.id.tv_sub_stock_market_value));
        } finally {
            Market.trade(nvda, last, 1);
            nvda.quiet = false;
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
