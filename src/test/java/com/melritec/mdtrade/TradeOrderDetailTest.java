/*
 * Checks the order detail page reached in two ways under Robolectric. In the first test, a member
 * places and cancels a limit order. The test then builds the order list adapter from the order
 * service and clicks its first row. It expects the detail page to show the cancelled status and
 * the order's side, type, price and quantity. In the second test, one member places and cancels an
 * order, and a different member opens it by route with its id. That member gets the server's
 * message as a toast and an empty status.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.router.RouteTable;
import com.melritec.mdtrade.activity.TradeOrderDetailActivity;
import com.melritec.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The order detail page (/trade/order_detail) as a closed order's row of the day's list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderDetailTest {

    @Test
    public void aClosedOrdersRowOpensItsDetailFromTheStandIn() throws InterruptedException {
        // The backend account is found from the token the sign-in returns, so the order below
        // belongs to the member the app is signed in as.
        Trading.Account account = Trading.account(Accounts.byToken(TestMember.signIn("13800000861").getToken()));
        TestMember.unlockTrade();
        // This is a limit buy of 2 at 1.00, cancelled at once, so the detail page should read
        // "Cancelled" and "1.00 x 2".
        Trading.Order order = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 2);
        Trading.cancel(order);
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        List<Boolean> told = new ArrayList<>();
        // The watcher only records that it was called; the wait below ends at the first call, and
        // only then are the service's orders read.
        service.addOrderWatcher(null, (list, execType, trackLog) -> told.add(true));
        service.refresh(false);
        app.awaitWhileIdling(() -> !told.isEmpty());
        // This RecyclerView is made by hand and never attached to a window, so it is measured and
        // laid out explicitly to create the view holder clicked below.
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(service.createOrderAdapter(main, new ArrayList<>(service.withTrackLog(service.getOrdersForCounter("ST/US/AAPL"), null))));
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = app.awaitTop(TradeOrderDetailActivity.class);
        TextView status = page.findViewById(R.id.tv_status);
        // The status is filled in after the page loads its order, so the wait is for non-empty
        // text.
        app.awaitWhileIdling(() -> status.getText().length() > 0);
        assertEquals("Cancelled", status.getText().toString());
        // Only the first 24 characters are compared: "Buy Limit order" (15), a line break (1) and
        // "1.00 x 2" (8) make exactly 24, and whatever follows is ignored.
        assertEquals("Buy Limit order\n1.00 x 2", ((TextView) page.findViewById(R.id.tv_detail)).getText().toString().substring(0, 24));
    }

    /** An order the member does not have (another member's id): the server's message, and nothing shown. */
    @Test
    public void anOrderTheServerDoesNotKnowShowsItsMessage() throws InterruptedException {
        Trading.Account other = Trading.account(Accounts.byToken(TestMember.signIn("13800000863").getToken()));
        Trading.Order order = Trading.place(other, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        Trading.cancel(order);
        // Signing in as a second member makes the order belong to another account.
        TestMember.signIn("13800000864");
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        RouteTable.instance.showTradeOrderDetailSimple(order.id).navigate();
        Activity page = app.awaitTop(TradeOrderDetailActivity.class);
        // String.valueOf turns a missing toast text into "null", so the wait cannot end early on a
        // missing toast.
        app.awaitWhileIdling(() -> "no such order".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_status)).getText().toString());
    }
}
