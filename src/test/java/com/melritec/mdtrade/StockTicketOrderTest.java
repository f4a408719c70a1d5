package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static global.longbridge.android.AppDriver.find;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.mdtrade.adapter.StockOrderAdapter;
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.WealthService;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.activity.DealStockActivity;
import com.melritec.mdtrade.fragment.DealStockFragment;
import com.melritec.mdtrade.widget.normal.OrderCheckDialog;
import com.melritec.mdtrade.widget.normal.StockDetailDealView;
import com.melritec.mdtrade.fragment.QuickDealView;
import com.melritec.trade.R;
import com.melritec.wealth.service.wealthdata.engine.EngineWealthDataCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import backend.Accounts;
import backend.Backend;
import backend.Config;
import backend.Market;
import backend.Trading;
import dealtype.DealTypeChecker;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The stock ticket (DealStockFragment) as the stock detail page's trade panel opens it in full: a
 * limit order written on it is checked in the order check sheet and placed on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTicketOrderTest {

    private Trading.Account account;

    @Before
    public void signInAndUnlock() {
        Login login = TestMember.signIn("13800000806");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        // Tencent back at its listed price, and quiet: the ticker would walk it while a ticket subscribes it (a buy at 300 stays open)
        Market.Security tencent = Market.get("ST/HK/700");
        tencent.quiet = true;
        Market.trade(tencent, new BigDecimal("320.40"), 100);
    }

    @After
    public void tradedAgain() {
        Market.get("ST/HK/700").quiet = false;
    }

    @Test
    public void aLimitOrderWrittenOnTheFullTicketIsPlaced() throws Exception {
        // the stand-in's app UI config (an earlier test's own may still be held): its markets are the ones the ticket trades
        TestMember.forgetConfigChecks();
        TenantConfigManager.getInstance().refresh();
        AppDriver.await(() -> TenantConfigManager.getInstance().isUsMarketEnabled());
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app);
        FragmentActivity page = ticket.requireActivity();
        assertFalse("the stand-in's tenant trades US stocks", ShadowToast.showedToast(page.getString(R.string.market_counter_id_unsupport_deal)));
        View view = ticket.getView();
        String price = Market.get("ST/US/AAPL").last.toPlainString();
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText(price);
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("3");
        // the totals: the order's worth
        assertEquals(page.getString(R.string.trade4_deal_total_amount, new BigDecimal(price).multiply(BigDecimal.valueOf(3)).setScale(2).toPlainString(), "USD"),
                ((TextView) view.findViewById(R.id.tv_total_amount)).getText().toString());
        int before = account.orders.size();
        view.findViewById(R.id.tv_deal_place_order).performClick();
        app.awaitWhileIdling(() -> sheet(page) != null && sheet(page).getView() != null);
        assertEquals("nothing is sent before the sheet is confirmed", before, account.orders.size());

        sheet(page).getView().findViewById(R.id.btn_confirm).performClick();
        app.awaitWhileIdling(() -> account.orders.size() > before);
        Trading.Order placed = account.orders.get(account.orders.size() - 1);
        assertEquals("ST/US/AAPL", placed.counterId);
        assertEquals("LO", placed.type);
        assertEquals(3, placed.quantity);
        assertEquals(0, new BigDecimal(price).compareTo(placed.price));
        // the placed order's result panel, filled from the stand-in's order detail
        app.awaitWhileIdling(() -> resultPanel(page) != null && resultPanel(page).getView() != null
                && "3".equals(((TextView) resultPanel(page).getView().findViewById(R.id.tv_order_num)).getText().toString()));
        // its repeat opens the full trade page (/trade/order) with the order written again
        resultPanel(page).getView().findViewById(R.id.tvDuplicate).performClick();
        FragmentActivity full = (FragmentActivity) app.awaitTop(DealStockActivity.class);
        app.awaitWhileIdling(() -> full.getSupportFragmentManager().findFragmentById(android.R.id.content) != null
                && "3".equals(((TextView) full.getSupportFragmentManager().findFragmentById(android.R.id.content).getView()
                        .findViewById(R.id.div_quantity).findViewById(R.id.et_input)).getText().toString()));
        // an order left open would fill on a later test's pushed trade, moving that test's price
        if (placed.open()) {
            Trading.cancel(placed);
        }
    }

    /** A tenant whose app UI config leaves Hong Kong out: the trade panel of a Hong Kong stock tells that it is not traded. */
    @Test
    public void aCounterOfAMarketTheTenantDoesNotEnableIsRefused() throws Exception {
        JSONObject appUi = Config.files.get("AppUI");
        JSONObject noHk = Backend.obj("version", "12", "config", new JSONObject(appUi.getJSONObject("config")));
        noHk.getJSONObject("config").remove("market_hk");
        Config.files.put("AppUI", noHk);
        try {
            TestMember.forgetConfigChecks();
            TenantConfigManager.getInstance().refresh();
            AppDriver.await(() -> TenantConfigManager.getInstance().isUsMarketEnabled() && !TenantConfigManager.getInstance().isHkMarketEnabled());
            AppDriver app = new AppDriver();
            QuickDealView panel = openPanel(app, "ST/HK/700", "Tencent Holdings");
            app.awaitWhileIdling(() -> ShadowToast.showedToast(panel.getContext().getString(R.string.market_counter_id_unsupport_deal)));
        } finally {
            Config.files.put("AppUI", appUi);
        }
    }

    /** The ticket's preview button opens the fee preview with the member's cash from the stand-in. */
    @Test
    public void thePreviewShowsTheOrdersFiguresAndTheCashFromTheStandIn() throws Exception {
        TestMember.signIn("13800000832");
        TestMember.unlockTrade();
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("available_cash", true).putBoolean("estimated_order_amount", true)
                .putBoolean("commission", true).putBoolean("est_order_fee", true).putBoolean("margin_requirement", true).commit();
        AppDriver app = new AppDriver();
        View fees = openPreview(app, "10.00", "3");
        TextView cash = fees.findViewById(R.id.tv_available_cash);
        app.awaitWhileIdling(() -> cash.getText().length() > 0);
        assertEquals("the member's cash on the stand-in", "100,000.00", cash.getText().toString());
        assertEquals("USD 30.00", ((TextView) fees.findViewById(R.id.tv_total)).getText().toString());
        // the cash after the order, once the account's risks and the counter's margin ratio are in;
        // the margin rows are a financing account's (the stand-in's accounts are cash accounts)
        TextView after = fees.findViewById(R.id.tv_available_cash_after);
        app.awaitWhileIdling(() -> after.getText().length() > 0);
        assertEquals("99,970.00", after.getText().toString());
        assertEquals("-30.00", ((TextView) fees.findViewById(R.id.tv_available_cash_change)).getText().toString());
        assertEquals(View.GONE, fees.findViewById(R.id.layout_initial_margin).getVisibility());
    }

    /**
     * A margin account's buy beyond its cash: the money detail's margin-limit row is the shortfall left once the
     * cash of every currency is taken in the trade's currency at the account's rates (78,000 HKD is about 10,000 USD).
     */
    @Test
    public void theMarginLimitIsTheShortfallAfterTheCashOfEveryCurrency() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000887").getToken()));
        TestMember.unlockTrade();
        account.type = "M";
        account.cash.clear();
        account.cash.put("USD", new BigDecimal("1000"));
        account.cash.put("HKD", new BigDecimal("78000"));
        JSONObject appUi = Config.files.get("AppUI");
        JSONObject withLimit = Backend.obj("version", "13", "config", new JSONObject(appUi.getJSONObject("config")));
        withLimit.getJSONObject("config").put("utilization_margin_limit", true);
        Config.files.put("AppUI", withLimit);
        try {
            TestMember.forgetConfigChecks();
            TenantConfigManager.getInstance().refresh();
            AppDriver.await(() -> TenantConfigManager.getInstance().isFeatureEnabled("utilization_margin_limit"));
            EngineWealthDataCenter.getInstance().requestRemount(); // the center's 3 s remount stamps, kept across tests
            AppDriver app = new AppDriver();
            TextView limit = openPreview(app, "200.00", "100").findViewById(R.id.tv_margin_limit);
            app.awaitWhileIdling(limit::isShown);
            // 20,000 less 1,000 and 78,000 HKD at the stand-in's buy rate (7.8 a USD, 0.1% each side): 9,980.01
            assertEquals("9,019.99 USD", limit.getText().toString());
        } finally {
            Config.files.put("AppUI", appUi);
        }
    }

    /**
     * The ticket's cash follows the member's portfolio: once the ticket is loaded, a bought holding
     * and the portfolio's reload (as the app asks for it back in the foreground) give the cash left.
     */
    @Test
    public void theTicketsCashFollowsTheReloadedPortfolio() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000833").getToken()));
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        StockDealViewModel model = openFullTicket(app).getDealViewModel();
        app.awaitWhileIdling(() -> model.getOrderStockInfoLiveData().getValue() != null);

        Trading.place(account, "ST/US/AAPL", "Buy", "MO", null, 10);
        double cashLeft = account.cash.get("USD").doubleValue();
        // the portfolio center fetches the same view at most once in 3 s, by time stamps kept across tests: cleared
        EngineWealthDataCenter.getInstance().requestRemount();
        ((WealthService) RouteTable.instance.getWealthService().navigate().get()).refreshAll();
        app.awaitWhileIdling(() -> model.getCash().getValue() != null && Math.abs(model.getCash().getValue() - cashLeft) < 0.01);
        assertTrue(cashLeft < 100000);
    }

    /**
     * The stock page's trade panel has the member's cash once its trading info gives it the trade
     * currency, though the portfolio came in before (its reload as the panel opens is not told again).
     */
    @Test
    public void theTradePanelTakesTheCashInItsTradeCurrency() throws Exception {
        TestMember.signIn("13800000835");
        TestMember.unlockTrade();
        EngineWealthDataCenter.getInstance().requestRemount(); // the center's 3 s remount stamps, kept across tests
        AppDriver app = new AppDriver();
        QuickDealView panel = openPanel(app, "ST/US/AAPL", "Apple Inc.");
        app.awaitWhileIdling(() -> panel.getDealFragment() != null);
        StockDealViewModel model = panel.getDealFragment().getDealViewModel();
        app.awaitWhileIdling(() -> model.getOrderStockInfoLiveData().getValue() != null);
        assertEquals("the member's USD cash", Double.valueOf(100000), model.getCash().getValue());
    }

    /**
     * A US stock's limit order may leave regular hours (TradeRules' session rules on its trading
     * info): the ticket's session picker starts at regular hours and moves the order to the extended session.
     */
    @Test
    public void theSessionPickerMovesTheOrderToTheExtendedSession() throws Exception {
        TestMember.signIn("13800000834");
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app);
        TextView session = ticket.getView().findViewById(R.id.tv_market_select);
        Context context = ticket.requireContext();
        app.awaitWhileIdling(() -> session.isShown() && context.getString(R.string.trade_rth_only).contentEquals(session.getText()));

        session.performClick();
        assertEquals(context.getString(R.string.trade_rth_extended), session.getText().toString());
        assertEquals(CommonConst.RTH_EXTENDED, ticket.getDealInfoBean().force_only_rth);
    }

    /** A take-profit picked on the ticket (an HK stock: attached orders need more than regular hours only) goes with the order. */
    @Test
    public void aTakeProfitPickedOnTheTicketGoesWithTheOrder() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000852").getToken()));
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app, "ST/HK/700", "Tencent Holdings");
        View view = ticket.getView();
        View attached = view.findViewById(R.id.deal_additional_view);
        app.awaitWhileIdling(attached::isShown);
        ((android.widget.CheckBox) attached.findViewById(R.id.cb_addition_profit)).setChecked(true);
        View profit = attached.findViewById(R.id.div_profit_trigger_price);
        app.awaitWhileIdling(profit::isShown);
        ((TextView) profit.findViewById(R.id.et_input)).setText("400.00");
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText("300.00");
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("100");

        Trading.Order placed = placeAndConfirm(app, ticket);
        assertEquals(0, new BigDecimal("400").compareTo(placed.profitTrigger));
        assertEquals(null, placed.lossTrigger);
        Trading.cancel(placed);
    }

    /** The ticket's side and order type switches: a market sell of held shares goes through the sheet, which finds the position enough. */
    @Test
    public void aMarketSellPickedOnTheSwitchesIsPlaced() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000881").getToken()));
        TestMember.unlockTrade();
        Trading.place(account, "ST/US/AAPL", "Buy", "MO", null, 10);
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app);
        View view = ticket.getView();
        FragmentActivity page = ticket.requireActivity();
        view.findViewById(R.id.tv_deal_sell).performClick();
        assertEquals(page.getString(R.string.trade_order_sell), ((TextView) view.findViewById(R.id.tv_deal_place_order)).getText().toString());
        view.findViewById(R.id.cl_switch_type).performClick();
        app.idle(Duration.ZERO);
        DialogFragment types = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderTypeSelect");
        AppDriver.findText(types.getDialog().getWindow().getDecorView(), page.getString(DealTypeChecker.getDealTypeRes("MO"))).performClick();
        app.idle(Duration.ZERO);
        assertFalse("a market order takes no price", view.findViewById(R.id.div_price).isShown());
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("3");

        Trading.Order placed = placeAndConfirm(app, ticket);
        assertEquals("Sell", placed.side);
        assertEquals("MO", placed.type);
        assertEquals(3, placed.quantity);
    }

    /** Written as an amount, the order is placed with the whole lots the amount buys at the price. */
    @Test
    public void anAmountWrittenOnTheTicketBuysItsWholeLots() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000882").getToken()));
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app, "ST/HK/700", "Tencent Holdings");
        View view = ticket.getView();
        FragmentActivity page = ticket.requireActivity();
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText("300.00");
        view.findViewById(R.id.div_quantity).findViewById(R.id.tv_title).performClick();
        app.idle(Duration.ZERO);
        ((TextView) view.findViewById(R.id.div_quantity_amount).findViewById(R.id.et_input)).setText("65000");
        app.idle(Duration.ZERO);
        assertEquals(page.getString(R.string.trade4_deal_total_amount, "60000.00", "HKD"),
                ((TextView) view.findViewById(R.id.tv_total_amount)).getText().toString());

        Trading.Order placed = placeAndConfirm(app, ticket);
        assertEquals(200, placed.quantity);
        assertEquals(0, new BigDecimal("300").compareTo(placed.price));
        Trading.cancel(placed);
    }

    /** The quantity's plus and minus step by the counter's lot, the price's by its tick (TradeRules' HK band: 0.2 from 200 to 500). */
    @Test
    public void thePlusAndMinusButtonsStepByTheLotAndTheTick() throws Exception {
        TestMember.signIn("13800000886");
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app, "ST/HK/700", "Tencent Holdings");
        View quantity = ticket.getView().findViewById(R.id.div_quantity);
        TextView typed = quantity.findViewById(R.id.et_input);
        app.awaitWhileIdling(() -> ticket.getDealInfoBean().quantityStep == 100);
        typed.setText("");
        quantity.findViewById(R.id.ib_plus).performClick();
        quantity.findViewById(R.id.ib_plus).performClick();
        quantity.findViewById(R.id.ib_minus).performClick();
        assertEquals("100", typed.getText().toString());
        assertEquals("100", ticket.getDealViewModel().getQuantityText());

        View price = ticket.getView().findViewById(R.id.div_price);
        ((TextView) price.findViewById(R.id.et_input)).setText("300.00");
        price.findViewById(R.id.ib_plus).performClick();
        assertEquals(0, new BigDecimal("300.2").compareTo(new BigDecimal(ticket.getDealViewModel().getInputPrice())));
    }

    /**
     * Bid 1 on the price's menu: the price is the best bid (the stand-in's book steps by the counter's price step) and
     * follows the pushed order book after a trade; a typed price is the plain price again.
     */
    @Test
    public void theBidOneSettingFollowsTheBookUntilAPriceIsTyped() throws Exception {
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app, "ST/HK/700", "Tencent Holdings");
        View price = ticket.getView().findViewById(R.id.div_price);
        TextView title = price.findViewById(R.id.tv_title);
        TextView typed = price.findViewById(R.id.et_input);
        Market.Security tencent = Market.get("ST/HK/700");
        price.findViewById(R.id.iv_deal_operation).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_buy_one).performClick();
        String bidOne = ticket.getString(CommonConst.PriceTraceType.getNameRes(3));
        java.util.function.BooleanSupplier onBidOne = () -> bidOne.contentEquals(title.getText())
                && typed.getText().toString().equals(tencent.levelPrice(1, true));
        app.awaitWhileIdling(onBidOne);
        BigDecimal last = tencent.last;
        Market.trade(tencent, last.add(BigDecimal.TEN), 100);
        app.awaitWhileIdling(() -> onBidOne.getAsBoolean() && new BigDecimal(typed.getText().toString()).compareTo(last.add(BigDecimal.ONE)) > 0);

        typed.getEditableText().replace(0, typed.length(), "300");
        assertEquals(ticket.getString(R.string.market_deal_price), title.getText().toString());
        Market.trade(tencent, last, 100);
    }

    /**
     * A holding tapped in the full ticket's drawer is loaded into the ticket: Bid 1 of its order book is the
     * holding's and follows the holding's trades, not the old counter's.
     */
    @Test
    public void aHoldingPickedInTheDrawerBringsItsOrderBook() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000887").getToken()));
        TestMember.unlockTrade();
        Trading.place(account, "ST/HK/700", "Buy", "MO", null, 100);
        Trading.place(account, "ST/US/TSLA", "Buy", "MO", null, 1);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        WealthService wealth = (WealthService) RouteTable.instance.getWealthService().navigate().get();
        app.awaitWhileIdling(() -> wealth.getStockHoldings(false).size() == 2);
        // the order page (/trade/order) on AAPL, as the stock page routes to it
        StockDetailRouter.routeTrade("ST/US/AAPL", null);
        FragmentActivity full = (FragmentActivity) app.follow();
        app.awaitWhileIdling(() -> full.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof DealStockFragment
                && ((DealStockFragment) full.getSupportFragmentManager().findFragmentById(android.R.id.content)).getDrawerLayout() != null);
        DealStockFragment ticket = (DealStockFragment) full.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ticket.getDrawerLayout().openDrawer();
        app.awaitWhileIdling(() -> AppDriver.findText(ticket.getView(), "Tencent Holdings  100") != null);
        AppDriver.findText(ticket.getView(), "Tencent Holdings  100").performClick();

        Market.Security tencent = Market.get("ST/HK/700");
        RecyclerView bids = ticket.getView().findViewById(R.id.rv_order_book_bid);
        BigDecimal pushed = tencent.last.add(BigDecimal.ONE);
        // (again until the ticket's subscription is in)
        for (int i = 0; i < 75 && (bids.getChildCount() == 0 || AppDriver.findText(bids.getChildAt(0), tencent.levelPrice(1, true)) == null); i++) {
            Market.trade(tencent, pushed, 100);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        assertTrue(bids.getChildCount() > 0 && AppDriver.findText(bids.getChildAt(0), tencent.levelPrice(1, true)) != null);
        assertEquals(0, pushed.compareTo(new BigDecimal(ticket.getDealViewModel().getLatestPrice().getValue())));

        // a third holding whose quote detail fails: the book stays empty, the old counter's trades leave it so
        Backend.down.add("/v3/quote/stock/detail");
        try {
            ticket.getDrawerLayout().openDrawer();
            app.awaitWhileIdling(() -> AppDriver.findText(ticket.getView(), "Tesla, Inc.  1") != null);
            AppDriver.findText(ticket.getView(), "Tesla, Inc.  1").performClick();
            app.awaitWhileIdling(() -> bids.getAdapter().getItemCount() == 0);
            Market.trade(tencent, pushed.add(BigDecimal.ONE), 100);
            Thread.sleep(400);
            app.idle(Duration.ofMillis(400));
            assertEquals(0, bids.getAdapter().getItemCount());
        } finally {
            Backend.down.remove("/v3/quote/stock/detail");
            Market.trade(tencent, new BigDecimal("320.40"), 100);
        }
    }

    /** Not whole lots: the ticket and the check sheet say so, and the stand-in refuses it; nothing is placed. */
    @Test
    public void aQuantityOfNoWholeLotsIsRefused() throws Exception {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000853").getToken()));
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app, "ST/HK/700", "Tencent Holdings");
        View view = ticket.getView();
        FragmentActivity page = ticket.requireActivity();
        String notWhole = page.getString(R.string.market_need_show_odd_qty);
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText("300.00");
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("150");
        app.awaitWhileIdling(() -> AppDriver.texts(page).contains(notWhole));

        view.findViewById(R.id.tv_deal_place_order).performClick();
        app.awaitWhileIdling(() -> sheet(page) != null && sheet(page).getView() != null && shows(sheet(page).getView(), notWhole));
        sheet(page).getView().findViewById(R.id.btn_confirm).performClick();
        // the stand-in refuses it (602002); the app answers a refusal with its warning sound only
        app.awaitWhileIdling(() -> sheet(page) == null);
        app.idle(Duration.ofSeconds(1));
        assertTrue(account.orders.isEmpty());
    }

    /**
     * An order filled on the stand-in after it was placed (a trade at its price) shows filled, without a reload, in its
     * result panel and in the day's list, which follow the member's pushed order changes.
     */
    @Test
    public void aLaterFillShowsInTheResultPanelAndTheDaysList() throws Exception {
        Login login = TestMember.signIn("13800000859");
        account = Trading.account(Accounts.byToken(login.getToken()));
        TestMember.unlockTrade();
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started: the launch brings the app to the foreground
        AppDriver app = new AppDriver();
        DealStockFragment ticket = openFullTicket(app);
        FragmentActivity page = ticket.requireActivity();
        Market.Security aapl = Market.get("ST/US/AAPL");
        BigDecimal last = aapl.last;
        BigDecimal price = last.subtract(BigDecimal.ONE);
        ((TextView) ticket.getView().findViewById(R.id.div_price).findViewById(R.id.et_input)).setText(price.toPlainString());
        ((TextView) ticket.getView().findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText("2");
        Trading.Order placed = placeAndConfirm(app, ticket);
        String filled = page.getString(R.string.trade_order_status_filled);
        app.awaitWhileIdling(() -> resultPanel(page) != null && resultPanel(page).getView() != null
                && page.getString(R.string.trade_order_status_pending).contentEquals(status(resultPanel(page))));
        ((OrderService) ARouter.getInstance().build("/order/service").navigation()).showOrderList("ST/US/AAPL", null);
        StockOrderAdapter list = (StockOrderAdapter) ((RecyclerView) app.follow().findViewById(R.id.order_recycler_view)).getAdapter();
        app.awaitWhileIdling(() -> list.getData().stream().anyMatch(o -> placed.id.equals(o.getId()) && "New".equals(o.getStatus())));

        Market.trade(aapl, price, 1);
        assertEquals("Filled", placed.status);
        app.awaitWhileIdling(() -> list.getData().stream().anyMatch(o -> placed.id.equals(o.getId()) && "Filled".equals(o.getStatus()))
                && filled.contentEquals(status(resultPanel(page))));
        Market.trade(aapl, last, 1);
    }

    private static CharSequence status(Fragment resultPanel) {
        return ((TextView) resultPanel.getView().findViewById(R.id.tv_status)).getText();
    }

    /** The stock detail page of AAPL, its trade panel, then the panel's full ticket. */
    private static DealStockFragment openFullTicket(AppDriver app) throws InterruptedException {
        return openFullTicket(app, "ST/US/AAPL", "Apple Inc.");
    }

    private static DealStockFragment openFullTicket(AppDriver app, String counterId, String name) throws InterruptedException {
        QuickDealView panel = openPanel(app, counterId, name);
        app.awaitWhileIdling(() -> panel.getDealFragment() != null && panel.getDealFragment().getView() != null
                && panel.canOpenDeal());
        panel.findViewById(R.id.iv_to_detail).performClick();
        DealStockFragment ticket = panel.getDealFragment();
        app.awaitWhileIdling(() -> ticket.getView().isShown());
        return ticket;
    }

    /** The counter's stock detail page and its trade panel, opened from the program's start. */
    private static QuickDealView openPanel(AppDriver app, String counterId, String name) throws InterruptedException {
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.loadAccounts();
        StockDetailRouter.open(counterId, name);
        FragmentActivity page = (FragmentActivity) app.follow();
        app.awaitWhileIdling(() -> find(page.getWindow().getDecorView(), StockDetailDealView.class) != null);
        ((IStockDetailInterface) page).openTradePanel(counterId, "1");
        return find(page.getWindow().getDecorView(), QuickDealView.class);
    }

    /** The full ticket with the price and quantity typed, its preview button tapped: the fee preview's view. */
    private static View openPreview(AppDriver app, String price, String quantity) throws InterruptedException {
        DealStockFragment ticket = openFullTicket(app);
        View view = ticket.getView();
        ((TextView) view.findViewById(R.id.div_price).findViewById(R.id.et_input)).setText(price);
        ((TextView) view.findViewById(R.id.div_quantity).findViewById(R.id.et_input)).setText(quantity);
        view.findViewById(R.id.tv_deal_preview).performClick();
        app.awaitWhileIdling(() -> preview(ticket) != null && preview(ticket).getView() != null);
        return preview(ticket).getView();
    }

    private static Fragment preview(DealStockFragment ticket) {
        return ticket.getChildFragmentManager().findFragmentByTag("DealMoneyDetailDialog");
    }

    /** Places the ticket's order, confirms it on the check sheet and returns the order the stand-in took. */
    private Trading.Order placeAndConfirm(AppDriver app, DealStockFragment ticket) throws InterruptedException {
        FragmentActivity page = ticket.requireActivity();
        int before = account.orders.size();
        ticket.getView().findViewById(R.id.tv_deal_place_order).performClick();
        app.awaitWhileIdling(() -> sheet(page) != null && sheet(page).getView() != null);
        sheet(page).getView().findViewById(R.id.btn_confirm).performClick();
        app.awaitWhileIdling(() -> account.orders.size() > before);
        return account.orders.get(account.orders.size() - 1);
    }

    private static OrderCheckDialog sheet(FragmentActivity page) {
        return (OrderCheckDialog) page.getSupportFragmentManager().findFragmentByTag("OrderCheckDialog");
    }

    private static Fragment resultPanel(FragmentActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("OrderSubmitSuccessDialog");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
