package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.router.RouteTable;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The main screen's wealth tab for an opened account: the fund overview with the account's stock and fund totals. */
@RunWith(RobolectricTestRunner.class)
public class FundOverviewTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        member = WatchListManagerServiceTest.login("13800000313");
        TestMember.loadAccounts();
    }

    @Test
    public void theWealthTabShowsTheOpenedAccountsHoldings() throws Exception {
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "MO", null, 10);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the stock account: the bought shares' value, at the stand-in's last price
        app.awaitWhileIdling(() -> text(tab, R.id.tv_sub_stock_market_value).matches("1,[0-9]{3}\\.\\d\\d")
                && text(tab, R.id.tv_sub_stock_market_value).equals(text(tab, R.id.tv_stock_asset)));
        String stocks = text(tab, R.id.tv_sub_stock_market_value);
        assertTrue(stocks, stocks.matches("1,[0-9]{3}\\.\\d\\d"));
        assertEquals(stocks, text(tab, R.id.tv_stock_asset));
        // the cash of every currency, in the view's (USD)
        JSONObject overview = Trading.portfolio(Trading.account(member), "USD").getJSONObject("overview");
        assertEquals(NumberFormatUtils.format(overview.getString("total_cash")), text(tab, R.id.tv_cash_asset));
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.layout_stock_account).getVisibility());
    }

    private static String text(Fragment tab, int id) {
        View view = tab.getView() == null ? null : tab.getView().findViewById(id);
        return view == null ? "--" : ((TextView) view).getText().toString();
    }
}
