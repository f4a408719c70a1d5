/*
 * Runs three order actions with the trade socket switched on and checks each reaches the backend.
 * They are a one-tick price raise from an order adapter row, a cancel from the stock detail page's
 * order list, and the ticket's buy-limit estimate, which must come back even when the socket
 * command fails. Each test signs a member in, swaps the AppUI config for one granting
 * trade_long_connection_v2, and refreshes the tenant config until the permission shows. It then
 * launches the app and waits for a new trade socket strategy. The finally blocks close the
 * connection and restore the config, orders or handlers.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.market.mvp.ui.widget.stockDetail.StockDetailOrderListView;
import com.melritec.mdtrade.widget.order.OrderListShortcutBar;
import org.robolectric.shadows.ShadowDialog;
import stockdetail.IStockDetailInterface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.manager.PermissionManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.ws.EngineWebsocketsApp;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.Config;
import backend.Hub;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * With the trade socket on (its permission and the engine's sockets), a row's one-tick change goes over the socket
 * (ReplaceOrderQuoteCallback). Each test's member signs in after the app started (Robolectric starts it before the
 * test): the sign-in makes the sockets again on the member's session, and the test waits for the member's trade socket.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = EngineWebsocketsApp.class)
public class ModifyOrderSocketTest {

    /** The member signs in while the app runs: the login page's end keeps the login and tells the app (its sockets follow). */
    private static com.melritec.account.mvp.model.entity.Login signIn(String mobile) {
        // TestMember.signIn only obtains the login; saveLogin hands it to the app, and the tests'
        // wait for a new trade socket strategy depends on it.
        com.melritec.account.mvp.model.entity.Login login = TestMember.signIn(mobile);
        com.melritec.account.AccountHelper.getInstance().saveLogin(login);
        return login;
    }

    @Test
    public void thePlusButtonChangesTheOrderOverTheTradeSocket() throws InterruptedException {
        // Each test uses a different member mobile, so the orders placed in one test do not show
        // in another's lists.
        Trading.Account account = Trading.account(Accounts.byToken(signIn("13800000815").getToken()));
        // A limit buy of 3 at 1.00 is the order that the plus button should move one tick up.
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 3);
        // Kept so the finally block can put the original AppUI config back.
        JSONObject appUi = Config.files.get("AppUI");
        JSONArray permissions = new JSONArray();
        permissions.add("trade_long_connection_v2");
        // The replacement config's permissions array holds the single entry
        // trade_long_connection_v2.
        Config.files.put("AppUI", Backend.obj("version", "5", "config", Backend.obj("permissions", permissions)));
        try {
            TestMember.forgetConfigChecks();
            TenantConfigManager.getInstance().refresh();
            // The static await is used here because the AppDriver instance is created only after
            // the permission shows.
            AppDriver.await(() -> PermissionManager.getInstance().hasPermission("trade_long_connection_v2"));
            // Captured before launch so the wait below can tell when the app has made a new
            // strategy for the signed-in member.
            Object guests = WSQuoteManager.getInstance().getITradeWSStrategy(); // the start's, made before the sign-in's
            AppDriver app = new AppDriver();
            Activity main = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // Both must hold: trade websockets enabled, and a strategy object other than the one
            // captured before launch.
            app.awaitWhileIdling(() -> TradeRules.INSTANCE.isTradeWsEnabled() && WSQuoteManager.getInstance().getITradeWSStrategy() != guests);

            OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
            List<Boolean> told = new ArrayList<>();
            // The watcher only serves as a signal: its first notification after refresh(false)
            // shows the orders are loaded, so getOrdersForCounter below includes the placed order.
            service.addOrderWatcher(null, (list, execType, trackLog) -> told.add(true));
            service.refresh(false);
            app.awaitWhileIdling(() -> !told.isEmpty());
            // The adapter is hosted in a RecyclerView built in code, never attached to the
            // activity's window.
            RecyclerView list = new RecyclerView(main);
            list.setLayoutManager(new LinearLayoutManager(main));
            list.setAdapter(service.createOrderAdapter(main,
                    new ArrayList<OrderCompose>(service.withTrackLog(service.getOrdersForCounter("ST/US/AAPL"), null))));
            // A hand-made measure and layout at 1000 by 2000 makes the list bind its first rows,
            // so position 0 has a view holder to click.
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);

            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_price_plus).performClick();
            // Done when the original order is no longer open and some other order is open: on the
            // backend the change shows as a cancel plus a replacement.
            app.awaitWhileIdling(() -> !open.open() && account.orders.stream().anyMatch(Trading.Order::open));
            Trading.Order changed = account.orders.stream().filter(Trading.Order::open).findFirst().get();
            // 1.00 plus one tick gives 1.01, a tick of 0.01 at this price; the quantity of 3
            // carries over unchanged.
            assertEquals(new BigDecimal("1.01"), changed.price);
            assertEquals(3, changed.quantity);
            assertTrue(TradeRules.INSTANCE.isTradeWsEnabled());
        } finally {
            WSQuoteManager.getInstance().closeConnect();
            Config.files.put("AppUI", appUi);
            // Any order of the member still open, including the replacement if the test got that
            // far, is cancelled so none stays open for later tests.
            for (Trading.Order o : account.orders) {
                if (o.open()) {
                    Trading.cancel(o);
                }
            }
        }
    }

    /** The detail page's order list (StockDetailOrderListView): a row's shortcut cancel, over the trade socket (WithdrawConfirmListener). */
    @Test
    public void aRowsCancelGoesOverTheTradeSocket() throws InterruptedException {
        Trading.Account account = Trading.account(Accounts.byToken(signIn("13800000856").getToken()));
        // Trade is unlocked for this member up front, before the detail page's cancel flow is
        // used.
        TestMember.unlockTrade();
        // A single open limit buy for the detail page's order list to show at row 0.
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        JSONObject appUi = Config.files.get("AppUI");
        JSONArray permissions = new JSONArray();
        permissions.add("trade_long_connection_v2");
        Config.files.put("AppUI", Backend.obj("version", "7", "config", Backend.obj("permissions", permissions)));
        try {
            TestMember.forgetConfigChecks();
            TenantConfigManager.getInstance().refresh();
            AppDriver.await(() -> PermissionManager.getInstance().hasPermission("trade_long_connection_v2"));
            Object guests = WSQuoteManager.getInstance().getITradeWSStrategy(); // the start's, made before the sign-in's
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            app.awaitWhileIdling(() -> TradeRules.INSTANCE.isTradeWsEnabled() && WSQuoteManager.getInstance().getITradeWSStrategy() != guests);
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            app.awaitWhileIdling(() -> ((IStockDetailInterface) page).getStockDetail() != null);
            // Loading the member's accounts makes the detail page's order list reload with the
            // day's orders.
            TestMember.loadAccounts();
            List<RecyclerView> rows = new ArrayList<>();
            // The list view may not exist yet, so each check finds it again and stores it at index
            // 0 of rows, which the lambda can write to; the wait ends when the recycler view is
            // shown and has a holder at position 0.
            app.awaitWhileIdling(() -> {
                StockDetailOrderListView orders = AppDriver.find(page.getWindow().getDecorView(), StockDetailOrderListView.class);
                rows.add(0, orders == null ? null : orders.findViewById(com.melritec.market.R.id.order_recycler_view));
                return rows.get(0) != null && rows.get(0).isShown() && rows.get(0).findViewHolderForAdapterPosition(0) != null;
            });

            View row = rows.get(0).findViewHolderForAdapterPosition(0).itemView;
            // Clicking the row reveals its shortcut bar; the bar's first child is taken as the
            // cancel action.
            row.performClick();
            app.awaitWhileIdling(() -> AppDriver.find(row, OrderListShortcutBar.class) != null);
            ((ViewGroup) AppDriver.find(row, OrderListShortcutBar.class)).getChildAt(0).performClick();
            // The cancel opens a list dialog first; item 0 is picked, and after idling, the
            // positive button of the dialog that follows confirms.
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
            app.idle(Duration.ZERO);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.awaitWhileIdling(() -> "Canceled".equals(open.status));
            assertTrue(TradeRules.INSTANCE.isTradeWsEnabled());
        } finally {
            WSQuoteManager.getInstance().closeConnect();
            Config.files.put("AppUI", appUi);
            // Cancels the order here if the test stopped before its cancel went through.
            if (open.open()) {
                Trading.cancel(open);
            }
        }
    }

    /** The detail page's ticket asks its buy limit over the trade socket (OrderGateway); a socket failure falls back to HTTP. */
    @Test
    public void theTicketsBuyLimitComesOverTheSocketElseOverHttp() throws Exception {
        Trading.Account account = Trading.account(Accounts.byToken(signIn("13800000857").getToken()));
        TestMember.unlockTrade();
        JSONObject appUi = Config.files.get("AppUI");
        JSONArray permissions = new JSONArray();
        permissions.add("trade_long_connection_v2");
        Config.files.put("AppUI", Backend.obj("version", "8", "config", Backend.obj("permissions", permissions)));
        // The hub's own handler for the estimate command is kept, both to delegate to and to
        // restore in finally.
        Hub.Command estimate = Backend.get().hub().command(Trading.CMD_ESTIMATE_BUY_LIMIT);
        AtomicInteger asked = new AtomicInteger();
        AtomicBoolean fail = new AtomicBoolean();
        // Wraps the handler: every socket estimate bumps asked, and once fail is set it answers
        // with a 500 error instead of delegating.
        Backend.get().hub().onCommand(Trading.CMD_ESTIMATE_BUY_LIMIT, (conn, body) -> {
            asked.incrementAndGet();
            if (fail.get()) {
                throw new Backend.Fail(500, 500, "socket estimate down");
            }
            return estimate.handle(conn, body);
        });
        try {
            TestMember.forgetConfigChecks();
            TenantConfigManager.getInstance().refresh();
            AppDriver.await(() -> PermissionManager.getInstance().hasPermission("trade_long_connection_v2"));
            Object guests = WSQuoteManager.getInstance().getITradeWSStrategy(); // the start's, made before the sign-in's
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            app.awaitWhileIdling(() -> TradeRules.INSTANCE.isTradeWsEnabled() && WSQuoteManager.getInstance().getITradeWSStrategy() != guests);
            TestMember.loadAccounts();
            StockDetailRouter.open("ST/HK/700", "Tencent Holdings");
            FragmentActivity page = (FragmentActivity) app.follow();
            ((IStockDetailInterface) page).openTradePanel("ST/HK/700", "1");
            StockDealViewModel model = new ViewModelProvider(page).get(StockDealViewModel.class);
            app.awaitWhileIdling(() -> model.getCashCanBuyCount().getValue() != null);
            // The cash buy count must equal the backend's estimate at the ticket price, and asked
            // above zero shows the socket command was called at least once.
            assertEquals(Trading.buyLimit(account, "ST/HK/700", model.getDealInfoBean().price)[0], model.getCashCanBuyCount().getValue().toPlainString());
            assertTrue("asked over the socket", asked.get() > 0);

            // the socket answers with an error: the estimate asked again comes over HTTP
            app.idle(Duration.ofSeconds(1));
            fail.set(true);
            // before and last let the wait require both a new socket attempt and a replaced
            // buyLimit; that socket attempt fails, so the new buyLimit has to come from the HTTP
            // path.
            int before = asked.get();
            Object last = model.getDealInfoBean().buyLimit;
            model.requestBuyLimit();
            app.awaitWhileIdling(() -> asked.get() > before && model.getDealInfoBean().buyLimit != last);
            // getCashMaxQty("LO") reads the limit-order cash quantity from the refreshed buyLimit,
            // which must still match the backend's figure.
            assertEquals(Trading.buyLimit(account, "ST/HK/700", model.getDealInfoBean().price)[0],
                    model.getDealInfoBean().buyLimit.getCashMaxQty("LO"));
        } finally {
            // Puts the original estimate handler back so the failing wrapper does not reach later
            // tests that use the same backend hub.
            Backend.get().hub().onCommand(Trading.CMD_ESTIMATE_BUY_LIMIT, estimate);
            WSQuoteManager.getInstance().closeConnect();
            Config.files.put("AppUI", appUi);
        }
    }
}
