/*
 * Each test signs in a fixed member, unlocks trade and launches the app. `write` opens a link
 * through `Router`, fills price and quantity and submits, and `submit` also waits until the page
 * finishes. New orders are read from `account.orders` at the index equal to the size before
 * submitting. The `finally` blocks cancel orders that are still open and put the traded price
 * back.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melritec.common.router.Router;
import com.melritec.mdtrade.activity.ConditionOrderActivity;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The condition order page, opened by its links (/condition/trade/order, /condition/trade/ordermodify):
 * an order submitted there reaches the stand-in, and changed there, the stand-in holds the new price.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionOrderTest {

    /**
     * The backend trading account of the signed-in member, whose orders are read directly.
     */
    private Trading.Account account;
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        // Signs in with a fixed number and resolves that member's trading account through the
        // token.
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000831").getToken()));
        TestMember.unlockTrade();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Opens the link, fills price and quantity and submits; the page. */
    private Activity write(String link, String price, String quantity) throws InterruptedException {
        // `Router.open` must report that the link was handled.
        assertTrue(Router.open(link));
        Activity page = app.follow();
        assertTrue(page instanceof ConditionOrderActivity);
        // Waits for the submit button, since the page's content may be built after `follow`
        // returns.
        app.awaitWhileIdling(() -> page.findViewById(R.id.btn_condition_submit) != null);
        ((EditText) page.findViewById(R.id.et_condition_price)).setText(price);
        ((EditText) page.findViewById(R.id.et_condition_quantity)).setText(quantity);
        // Returns without waiting, so each caller chooses what to wait for: the refusal test waits
        // for a toast, and `submit` waits for the page to finish.
        page.findViewById(R.id.btn_condition_submit).performClick();
        return page;
    }

    /** Submits and waits until the page closes (the order was taken). */
    private void submit(String link, String price, String quantity) throws InterruptedException {
        // The method reference binds `isFinishing` to the page that `write` returned.
        app.awaitWhileIdling(write(link, price, quantity)::isFinishing);
    }

    /** An order the stand-in refuses leaves the page open with the refusal's message; nothing is placed. */
    @Test
    public void aRefusedConditionOrderKeepsThePageWithTheReason() throws InterruptedException {
        int before = account.orders.size();
        // Fills 50 for ST/HK/700, which the backend refuses with a message about the lot size.
        Activity page = write("lb://page/condition/trade/order?counter_id=ST/HK/700&stock_name=Tencent&direction=1", "300", "50");
        app.awaitWhileIdling(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("lot size"));
        assertFalse(page.isFinishing());
        // The order count is unchanged, so nothing was placed.
        assertEquals(before, account.orders.size());
    }

    /** Its trigger above the market, the order keeps its type and waits until the price rises to the trigger, then fills. */
    @Test
    public void aConditionOrderWaitsUntilThePriceReachesItsTrigger() throws InterruptedException {
        Market.Security tsla = Market.get("ST/US/TSLA");
        BigDecimal last = tsla.last;
        // The trigger is set 10 above the last price, for example 250 becomes 260.
        BigDecimal trigger = last.add(BigDecimal.TEN);
        int before = account.orders.size();
        submit("lb://page/condition/trade/order?counter_id=ST/US/TSLA&stock_name=Tesla&direction=1", trigger.toPlainString(), "1");
        // The new order is appended, so it sits at the index equal to the earlier size.
        Trading.Order placed = account.orders.get(before);
        try {
            assertEquals("LIT", placed.type);
            assertEquals("New", placed.status);
            // The fill is asserted right after the trade with no waiting, so `Market.trade` fills
            // matching orders before it returns.
            Market.trade(tsla, trigger, 1);
            assertEquals("Filled", placed.status);
        } finally {
            // Trades at the old price to restore the last price, then cancels the order if it is
            // still open.
            Market.trade(tsla, last, 1);
            if (placed.open()) {
                Trading.cancel(placed);
            }
        }
    }

    @Test
    public void aConditionOrderIsSubmittedAndModifiedOnTheStandIn() throws InterruptedException {
        int before = account.orders.size();
        submit("lb://page/condition/trade/order?counter_id=ST/US/TSLA&stock_name=Tesla&direction=1", "1.20", "3");
        assertEquals(before + 1, account.orders.size());
        Trading.Order placed = account.orders.get(before);
        assertEquals("Buy", placed.side);
        assertEquals(3, placed.quantity);
        // Compares with `compareTo` because `BigDecimal.equals` also compares scale, so "1.20" and
        // "1.2" would not be equal.
        assertEquals(0, new BigDecimal("1.20").compareTo(placed.price));

        // The modify link carries the order id and its old price and quantity, and the page then
        // submits 1.25 and 4.
        submit("lb://page/condition/trade/ordermodify?counter_id=ST/US/TSLA&stock_name=Tesla&order_id=" + placed.id
                + "&price=1.20&quantity=3", "1.25", "4");
        // The modification cancels the original and appends the changed order as the last entry.
        Trading.Order changed = account.orders.get(account.orders.size() - 1);
        try {
            assertEquals("Canceled", placed.status);
            assertEquals(4, changed.quantity);
            assertEquals(0, new BigDecimal("1.25").compareTo(changed.price));
        } finally {
            // Cancels every open order of the account, not only those this test placed.
            for (Trading.Order o : account.orders) {
                if (o.open()) {
                    Trading.cancel(o);
                }
            }
        }
    }
}
