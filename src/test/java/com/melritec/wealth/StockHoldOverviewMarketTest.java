package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2;

import com.melritec.common.router.RouteTable;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.wealth.mvp.widget.StockHoldItemView;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The account's holdings (all markets) from the fund overview's stock account: the card's figures and the holds' rows (StockHoldAdapter), with their quotes pushed. */
@RunWith(RobolectricTestRunner.class)
public class StockHoldOverviewMarketTest {
    private Accounts.Member member;

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        backend.Backend.start();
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
        app.awaitWhileIdling(() -> AppDriver.texts(page).contains("Tencent Holdings"));
        StockHoldItemView tesla = row(page, "Tesla, Inc.");
        assertTrue(texts(tesla).containsAll(List.of("TSLA", "10")));
        assertTrue(texts(row(page, "Tencent Holdings")).containsAll(List.of("700", "100")));
        assertTrue(AppDriver.texts(page).contains("Market value"));
        String net = ((TextView) page.findViewById(R.id.tv_summary_value)).getText().toString();
        assertTrue(net, net.matches("[0-9,]+\\.\\d\\d"));
        assertEquals("Net assets (USD)", ((TextView) page.findViewById(R.id.tv_summary_title)).getText().toString().trim());

        // the holds' quotes are subscribed: a trade's push shows as the row's last price, and the engine's data center
        // renders the portfolio again at the pushed price (it renders the same accounts at most once in 3 s, so the trades
        // go on): the market value and today's P/L follow
        BigDecimal prevClose = Market.get("ST/US/TSLA").prevClose;
        String todayPl = "+" + new java.text.DecimalFormat("#,##0.00").format(new BigDecimal("251.75").subtract(prevClose).multiply(BigDecimal.TEN));
        for (int i = 0; i < 80 && !(texts(row(page, "Tesla, Inc.")).containsAll(List.of("2,517.50", "251.75", todayPl))); i++) {
            Market.trade(Market.get("ST/US/TSLA"), new BigDecimal("251.75"), 10);
            app.idle(Duration.ofMillis(200));
            Thread.sleep(100);
        }
        assertTrue(texts(row(page, "Tesla, Inc.")).toString(), texts(row(page, "Tesla, Inc.")).containsAll(List.of("2,517.50", "251.75", todayPl)));

        // at most one row's shortcut bar is open: opening Tencent's closes Tesla's
        openShortcutBar(app, page, "Tesla, Inc.");
        openShortcutBar(app, page, "Tencent Holdings");
        app.awaitWhileIdling(() -> shortcutBar(page, "Tesla, Inc.") == 0);
        assertEquals(1, shortcutBar(page, "Tencent Holdings"));

