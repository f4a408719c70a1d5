package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melritec.common.router.RouteTable;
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

/** The account's holdings (all markets) from the fund overview's stock account: the card's figures and the holds. */
@RunWith(RobolectricTestRunner.class)
public class StockHoldOverviewMarketTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        member = WatchListManagerServiceTest.login("13800000314");
        TestMember.loadAccounts();
    }

    @Test
    public void theStockAccountOpensTheHoldingsOfEveryMarket() throws Exception {
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/TSLA", "Buy", "MO", null, 10);
        Trading.place(Trading.account(member), "ST/HK/700", "Buy", "MO", null, 100);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        app.idle(java.time.Duration.ZERO);
        tab.requireView().findViewById(R.id.tv_stock_title).performClick();

        Activity page = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("Tencent Holdings")));
        assertTrue(AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("Tesla, Inc. 10 ")));
        assertTrue(AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("Tencent Holdings 100 ")));
        assertTrue(AppDriver.texts(page).contains("Market value"));
        String net = ((TextView) page.findViewById(R.id.tv_summary_value)).getText().toString();
        assertTrue(net, net.matches("[0-9,]+\\.\\d\\d"));
        assertEquals("Net assets (USD)", ((TextView) page.findViewById(R.id.tv_summary_title)).getText().toString().trim());
    }
}
