/*
 * Reaches the order service through ARouter's /order/service route, against orders placed straight
 * on the backend. The test places three limit orders, cancels one, registers a watcher and
 * refreshes. Once the first watcher call arrives, it checks the service's counts, status text and
 * colour, actions and grouping. The static await defined here is the polling helper the other test
 * classes in this package call.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.Order;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.TestMember;

/** The order service (/order/service) as the detail page and the order lists reach it through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    private Trading.Account account;

    @Before
    public void signIn() {
        Login login = TestMember.signIn("13800000801");
        account = Trading.account(Accounts.byToken(login.getToken()));
    }

    /**
     * Polls up to 250 times, each pass running pending main-looper tasks and then sleeping 20 ms,
     * so about 5 seconds at most; a final idle and check lets a condition met on the last pass
     * still count, and otherwise it fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void theDaysOrdersReachTheWatchersWithStatusAndGroups() throws InterruptedException {
        Trading.Order tsla = Trading.place(account, "ST/US/TSLA", "Buy", "LO", new BigDecimal("1.00"), 2);
        Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        Trading.Order newest = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.10"), 3);
        // Of the three orders, two remain uncancelled, matching the 2 expected from
        // countOrdersByStatus(null).
        Trading.cancel(tsla);

        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        List<List<Order>> told = new ArrayList<>();
        // The watcher is registered before refresh, so the first list the refresh delivers is
        // caught.
        service.addOrderWatcher(null, (list, execType, trackLog) -> told.add(list));
        service.refresh(false);
        await(() -> !told.isEmpty());

        assertEquals(3, service.getAllOrders().size());
        assertEquals(2, service.getOrdersForCounter("ST/US/AAPL").size());
        assertEquals(2, service.countOrdersByStatus(null));

        // status text and colour
        Context context = RuntimeEnvironment.getApplication();
        Order canceled = service.getOrdersForCounter("ST/US/TSLA").get(0);
        assertEquals("Cancelled", service.getOrderStatusText(context, canceled.status));
        assertEquals(ContextCompat.getColor(context, R.color.trade_order_status_closed), service.getStatusColor(context, canceled.status));
        assertFalse(service.isCancelableStatus(canceled.status));
        assertEquals(0, service.getOrderActions(context, canceled).length);
        assertEquals(1, service.getOrderActions(context, service.getOrdersForCounter("ST/US/AAPL").get(0)).length);

        // grouped by name, newest first; a title over the groups of other counters than the underlying
        List<Order> grouped = service.filterOrdersByUnderlying("ST/US/AAPL", service.getAllOrders());
        assertEquals(newest.id, grouped.get(0).id);
        assertFalse(grouped.get(0).needShowTitle);
        // With the two AAPL orders at indexes 0 and 1, the TSLA order falls at index 2 as the
        // first of another counter's group, so it carries the title flag.
        assertTrue(grouped.get(2).needShowTitle);
        assertEquals("ST/US/TSLA", grouped.get(2).counter_id);
    }
}
