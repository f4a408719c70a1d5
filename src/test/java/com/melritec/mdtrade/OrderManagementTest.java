/*
 * Exercises the order service's order-management views against the backend account. The grid test
 * adds a grid order, opens the counter's order list and a provider view bound to the counter, then
 * pauses the order from its card and follows the detail button. The other two tests place orders
 * on the backend and open the day's AAPL list through dayList. One cancels an order through its
 * row's action dialogs, the other reads a filled market order's row. position finds an order's row
 * by id and is used both to wait for the row and to pick its view holder.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.android.mdtrade.export.view.StockDetailGridOrderProviderView;
import com.melritec.mdtrade.activity.GridOrderDetailActivity;
import com.melritec.mdtrade.adapter.StockOrderAdapter;
import com.melritec.mdtrade.widget.strategy.StrategyOrderShortCutView;
import com.melritec.trade.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** Order management from the order service: a counter's grid orders with their actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagementTest {

    private Trading.Account account;
    /**
     * Shared by each test's calls, so launch, follow and idle all act on the same app session.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        Login login = TestMember.signIn("13800000802");
        account = Trading.account(Accounts.byToken(login.getToken()));
    }

    @Test
    public void gridOrderCardsPauseAndShowTheirDetail() throws InterruptedException {
        // The returned object reflects the backend's grid order, and the test later polls its
        // grid_status field to see the suspend land.
        JSONObject grid = Trading.addGridOrder(account, "ST/US/NVDA");
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        service.showOrderList("ST/US/NVDA", null);
        Activity screen = app.follow();

        StockDetailGridOrderProviderView view = service.createOrderProviderView(screen);
        List<Boolean> shown = new ArrayList<>();
        // The callback gets a visibility flag; the first call must be true because the counter has
        // a grid order, and the wait below expects a second call after the pause.
        view.bindCounter("ST/US/NVDA", visible -> {
            shown.add(visible);
            return kotlin.Unit.INSTANCE;
        });
        OrderServiceTest.await(() -> !shown.isEmpty());
        assertTrue(shown.get(0));

        // Child 1 is taken as the order card; it is looked up again after the pause in case the
        // view has replaced it on refresh.
        StrategyOrderShortCutView card = (StrategyOrderShortCutView) view.getChildAt(1);
        assertEquals(View.GONE, card.findViewById(R.id.btn_restart).getVisibility());
        card.findViewById(R.id.btn_suspend).performClick();
        // Waits for both the backend's grid_status to reach 2 and a second visibility callback, so
        // the card is read only after the view has updated.
        OrderServiceTest.await(() -> grid.getIntValue("grid_status") == 2 && shown.size() == 2);
        card = (StrategyOrderShortCutView) view.getChildAt(1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_restart).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_suspend).getVisibility());

        card.findViewById(R.id.btn_detail).performClick();
        Activity detail = app.follow();
        assertTrue(detail instanceof GridOrderDetailActivity);
        // The detail page fills its status asynchronously, so the text is awaited rather than
        // asserted at once.
        OrderServiceTest.await(() -> "Paused".contentEquals(((TextView) detail.findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void anOrderCancelledFromTheDaysListIsCancelledOnTheStandIn() throws InterruptedException {
        // A one-share limit buy at 1.00, placed straight on the backend so it is already there
        // when the list loads.
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        RecyclerView list = dayList(open);
        StockOrderAdapter adapter = (StockOrderAdapter) list.getAdapter();

        // The row click opens an action dialog; item 0 is picked and the positive button of the
        // dialog that follows is pressed to carry it out.
        list.findViewHolderForAdapterPosition(position(adapter, open.id)).itemView.performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(actions.getListView()).performItemClick(0);
        // Runs queued main-looper work without advancing time, so the second dialog exists before
        // getLatestDialog fetches it.
        app.idle(Duration.ZERO);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Both the backend order and the adapter's row must read Canceled, proving the list
        // refreshed after the cancel.
        OrderServiceTest.await(() -> "Canceled".equals(open.status)
                && "Canceled".equals(adapter.getItem(position(adapter, open.id)).getStatus()));
    }

    /** A filled market order's row gives the price it filled at, as a limit order's gives its price. */
    @Test
    public void aFilledMarketOrdersRowGivesItsFillPrice() throws InterruptedException {
        // A market order is placed with a null price, so the row can only show the executed price.
        Trading.Order filled = Trading.place(account, "ST/US/AAPL", "Buy", "MO", null, 2);
        RecyclerView list = dayList(filled);
        TextView row = list.findViewHolderForAdapterPosition(position((StockOrderAdapter) list.getAdapter(), filled.id))
                .itemView.findViewById(R.id.tv_order_detail);
        // The rendered text doubles as the failure message, so a mismatch shows what the row said.
        assertTrue(row.getText().toString(), row.getText().toString().endsWith(" 2 @ " + filled.executedPrice.toPlainString()));
    }

    /** The day's list of AAPL's orders (the order service's showOrderList), from the program's start, once it shows the order. */
    private RecyclerView dayList(Trading.Order order) throws InterruptedException {
        TestMember.unlockTrade();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        service.showOrderList("ST/US/AAPL", null);
        // follow returns the activity that showOrderList started.
        RecyclerView list = app.follow().findViewById(R.id.order_recycler_view);
        OrderServiceTest.await(() -> position((StockOrderAdapter) list.getAdapter(), order.id) >= 0);
        // Measuring and laying out at 1000 by 2000 pixels makes the RecyclerView bind holders for
        // its rows; without a layout, findViewHolderForAdapterPosition returns none.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Linear search by id over the adapter's data; it returns -1 when the order is absent, which
     * dayList's wait treats as not yet loaded.
     */
    private static int position(StockOrderAdapter adapter, String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
