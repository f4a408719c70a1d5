package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static global.longbridge.android.AppDriver.find;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.manager.PermissionManager;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.activity.IntradaySettingActivity;
import com.melritec.mdtrade.activity.IntradaySettingAllActivity;
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting;
import com.melritec.mdtrade.data.entity.IntradaySetting;
import com.melritec.mdtrade.fragment.QuickDealView;
import com.melritec.mdtrade.manager.TradeManager;
import com.melritec.mdtrade.widget.normal.OrderCheckDialog;
import com.melritec.mdtrade.widget.normal.StockDetailDealView;
import com.melritec.mdtrade.widget.quick.DealQuickIntradayView;
import com.melritec.trade.R;
import com.ncorti.slidetoact.SlideToActView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Accounts;
import backend.Backend;
import backend.Config;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import intraday.IntradaySettingStore;
import stockdetail.IStockDetailInterface;

/**
 * The quick ticket's day-trade mode (QuickDealView's mode switch, DealQuickIntradayView), as the stock
 * detail page's trade panel offers it to a member with the day-trade permission.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickDealIntradayTest {

    private Trading.Account account;
    private AppDriver app;
    private JSONObject appUi;

    @Before
    public void signInWithDayTrade() throws InterruptedException {
        Login login = TestMember.signIn("13800000851");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        IntradaySettingStore.loadSetting();
        // the lock outlives a test (as it outlives a page); a new app starts locked
        TradeManager.INSTANCE.lock();
        appUi = Config.files.get("AppUI");
        JSONArray permissions = new JSONArray();
        permissions.add("day_trade_mode");
        Config.files.put("AppUI", Backend.obj("version", "6", "config", Backend.obj("permissions", permissions)));
        TestMember.forgetConfigChecks();
        TenantConfigManager.getInstance().refresh();
        AppDriver.await(() -> PermissionManager.getInstance().hasPermission("day_trade_mode"));
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("day_trade_mode", true).commit();
        // AAPL quiet: the stand-in's ticker would trade it each second while the panel subscribes it, moving its prices from under the checks
        Market.get("ST/US/AAPL").quiet = true;
    }

    @After
    public void restoreConfig() {
        Market.get("ST/US/AAPL").quiet = false;
        Config.files.put("AppUI", appUi);
        for (Trading.Order o : account.orders) {
            try {
                if (o.open()) {
                    Trading.cancel(o);
                }
            } catch (Backend.Fail filledMeanwhile) {
                // the stand-in may fill it between the check and the cancel
            }
        }
    }

    /** The mode switch's day-trade side; its settings opened there and the counter turned on; unlocked, a tap buys. */
    @Test
    public void theDayTradeModeBuysWithOneTapOnceUnlocked() throws Exception {
        app = new AppDriver();
        QuickDealView panel = openPanel(app);
        ((ViewGroup) panel.findViewById(R.id.mode_switcher)).getChildAt(1).performClick();
        DealQuickIntradayView day = find(panel, DealQuickIntradayView.class);
        app.awaitWhileIdling(() -> day != null && day.isShown() && day.findViewById(R.id.tv_setting).isShown());

        // not yet on for the counter: its settings, opened for it
        day.findViewById(R.id.tv_setting).performClick();
        FragmentActivity settings = (FragmentActivity) app.awaitTop(IntradaySettingAllActivity.class);
        settings.findViewById(R.id.tab_counter).performClick();
        View current = settings.findViewById(R.id.include_counter);
        assertEquals("AAPL", ((TextView) current.findViewById(R.id.tv_code)).getText().toString());
        current.performClick();
        FragmentActivity counter = (FragmentActivity) app.awaitTop(IntradaySettingActivity.class);
        ((CommonListItemView) counter.findViewById(R.id.enable_switch)).getSwitch().setChecked(true);
        app.back();
        app.back();

        // locked until slid open; then the buy button buys what the cash buys at the latest price
        app.awaitWhileIdling(() -> day.findViewById(R.id.layout_locked).isShown());
        ((SlideToActView) day.findViewById(R.id.slide_unlock)).completeSlider();
        BigDecimal last = Market.get("ST/US/AAPL").last;
        long cashBuys = new BigDecimal("100000").divide(last, 0, java.math.RoundingMode.DOWN).longValue();
        // once the member's cash is in (before, the side buys 0)
        app.awaitWhileIdling(() -> day.findViewById(R.id.rb_buy).isShown() && day.findViewById(R.id.rb_buy).isEnabled()
                && ((TextView) day.findViewById(R.id.rb_buy)).getText().toString().contains(cashBuys + " @ "));
        day.findViewById(R.id.rb_buy).performClick();
        FragmentActivity page = (FragmentActivity) panel.getContext();
        app.awaitWhileIdling(() -> sheet(page) != null && sheet(page).getView() != null);
        sheet(page).getView().findViewById(R.id.btn_confirm).performClick();
        app.awaitWhileIdling(() -> !account.orders.isEmpty());
        Trading.Order placed = account.orders.get(0);
        assertEquals("Buy", placed.side);
        assertEquals(cashBuys, placed.quantity);
        assertEquals(0, last.compareTo(placed.price));
    }

    /** Cancel all: the counter's open orders, counted on the button, cancelled on the stand-in once confirmed. */
    @Test
    public void cancelAllCancelsTheCountersOpenOrders() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000855").getToken()));
        TestMember.unlockTrade();
        Trading.Order open = Trading.place(account, "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 2);
        Trading.Order other = Trading.place(account, "ST/US/TSLA", "Buy", "LO", new BigDecimal("1.00"), 1);
        DealQuickIntradayView day = openDayTrade(false);
        TextView cancelAll = day.findViewById(R.id.tv_cancel_all);
        app.awaitWhileIdling(() -> "1".contentEquals(cancelAll.getText()) && cancelAll.isEnabled());

        cancelAll.performClick();
        FragmentActivity page = (FragmentActivity) day.getContext();
        app.awaitWhileIdling(() -> page.getSupportFragmentManager().findFragmentByTag("CommonDialog") != null);
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CommonDialog");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.awaitWhileIdling(() -> !open.open());
        assertEquals("Canceled", open.status);
        assertTrue("another counter's order stays", other.open());
    }

    /**
     * A tap on sell sells the setting's part of the position (the second step: half) at the setting's price
     * (at the market); clear position then sells the rest (no check sheet when the settings say so).
     */
    @Test
    public void aTapSellsHalfThePositionAndClearPositionTheRest() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000854").getToken()));
        TestMember.unlockTrade();
        Trading.place(account, "ST/US/AAPL", "Buy", "MO", null, 6);
        IntradaySetting half = IntradaySettingStore.loadSetting();
        half.normal_setting.sellSetting.qty_index = 1;
        half.normal_setting.sellSetting.price_tag = IntradayDirectionSetting.PRICE_MARKET;
        IntradaySettingStore.save(half);
        DealQuickIntradayView day = openDayTrade(true);
        TextView sell = day.findViewById(R.id.rb_sell);
        app.awaitWhileIdling(() -> sell.isShown() && sell.isEnabled() && sell.getText().toString().contains("3 @ "));

        sell.performClick();
        app.awaitWhileIdling(() -> account.orders.size() == 2);
        Trading.Order tapped = account.orders.get(1);
        assertEquals("Sell", tapped.side);
        assertEquals(3, tapped.quantity);
        assertEquals("MO", tapped.type);
        assertEquals("Filled", tapped.status);

        View clear = day.findViewById(R.id.rb_clear_position);
        app.awaitWhileIdling(() -> clear.isShown() && sell.getText().toString().contains("1 @ "));
        clear.performClick();
        app.awaitWhileIdling(() -> account.orders.size() == 3);
        Trading.Order sold = account.orders.get(2);
        assertEquals("Sell", sold.side);
        assertEquals(3, sold.quantity);
        assertEquals("Filled", sold.status);
    }

    /** A tap buys, and right after a tap sells all that was bought: the sell side follows each fill (the portfolio reloaded each time). */
    @Test
    public void theSellSideFollowsATapBuyAndATapSellRightAfter() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000862").getToken()));
        TestMember.unlockTrade();
        IntradaySetting market = IntradaySettingStore.loadSetting();
        market.normal_setting.buySetting.price_tag = IntradayDirectionSetting.PRICE_MARKET;
        market.normal_setting.sellSetting.price_tag = IntradayDirectionSetting.PRICE_MARKET;
        IntradaySettingStore.save(market);
        DealQuickIntradayView day = openDayTrade(true);
        app.idle(java.time.Duration.ofSeconds(5));
        TextView buy = day.findViewById(R.id.rb_buy);
        TextView sell = day.findViewById(R.id.rb_sell);
        // once the member's cash is in and the side buys some (a tap before places nothing)
        app.awaitWhileIdling(() -> buy.isEnabled() && buy.getText().toString().matches("(?s).*\\n[1-9]\\d* @ .*"));

        buy.performClick();
        app.awaitWhileIdling(() -> account.orders.size() == 1 && sell.isEnabled()
                && sell.getText().toString().contains("\n" + account.orders.get(0).quantity + " @ "));
        sell.performClick();
        app.awaitWhileIdling(() -> account.orders.size() == 2);
        assertEquals("Filled", account.orders.get(1).status);
        app.awaitWhileIdling(() -> sell.getText().toString().contains("\n0 @ "));
    }

    /** Priced at Bid 1, the buy button buys what the cash buys at the counter's best bid, and the order goes at that bid. */
    @Test
    public void aBuyPricedAtBidOneTakesTheBestBid() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000858").getToken()));
        TestMember.unlockTrade();
        IntradaySetting bidOne = IntradaySettingStore.loadSetting();
        bidOne.normal_setting.buySetting.price_tag = IntradayDirectionSetting.PRICE_BID_1;
        IntradaySettingStore.save(bidOne);
        DealQuickIntradayView day = openDayTrade(true);
        BigDecimal bid = new BigDecimal(Market.get("ST/US/AAPL").levelPrice(1, true));
        long cashBuys = new BigDecimal("100000").divide(bid, 0, java.math.RoundingMode.DOWN).longValue();
        TextView buy = day.findViewById(R.id.rb_buy);
        app.awaitWhileIdling(() -> buy.isEnabled() && buy.getText().toString().contains(cashBuys + " @ "));

        buy.performClick();
        app.awaitWhileIdling(() -> !account.orders.isEmpty());
        assertEquals(0, bid.compareTo(account.orders.get(0).price));
        assertEquals(cashBuys, account.orders.get(0).quantity);
    }

    /** The panel switched to day-trade mode with the normal settings on for every counter, no auto lock. */
    private DealQuickIntradayView openDayTrade(boolean noCheckSheet) throws InterruptedException {
        IntradaySetting settings = IntradaySettingStore.loadSetting();
        settings.normal_setting.enabled = true;
        settings.auto_lock = false;
        settings.double_check = !noCheckSheet;
        IntradaySettingStore.save(settings);
        app = new AppDriver();
        QuickDealView panel = openPanel(app);
        ((ViewGroup) panel.findViewById(R.id.mode_switcher)).getChildAt(1).performClick();
        DealQuickIntradayView day = find(panel, DealQuickIntradayView.class);
        app.awaitWhileIdling(() -> day.findViewById(R.id.layout_unlocked).isShown());
        return day;
    }

    /** The stock detail page of AAPL and its trade panel, bought from. */
    private static QuickDealView openPanel(AppDriver app) throws InterruptedException {
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        FragmentActivity page = (FragmentActivity) app.follow();
        app.awaitWhileIdling(() -> find(page.getWindow().getDecorView(), StockDetailDealView.class) != null);
        ((IStockDetailInterface) page).openTradePanel("ST/US/AAPL", "1");
        QuickDealView panel = find(page.getWindow().getDecorView(), QuickDealView.class);
        app.awaitWhileIdling(() -> panel.getDealFragment() != null && panel.getDealFragment().getView() != null
                && panel.findViewById(R.id.mode_switcher).isShown());
        return panel;
    }

    private static OrderCheckDialog sheet(FragmentActivity page) {
        return (OrderCheckDialog) page.getSupportFragmentManager().findFragmentByTag("OrderCheckDialog");
    }
}