        // the trading floor opens the order ticket with no security picked yet
        page.findViewById(R.id.tv_trading_floor).performClick();
        assertTrue(app.follow() instanceof com.melritec.mdtrade.activity.DealStockActivity);
    }

    /** The page's second tab lists the day's orders. */
    @Test
    public void theTodayTabListsTheDaysOrders() throws Exception {
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 7);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        app.idle(java.time.Duration.ZERO);
        tab.requireView().findViewById(R.id.tv_stock_title).performClick();
        Activity page = app.follow();
        ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.inner_viewpager)).setCurrentItem(1);
        app.awaitWhileIdling(() -> AppDriver.texts(page).stream().anyMatch(t -> t.startsWith("Apple Inc. 7")));
    }

    @Test
    public void aRowsShortcutBarBuysThroughTheStockPicker() throws Exception {
        // markets open to buying in this install (the debug override of the tenant config)
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("support_markets_buy", true).putBoolean("market_cn", true).commit();
        member = WatchListManagerServiceTest.login("13800000316");
        TestMember.unlockTrade();
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        Trading.place(Trading.account(member), "ST/US/TSLA", "Buy", "MO", null, 10);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = (Fragment) RouteTable.instance.getWealthTab().navigate().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        app.idle(Duration.ZERO);
        tab.requireView().findViewById(R.id.tv_stock_title).performClick();
        Activity page = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(page).contains("Tesla, Inc."));

        // a tap on the row's figures opens its shortcut bar; its buy opens the stock picker for the held counter
        app.idle(Duration.ofSeconds(1));
        row(page, "Tesla, Inc.").findViewById(R.id.ll_horizontal_content).performClick();
        View buy = row(page, "Tesla, Inc.").findViewById(R.id.buy_button);
        assertTrue(buy.isShown());
        assertEquals("Add", ((TextView) row(page, "Tesla, Inc.").findViewById(R.id.tv_buy)).getText().toString());
        buy.performClick();
        Fragment holdings = FragmentManager.findFragment(row(page, "Tesla, Inc."));
        app.awaitWhileIdling(() -> holdings.getChildFragmentManager().findFragmentByTag("orderChooseStock") != null);
        DealStockSelectDialogFragment2 picker = (DealStockSelectDialogFragment2) holdings.getChildFragmentManager().findFragmentByTag("orderChooseStock");
        assertEquals("ST/US/TSLA", picker.searchSrc);
        assertTrue(picker.getDialog().isShowing());

        // a stock picked is checked on the server (/v5/orders/tradable) and handed to the bar, which closes
        pick(app, picker, "tesla");
        app.awaitWhileIdling(() -> shortcutBar(page, "Tesla, Inc.") == 0);
        // a China Connect stock this account (not northbound) cannot trade only gets the tip
        openShortcutBar(app, page, "Tesla, Inc.");
        row(page, "Tesla, Inc.").findViewById(R.id.buy_button).performClick();
        app.awaitWhileIdling(() -> holdings.getChildFragmentManager().findFragmentByTag("orderChooseStock") != null
                && holdings.getChildFragmentManager().findFragmentByTag("orderChooseStock").getView() != null);
        pick(app, (DealStockSelectDialogFragment2) holdings.getChildFragmentManager().findFragmentByTag("orderChooseStock"), "moutai");
        FragmentManager pageFragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
        app.awaitWhileIdling(() -> pageFragments.findFragmentByTag("CommonDialog") != null);
        View tip = ((androidx.fragment.app.DialogFragment) pageFragments.findFragmentByTag("CommonDialog")).getDialog().getWindow().getDecorView();
        assertTrue(texts(tip).contains(page.getString(com.melritec.market.R.string.trade_cn_not_trade_tip)));
        assertEquals(1, shortcutBar(page, "Tesla, Inc."));
    }

    /** Searches the picker for the keyword and taps the one stock found. */
    private static void pick(AppDriver app, DealStockSelectDialogFragment2 picker, String keyword) throws InterruptedException {
        ((android.widget.EditText) picker.requireView().findViewById(R.id.search_edit_text)).setText(keyword);
        androidx.recyclerview.widget.RecyclerView found = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) picker.requireView().findViewById(R.id.deal_stock_select_search_result_view)).getChildAt(0);
        app.awaitWhileIdling(() -> found.getAdapter().getItemCount() == 1);
        // a member takes a moment to pick (the row's taps count once in 0.5 s)
        app.idle(Duration.ofSeconds(1));
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        found.getChildAt(0).performClick();
    }

    /** Taps the row's figures until its shortcut bar shows (a rendering of the engine that lands with the tap rebinds the rows; taps are 0.5 s apart at least). */
    static void openShortcutBar(AppDriver app, Activity page, String name) {
        for (int i = 0; i < 10 && shortcutBar(page, name) != 1; i++) {
            app.idle(Duration.ofMillis(600));
            if (shortcutBar(page, name) != 1) {
                row(page, name).findViewById(R.id.ll_horizontal_content).performClick();
                app.idle(Duration.ofMillis(100));
            }
        }
        assertEquals(1, shortcutBar(page, name));
    }

    static int shortcutBar(Activity page, String name) {
        return ((android.view.ViewGroup) row(page, name).findViewById(R.id.ll_shortcut_bar)).getChildCount();
    }

    /** The texts a row shows. */
    static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.isShown() && view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The holdings row of the named hold. */
    static StockHoldItemView row(Activity page, String name) {
        List<View> found = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.get(0); v != null; v = (View) v.getParent()) {
            if (v instanceof StockHoldItemView) {
                return (StockHoldItemView) v;
            }
        }
        throw new AssertionError("no row of " + name);
    }
}
