/*
 * Sends limit orders through the order service's showOrderConfirm without the check sheet and
 * checks the result against the backend account. Setup signs in, unlocks trade, launches the app
 * and loads accounts. confirm then builds a minimal deal, calls the service and blocks until the
 * outcome callback fires. One test expects a buy to show up as the account's newest order. The
 * other sells 5 and expects failure, the refusal's code and an unchanged order count.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.DealInfoBean;
import com.melritec.android.mdtrade.export.service.OrderService;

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

/** An order confirmed through the order service passes the trade token check and is placed on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    private Trading.Account account;
    private Activity start;
    /**
     * Each callback adds a two-element array, the success flag at [0] and the code at [1].
     */
    private final List<Object[]> outcome = new ArrayList<>();

    @Before
    public void signInAndUnlock() throws InterruptedException {
        Login login = TestMember.signIn("13800000803");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        start = new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
    }

    /** Confirms a limit order (action 1 buy, 2 sell) as the ticket does and waits for its outcome. */
    private void confirm(String counterId, String price, String quantity, int action) throws InterruptedException {
        DealInfoBean deal = new DealInfoBean();
        deal.counterId = counterId;
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        // The false after the activity means no check sheet, so no click is needed before the
        // callback fires.
        service.showOrderConfirm(counterId, price, quantity, "LO", 3.0, null, 0, action, null, deal, null,
                null, null, null, null, false, (FragmentActivity) start, false, null, null, null, false, false,
                (success, order, traceId, code) -> {
                    outcome.add(new Object[]{success, code});
                    return kotlin.Unit.INSTANCE;
                });
        // Blocks until the first outcome arrives; await fails the test if none comes in time.
        OrderServiceTest.await(() -> !outcome.isEmpty());
    }

    @Test
    public void aConfirmedOrderIsSentToTheStandIn() throws InterruptedException {
        confirm("ST/US/TSLA", "1.50", "2", 1);

        assertTrue((Boolean) outcome.get(0)[0]);
        Trading.Order placed = account.orders.get(account.orders.size() - 1);
        assertEquals("ST/US/TSLA", placed.counterId);
        assertEquals(2, placed.quantity);
        assertEquals(0, new BigDecimal("1.50").compareTo(placed.price));
    }

    /** Selling shares the account does not hold: the order ends with the stand-in's refusal and nothing is placed. */
    @Test
    public void aRefusedOrderEndsWithTheRefusalsCode() throws InterruptedException {
        int before = account.orders.size();
        confirm("ST/US/TSLA", "1.50", "5", 2);

        assertFalse((Boolean) outcome.get(0)[0]);
        // This resolves to assertEquals(Object, Object), so the literal is boxed to Integer and
        // the stored code must be an Integer to pass.
        assertEquals(602005, outcome.get(0)[1]);
        assertEquals(before, account.orders.size());
    }
}
