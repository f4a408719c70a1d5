/*
 * Robolectric tests that launch the app, record trades in the backend market model, open a
 * counter's detail page through the router and wait until those trades appear in the trade panel
 * and on the trades page. Each test taps into the trades fragment, then records a trade repeatedly
 * until one arrives by push. The second test then re-sends an already listed trade as a raw push
 * packet and checks that the trade appears only once. Three recursive view-tree helpers do the
 * checks: shows finds visible text, count counts matching visible TextViews, and text joins all
 * text.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melritec.common.webview.StockDetailRouter;
import com.melritec.common.ws.WSQuoteManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The tick-by-tick trades of a counter, from its detail page: the quote tab's trade panel lists the
 * stand-in's trades (quote socket command 12); a tap opens the trades page, which lists them too,
 * adds a pushed trade (108) and shows the trade statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTradesTest {

    @Before
    public void signIn() {
        // Runs before each test, so every test starts with a signed-in member.
        TestMember.signIn();
    }

    @Test
    public void theTradesPageListsTheCountersTradesAndAPushedOne() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Market.Security nvda = Market.get("ST/US/NVDA");
        // more trades than a page (100) and a screen hold, as the stand-in has after a run's other tests
        for (int i = 0; i < 150; i++) {
            Market.trade(nvda, nvda.last, 100);
        }
        // The price differs from the 150 trades at last, so its text picks out this one trade; if
        // last were 120.00 the search text would be 120.77.
        BigDecimal traded = nvda.last.add(new BigDecimal("0.77"));
        Market.trade(nvda, traded, 31);
        StockDetailRouter.open(nvda.counterId, nvda.name);
        Activity page = app.follow();
        RecyclerView panel = page.findViewById(R.id.rv_transaction);
        // toPlainString keeps the searched text out of exponent notation, which the list would not
        // show.
        app.awaitWhileIdling(() -> shows(panel, traded.toPlainString()));

        page.findViewById(R.id.group_jump).performClick();
        // The fragment tag exists only after the tap. A row is expected to read price, two spaces
        // and volume, for example "  120.77  31".
        app.awaitWhileIdling(() -> ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("transaction") != null
                && shows(page.findViewById(R.id.group_transaction_detail), "  " + traded.toPlainString() + "  31"));

        // a trade on the stand-in is pushed (again until the page's subscription is in)
        View list = page.findViewById(R.id.group_transaction_detail);
        BigDecimal pushed = nvda.last.add(new BigDecimal("1.13"));
        // The check runs before each trade, so the loop stops as soon as the row appears. There
        // are at most 75 tries of about 400 ms each, roughly 30 seconds in all.
        for (int i = 0; i < 75 && !shows(list, "  " + pushed.toPlainString() + "  17"); i++) {
            Market.trade(nvda, pushed, 17);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        // Fails if all 75 tries passed without the pushed row showing.
        assertTrue(shows(list, "  " + pushed.toPlainString() + "  17"));

        // the statistics tab: volume bought / neutral / sold and the total
        com.melritec.common.uiLib.indicate.SwitchIndicator tabs = page.findViewById(R.id.switch_indicator);
        // Selecting index 1 through the listener variant switches the page to the second tab.
        tabs.setCheckIndexWithListener(1);
        View statistics = page.findViewById(R.id.group_transaction_statistics);
        // text joins the TextViews with no separator, so the " / " and the two spaces must come
        // from the views themselves. The total must be a positive integer, for example "1200 / 300
        // / 800  2300".
        app.awaitWhileIdling(() -> statistics.isShown() && text(statistics).matches("[\\d.]+ / [\\d.]+ / [\\d.]+  [1-9]\\d*"));
        WSQuoteManager.getInstance().closeConnect();
    }

    /** A trade the server pushes again, as it may one made between the page's answer and the subscription, is listed once. */
    @Test
    public void aTradePushedAgainIsListedOnce() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Market.Security nvda = Market.get("ST/US/NVDA");
        // Set only for this test; the finally block restores it even when an assertion fails.
        nvda.quiet = true;
        try {
            BigDecimal traded = nvda.last.add(new BigDecimal("0.59"));
            Market.trade(nvda, traded, 29);
            // Keeps the tick just recorded at the traded price so that the same message can be
            // pushed again later.
            Market.Tick tick = nvda.trades.get(nvda.trades.size() - 1);
            StockDetailRouter.open(nvda.counterId, nvda.name);
            Activity page = app.follow();
            app.awaitWhileIdling(() -> shows(page.findViewById(R.id.rv_transaction), traded.toPlainString()));
            page.findViewById(R.id.group_jump).performClick();
            app.awaitWhileIdling(() -> ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("transaction") != null
                    && shows(page.findViewById(R.id.group_transaction_detail), "  " + traded.toPlainString() + "  29"));
            View list = page.findViewById(R.id.group_transaction_detail);
            BigDecimal pushed = traded.add(new BigDecimal("0.21"));
            for (int i = 0; i < 75 && !shows(list, "  " + pushed.toPlainString() + "  19"); i++) {
                Market.trade(nvda, pushed, 19);
                Thread.sleep(200);
                app.idle(Duration.ofMillis(200));
            }

            // Wraps only that earlier tick in a TRADES packet on the counter's quote topic, so the
            // page receives a trade it already lists.
            backend.Backend.get().hub().push("quote." + nvda.counterId, Market.PUSH, com.melritec.quote.proto.PushQuotePacket.newBuilder()
                    .setCmd(Market.TRADES).setBody(lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades.newBuilder()
                            .setCounterId(nvda.counterId).addTrades(tick.message()).build().toByteString()).build().toByteArray());
            BigDecimal next = pushed.add(new BigDecimal("0.21"));
            // A fresh trade pushed after the duplicate; waiting for it gives the duplicate time to
            // be handled before counting.
            Market.trade(nvda, next, 23);
            app.awaitWhileIdling(() -> shows(list, "  " + next.toPlainString() + "  23"));
            // Exactly one visible row with the earlier price and volume means the re-pushed trade
            // was not added twice.
            assertEquals(1, count(list, "  " + traded.toPlainString() + "  29"));
        } finally {
            nvda.quiet = false;
            WSQuoteManager.getInstance().closeConnect();
        }
    }

    /**
     * A TextView counts 1 only if it is shown and contains the text. A ViewGroup sums its
     * children. Any other view yields 0, because the loop condition fails at once.
     */
    private static int count(View view, String text) {
        if (view instanceof TextView) {
            return view.isShown() && ((TextView) view).getText().toString().contains(text) ? 1 : 0;
        }
        int found = 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found += count(((android.view.ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Concatenates in child order with no separator and includes hidden views.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Depth-first search that stops at the first visible match. A matching TextView returns its
     * own visibility without searching further.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
