/*
 * Checks the wealth tab's portfolio card for one member: its figures after a buy of 10 AAPL, the
 * eye that masks amounts, the cash page behind the total, and the currency drop-down. Each test
 * hosts the tab in a bare activity and waits in AppDriver's idling loop until the views show the
 * data. The AAPL quiet flag is set before each test and cleared after it, and text reads a
 * TextView of the tab by id.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.AmountFormatter;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The wealth tab's portfolio card: the account's figures, the hide-amounts eye, and its cash entry (the cash by currency). */
@RunWith(RobolectricTestRunner.class)
public class WealthPortfolioCardTest {
    private Accounts.Member member;

    @Before
    public void signIn() throws InterruptedException {
        member = WatchListManagerServiceTest.login("13800000352");
        TestMember.loadAccounts();
        Market.get("ST/US/AAPL").quiet = true; // the ticker would move the held AAPL between the card's total and the check's
    }

    @After
    public void tradedAgain() {
        // Clears the flag again so tests that run later find AAPL moving.
        Market.get("ST/US/AAPL").quiet = false;
    }

    @Test
    public void theCardShowsTheAccountAndOpensItsCash() throws Exception {
        AppDriver app = new AppDriver();
        // Bought before the tab is created, so the card's first figures include the hold.
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "MO", null, 10);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for a total that starts with a non-zero digit and has two decimals; "0.00" would
        // keep waiting.
        app.awaitWhileIdling(() -> text(tab, R.id.wealth_card_y).matches("[1-9][0-9,]*\\.\\d\\d"));
        assertTrue(text(tab, R.id.wealth_card_r).matches("[1-9][0-9,]*\\.\\d\\d"));
        assertEquals("(USD)", text(tab, R.id.wealth_card_s));
        // the market value, its cents apart; the eye hides it
        assertTrue(text(tab, R.id.wealth_card_f2).matches("\\.\\d\\d"));
        // The eye toggles: the first click masks the cents as "****" and the second shows them
        // again.
        tab.requireView().findViewById(R.id.wealth_card_j).performClick();
        assertEquals("****", text(tab, R.id.wealth_card_f2));
        tab.requireView().findViewById(R.id.wealth_card_j).performClick();
        assertTrue(text(tab, R.id.wealth_card_f2).matches("\\.\\d\\d"));

        // the total assets open the cash of each currency
        app.idle(Duration.ofSeconds(1));
        // The one-second idle before this tap keeps it apart from the earlier taps. follow returns
        // the activity the tap launched.
        tab.requireView().findViewById(R.id.wealth_card_r).performClick();
        Activity cash = app.follow();
        // The whole text list is the failure message, so a miss shows what the cash page
        // displayed.
        assertTrue(AppDriver.texts(cash).toString(), AppDriver.texts(cash).containsAll(java.util.List.of("HKD", "500,000.00")));
    }

    @Test
    public void theCardsCurrencyDropDownHasThePortfolioRenderedInTheChosenCurrency() throws Exception {
        AppDriver app = new AppDriver();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits for the USD default and a total, so the later switch to HKD can be seen changing
        // both.
        app.awaitWhileIdling(() -> "(USD)".equals(text(tab, R.id.wealth_card_s)) && !text(tab, R.id.wealth_card_r).isEmpty());
        app.idle(Duration.ofSeconds(1));
        tab.requireView().findViewById(R.id.wealth_card_s).performClick();
        // The drop-down is taken as the latest popup window, and every child of its content is
        // read as a TextView labelled with a currency code.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup currencies = (ViewGroup) menu.getContentView();
        for (int i = 0; i < currencies.getChildCount(); i++) {
            if ("HKD".equals(((TextView) currencies.getChildAt(i)).getText().toString())) {
                currencies.getChildAt(i).performClick();
            }
        }
        // the engine renders the portfolio in HKD; the card shows its total
        String total = AmountFormatter.formatAmount(Trading.portfolio(Trading.account(member), "HKD").getJSONObject("overview").getString("total_fortune"));
        // The expected total is the backend's HKD portfolio figure formatted by AmountFormatter,
        // computed once. The card's label and total must both change to match it.
        app.awaitWhileIdling(() -> "(HKD)".equals(text(tab, R.id.wealth_card_s)) && total.equals(text(tab, R.id.wealth_card_r)));
        ((AccountService) RouteTable.instance.getAccountService().navigate().get()).setCurrency("");
    }

    /**
     * Reads the view again on each call, so polling sees new text; a view that is not a TextView
     * throws ClassCastException.
     */
    private static String text(Fragment tab, int id) {
        return ((TextView) tab.requireView().findViewById(id)).getText().toString();
    }
}
