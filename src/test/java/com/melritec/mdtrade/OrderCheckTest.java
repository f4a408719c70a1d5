/*
 * Drives the order service's showOrderConfirm with its check flag set, and checks that the order
 * check sheet comes up before anything is sent. Setup signs in, unlocks trade, launches the app
 * and loads accounts. confirmWithCheck then starts a limit buy, waits for the sheet fragment by
 * its tag, and the test presses either its confirm or its cancel button. The service's callback
 * appends each outcome to a shared list. The backend account's order count is read before and
 * after, to show when an order is placed.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.mdtrade.widget.normal.OrderCheckDialog;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * An order confirmed through the order service with the check asked for shows the order check sheet
 * first; it is sent only once the sheet is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckTest {

    /**
     * The backend's record of the signed-in member's account; its orders list is what the tests
     * count and read the newest entry from.
     */
    private Trading.Account account;
    /**
     * Kept as FragmentActivity because the service is handed it to host the sheet, and sheet()
     * looks the fragment up in its support fragment manager.
     */
    private FragmentActivity start;
    /**
     * Each outcome callback appends its success flag here; while it stays empty, the service has
     * not finished the order.
     */
    private final List<Boolean> outcome = new ArrayList<>();

    @Before
    public void signInAndUnlock() throws InterruptedException {
        Login login = TestMember.signIn("13800000804");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        Activity launched = new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        start = (FragmentActivity) launched;
        TestMember.loadAccounts();
    }

    /** Confirms a limit buy with the check sheet and waits for the sheet. */
    private OrderCheckDialog confirmWithCheck(String price, String quantity) throws InterruptedException {
        DealInfoBean deal = new DealInfoBean();
        deal.counterId = "ST/US/TSLA";
        deal.stockName = "Tesla";
        deal.currency = "USD";
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        // A limit (LO) order with action 1 at the given price and quantity; the true right after
        // start is the check flag, where OrderConfirmTest passes false and gets no sheet.
        service.showOrderConfirm(deal.counterId, price, quantity, "LO", 3.0, null, 0, 1, null, deal, null,
                null, null, null, null, false, start, true, null, null, null, false, false,
                (success, order, traceId, code) -> {
                    // Collected rather than asserted inside the callback, so the test thread can
                    // wait on it with await; it returns Unit because the callback is a Kotlin
                    // function type.
                    outcome.add(success);
                    return kotlin.Unit.INSTANCE;
                });
        // Waits for both the fragment and its view, since callers read widgets from getView
        // straight away.
        OrderServiceTest.await(() -> sheet() != null && sheet().getView() != null);
        return sheet();
    }

    private OrderCheckDialog sheet() {
        // Null until the service adds the sheet and again once it is dismissed, which the cancel
        // test waits for.
        return (OrderCheckDialog) start.getSupportFragmentManager().findFragmentByTag("OrderCheckDialog");
    }

    @Test
    public void theCheckSheetShowsTheOrderAndItsConfirmSendsIt() throws InterruptedException {
        // Counted before confirming, so the later comparison shows the open sheet holds the order
        // back.
        int before = account.orders.size();
        OrderCheckDialog sheet = confirmWithCheck("1.50", "2");

        android.view.View view = sheet.getView();
        assertNotNull(view);
        assertEquals("Buy order", ((android.widget.TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.50", ((com.melritec.mdtrade.widget.normal.OrderCheckItemView) view.findViewById(R.id.item_price))
                .getContentTextView().getText().toString());
        assertEquals("nothing is sent before the sheet is confirmed", before, account.orders.size());

        // Confirming is what sends the order; the outcome arrives asynchronously, so the account
        // is read only after the callback has fired.
        view.findViewById(R.id.btn_confirm).performClick();
        OrderServiceTest.await(() -> !outcome.isEmpty());

        assertTrue(outcome.get(0));
        // The newest order is the last in the account's list.
        Trading.Order placed = account.orders.get(account.orders.size() - 1);
        assertEquals("ST/US/TSLA", placed.counterId);
        assertEquals(2, placed.quantity);
        // compareTo instead of equals, since BigDecimal.equals also compares scale and would treat
        // 1.50 and 1.5 as different.
        assertEquals(0, new BigDecimal("1.50").compareTo(placed.price));
    }

    /** Cancelling the sheet ends the order there: nothing reaches the stand-in. */
    @Test
    public void aCancelledCheckSheetSendsNothing() throws InterruptedException {
        int before = account.orders.size();
        OrderCheckDialog sheet = confirmWithCheck("1.50", "2");

        sheet.getView().findViewById(R.id.btn_cancel).performClick();
        // Waiting for the fragment to be gone makes sure the cancel has taken effect before
        // checking that no callback fired and no order was added.
        OrderServiceTest.await(() -> sheet() == null);

        assertTrue(outcome.isEmpty());
        assertEquals(before, account.orders.size());
    }
}
