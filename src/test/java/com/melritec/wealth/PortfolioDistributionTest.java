/*
 * Drives the wealth tab fragment, hosted in a bare Robolectric activity, after orders are placed
 * through the backend, and checks its holdings pager by scanning the texts on screen. Before each
 * test the member is logged in and their accounts are loaded; each test then builds its own
 * AppDriver and host. Data reaches the views asynchronously, so every check waits in AppDriver's
 * idling loop. card finds a market's card by walking the view tree through collect, and texts
 * reads only visible text through StockHoldOverviewMarketTest.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.common.router.RouteTable;
import com.melritec.mdtrade.fragment.MyOrderFragment;
import com.melritec.wealth.mvp.ui.adapter.StockHoldFragmentAdapter;
import com.melritec.watchlist.WatchListManagerServiceTest;
import com.melritec.wealth.mvp.widget.StockHoldDistributionOverViewView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The wealth tab's holdings pager: its Portfolio page, the fund distribution, a card a market and the market's holds under it, then the funds' card. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioDistributionTest {
    private Accounts.Member member;

    @Before
    public void signIn() throws InterruptedException {
        // Both tests pass this member to Trading.account, so the orders land in the account the
        // tab renders.
        member = WatchListManagerServiceTest.login("13800000351");
        TestMember.loadAccounts();
    }

    @Test
    public void theHoldingsPagerShowsEachMarketsCardAndItsHolds() throws Exception {
        AppDriver app = new AppDriver();
        // Orders go in before the tab is created, so the tab's first load already holds both
        // markets. These are market orders with no price, for 10 and 100 shares.
        Trading.place(Trading.account(member), "ST/US/TSLA", "Buy", "MO", null, 10);
        Trading.place(Trading.account(member), "ST/HK/700", "Buy", "MO", null, 100);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        // commitNow attaches the fragment at once, so requireView can be called on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Waits until both holds' names are visible, which means the data has arrived and the rows
        // are bound.
        app.awaitWhileIdling(() -> texts(tab.requireView()).containsAll(List.of("Tesla, Inc.", "Tencent Holdings")));

        // a card a market, with its market value; the market's holds' rows under it
        StockHoldDistributionOverViewView us = card(tab, "US");
        String value = ((TextView) us.findViewById(R.id.tv_market_value)).getText().toString();
        // The value must start with a non-zero digit and end in two decimals. For example,
        // "2,517.50" passes, but "0.00" fails, so an empty market value fails the test.
        assertTrue(value, value.matches("[1-9][0-9,]*\\.\\d\\d"));
        assertTrue(texts(tab.requireView()).contains("TSLA"));

        // the card's arrow folds the market's rows away; the other market's stay (taps are 1 s apart at least)
        app.idle(java.time.Duration.ofSeconds(1));
        us.findViewById(R.id.iv_arrow).performClick();
        app.awaitWhileIdling(() -> !texts(tab.requireView()).contains("Tesla, Inc."));
        assertTrue(texts(tab.requireView()).contains("Tencent Holdings"));
        app.idle(java.time.Duration.ofSeconds(1));
        // The card is looked up again by name instead of reusing us, so the click reaches
        // whichever card shows the US market now.
        card(tab, "US").findViewById(R.id.iv_arrow).performClick();
        // Unfolding must bring the rows back.
        app.awaitWhileIdling(() -> texts(tab.requireView()).contains("Tesla, Inc."));

        // the funds' card: the member's funds under their total; its arrow folds them away
        assertTrue(texts(tab.requireView()).contains("Melritec Global Bond Fund(USD)"));
        View funds = tab.requireView().findViewById(R.id.wealth_tv_ut_total_value);
        assertTrue(((TextView) funds).getText().toString().matches("[1-9][0-9,]*\\.\\d\\d"));
        app.idle(java.time.Duration.ofSeconds(1));
        ((View) funds.getParent()).findViewById(R.id.iv_arrow).performClick();
        app.awaitWhileIdling(() -> !texts(tab.requireView()).contains("Melritec Global Bond Fund(USD)"));
    }

    /** With the tenant's order switch on, the pager's Order page lists the member's orders of the day. */
    @Test
    @SuppressWarnings("unchecked")
    public void theOrderPageListsTheDaysOrders() throws Exception {
        // The override is written with commit, which is synchronous, before the tab is built, so
        // the tab reads the order switch as on.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("ui_order", true).commit();
        AppDriver app = new AppDriver();
        // A limit order at 1.00 for 3 shares. The check below matches it by counter id alone.
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 3);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The pager is found by position: child 2 of the first child of the tab's root. Reordering
        // that layout breaks the lookup.
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) tab.requireView()).getChildAt(0)).getChildAt(2); // under the card and the overview
        StockHoldFragmentAdapter pages = (StockHoldFragmentAdapter) pager.getAdapter();
        // Both the pages and their order are asserted, so index 1 below is the Order page.
        assertEquals(List.of(StockHoldFragmentAdapter.Portfolio, StockHoldFragmentAdapter.Order), pages.getPages());

        pager.setCurrentItem(1);
        // Waits for a resumed MyOrderFragment among the tab's children whose list contains an AAPL
        // row. The casts assume the fragment's root view is a RecyclerView with a BaseQuickAdapter
        // of OrderCompose, and the unchecked generic cast is why the method suppresses warnings.
        app.awaitWhileIdling(() -> tab.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyOrderFragment && f.isResumed()
                && ((BaseQuickAdapter<OrderCompose, ?>) ((RecyclerView) f.requireView()).getAdapter()).getData().stream()
                .anyMatch(row -> "ST/US/AAPL".equals(row.getCounterId()))));
    }

    /** The card of the market (its name as QuoteCenterUtils gives it). */
    private static StockHoldDistributionOverViewView card(Fragment tab, String market) {
        // Cards are gathered in tree order, and the first one whose tv_market text equals the
        // market's display name is returned.
        List<View> cards = new ArrayList<>();
        collect(tab.requireView(), cards);
        String name = com.melritec.common.quoteCenter.QuoteCenterUtils.getMarketName(market);
        for (View card : cards) {
            if (name.equals(((TextView) card.findViewById(R.id.tv_market)).getText().toString())) {
                return (StockHoldDistributionOverViewView) card;
            }
        }
        // No card with that name fails the test at once instead of returning null.
        throw new AssertionError("no card of " + market);
    }

    /**
     * Depth-first walk. It does not descend into a matched card, so a card nested inside another
     * card is never collected.
     */
    private static void collect(View view, List<View> out) {
        if (view instanceof StockHoldDistributionOverViewView) {
            out.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Hidden views and their children are skipped, so folded rows drop out of the result.
     */
    private static List<String> texts(View view) {
        return StockHoldOverviewMarketTest.texts(view);
    }
}
