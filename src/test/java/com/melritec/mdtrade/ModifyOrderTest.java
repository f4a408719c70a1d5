/*
 * Changes and shows existing orders through the order rows the app builds. A plus click on the
 * stock detail page's order list replaces the order with one a tick higher. A minus click on an
 * order the backend has already cancelled shows the refusal as a toast and places nothing. A
 * cancelled order's row hides its quick buttons and shows a disabled price. Rows come from the
 * detail page's own StockDetailOrderListView, or from rows(), which loads orders through the order
 * service and lays out its adapter in a detached RecyclerView.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static global.longbridge.android.AppDriver.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOrderListView;
import com.melritec.trade.R;

import org.junit.Before;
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
import stockdetail.IStockDetailInterface;

/** Modify order from a row of the order service's day list: one tick up on the stand-in; a refused change is shown. */
@RunWith(RobolectricTestRunner.class)
public class ModifyOrderTest {

    /**
     * Backend account of the member signed in before each test; the second and third tests sign in
     * their own members and replace it.
     */
    private Trading.Account account;

    @Before
    public void signIn() {
        Login login = TestMember.signIn("13800000811");
        account = Trading.account(Accounts.byToken(login.getToken()));
    }

    /** The order service's day rows of AAPL, as the list has them once the orders are loaded. */
    private RecyclerView rows(AppDriver app, Activity main) throws InterruptedException {
        // The service is fetched by its ARouter path; the watcher's first notification after
        // refresh(false) shows the orders are loaded, so the counter's list taken next includes
        // the placed order.
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        List<Boolean> told = new ArrayList<>();
        service.addOrderWatcher(null, (list, execType, trackLog) -> told.add(true));
        service.refresh(false);
        app.awaitWhileIdling(() -> !told.isEmpty());

        BaseQuickAdapter<OrderCompose, BaseViewHolder> adapter = service.createOrderAdapter(main,
                new ArrayList<>(service.withTrackLog(service.getOrdersForCounter("ST/US/AAPL"), null)));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        // Measuring and laying out by hand at 1000 by 2000 makes the detached list bind its first
        // rows, so callers can take the holder at position 0.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The detail page's list of the member's orders on the counter (StockDetailOrderListView): a row's plus button. */
    @Test
    public void thePlusButtonOfARowRaisesTheOrdersPriceByOneTick() throws InterruptedException {
        // A limit buy of 2 at 1.00 that the plus button should move up one tick.
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 2);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        app.awaitWhileIdling(() -> ((IStockDetailInterface) page).getStockDetail() != null);
        // the member's accounts arrive (as at a login): the list reloads, with the day's orders
        TestMember.loadAccounts();
        List<RecyclerView> list = new ArrayList<>();
        // The list view may not exist or be laid out yet, so each check finds it again and stores
        // it at index 0 of list, which the lambda can write; the wait ends when the recycler view
        // is shown and has a holder at position 0.
        app.awaitWhileIdling(() -> {
            StockDetailOrderListView orders = find(page.getWindow().getDecorView(), StockDetailOrderListView.class);
            list.add(0, orders == null ? null : orders.findViewById(com.melritec.market.R.id.order_recycler_view));
            return list.get(0) != null && list.get(0).isShown() && list.get(0).findViewHolderForAdapterPosition(0) != null;
        });

        list.get(0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_price_plus).performClick();
        // Done when the old order is no longer open and some order is open: on the backend the
        // modify appears as a cancel of the old order plus a new one.
        app.awaitWhileIdling(() -> !open.open() && account.orders.stream().anyMatch(Trading.Order::open));

        Trading.Order changed = account.orders.stream().filter(Trading.Order::open).findFirst().get();
        // 1.00 plus one 0.01 tick is 1.01; the quantity stays 2 and the old order reads Canceled.
        assertEquals(new BigDecimal("1.01"), changed.price);
        assertEquals(2, changed.quantity);
        assertTrue("Canceled".equals(open.status));
        // The replacement is cancelled so no open order of this member stays behind.
        Trading.cancel(changed);
    }

    @Test
    public void aChangeTheServerRefusesIsShownAndPlacesNothing() throws InterruptedException {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000812").getToken()));
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The rows are built while the order is still open; cancelling it afterwards leaves a row
        // that still offers its minus button for an order the backend has closed.
        RecyclerView list = rows(app, main);
        Trading.cancel(open);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_price_minus).performClick();
        // The server's refusal reaches the member as a toast with this text.
        app.awaitWhileIdling(() -> "the order is Canceled".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Still one order on the account: the refused change placed no replacement.
        assertEquals(1, account.orders.size());
    }

    @Test
    public void aClosedOrdersRowShowsItsPriceWithoutQuickButtons() throws InterruptedException {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000813").getToken()));
        // Placed and cancelled at once, so its row is a closed order's.
        Trading.cancel(Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1));
        AppDriver app = new AppDriver();
        Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        View row = rows(app, main).findViewHolderForAdapterPosition(0).itemView;

        // A closed order's row hides the plus button, disables the price and still shows the price
        // as 1.00.
        assertEquals(View.GONE, row.findViewById(R.id.iv_price_plus).getVisibility());
        assertFalse(row.findViewById(R.id.tv_price).isEnabled());
        assertEquals("1.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }
}
