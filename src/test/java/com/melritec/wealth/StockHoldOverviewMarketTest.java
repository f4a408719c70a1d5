package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melritec.common.router.RouteTable;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The account's holdings (all markets) from the fund overview's stock account: the card's figures and the holds, with their quotes pushed. */
@RunWith(RobolectricTestRunner.class)
public class StockHoldOverviewMarketTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        backend.Backend.start();
        com.melritec.common.ws.QuoteSocketTestKt.connectQuoteSocket();
        member = WatchListManagerServiceTest.login("13800000314");
        TestMember.loadAccounts();
    }

    @After
    public void closeQuoteSocket() {
        WSQuoteManager.getInstance().closeConnect();
        shadowOf(Looper.getMainLooper()).idle();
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

        // the holds' quotes are subscribed: a trade's push shows as the last price, and the engine's data center renders
        // the portfolio again at the pushed price (it renders the same accounts at most once in 3 s, so the trades go on)
        String pushed = "Tesla, Inc. 10 2,517.50 (last 251.75)";
        for (int i = 0; i < 80 && !AppDriver.texts(page).contains(pushed); i++) {
            Market.trade(Market.get("ST/US/TSLA"), new BigDecimal("251.75"), 10);
            app.idle(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertTrue(AppDriver.texts(page).toString(), AppDriver.texts(page).contains(pushed));
    }
}
