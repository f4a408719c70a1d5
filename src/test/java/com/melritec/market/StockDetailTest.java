/*
 * End-to-end Robolectric tests of the stock detail page. Each test launches the app, opens a
 * counter through StockDetailRouter or the route table, takes the new activity from
 * AppDriver.follow(), and waits with awaitWhileIdling until views reflect data served by the
 * backend classes (Market, Trading, Watchlists, MarketEndpoints, Config). Tests that change shared
 * backend state put it back in finally, so later tests see the defaults. That state covers a
 * security's status, extended price, quiet flag, total shares and refused code, and the depth-book
 * and statement tables. Push checks resend the trade or book in bounded loops, since the page's
 * socket subscription may not be in yet. shows() and showsDepth() are the shared view-tree
 * searches.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.router.RouteTable;

import com.melritec.common.webview.StockDetailRouter;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity;
import com.melritec.market.mvp.ui.utils.GuideHelper;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;
import com.melritec.watchlist.export.router.WatchListManagerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Accounts;
import kotlin.Unit;
import backend.Config;
import backend.Market;
import backend.MarketEndpoints;
import backend.Trading;
import backend.Watchlists;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import lf.WatchListRouter;
import stockdetail.IStockDetailInterface;

/**
 * The stock detail page (/stock/detail), opened as the program opens a counter: its header shows
 * the stand-in's name, price and change and follows the pushed quotes; a fling on the header moves
 * to the next counter of the list it was opened with.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {

    @Before
    public void signIn() {
        // Signs in the default member before every test; some tests then sign in other members
        // themselves.
        TestMember.signIn();
    }

    /** The header's price row says the security's last price and its signed change. */
    private static boolean showsQuote(TextView priceRow, Market.Security s) {
        String text = priceRow.getText().toString();
        // The change is rounded half-up to two places, so a change of 1.235 is expected as 1.24.
        BigDecimal change = s.change().setScale(2, RoundingMode.HALF_UP);
        // Only a positive change gets "+". A negative one already carries "-" from toPlainString,
        // and zero carries no sign.
        String signed = (change.signum() > 0 ? "+" : "") + change.toPlainString();
        // Only the prefix is checked, with two spaces between fields, so the percentage after "("
        // may vary. Example: last 190.50 and change 1.234 give the prefix "190.50  +1.23  (".
        return text.startsWith(s.last.toPlainString() + "  " + signed + "  (");
    }

    @Test
    public void headerShowsTheQuoteAndFollowsPushes() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        assertTrue(String.valueOf(page), page instanceof DynamicStockDetailActivity);
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        TextView priceRow = page.findViewById(R.id.tv_last_price_chg);
        Market.Security aapl = Market.get("ST/US/AAPL");
        // Waits for the name and the first quote from the snapshot before any push is sent.
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc.") && showsQuote(priceRow, aapl));

        // a trade on the stand-in is pushed on the quote socket (again until the page's subscription is in)
        BigDecimal pushed = aapl.last.add(new BigDecimal("1.37"));
        // Up to 75 rounds of a 200 ms sleep plus 200 ms of idling (about 30 s). The trade is
        // resent each round so a push that went out before the page subscribed is not lost. The
        // trailing space keeps a longer price starting with the same digits from matching.
        for (int i = 0; i < 75 && !priceRow.getText().toString().startsWith(pushed.toPlainString() + " "); i++) {
            Market.trade(aapl, pushed, 10);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        // The row's text is the failure message, showing what the header ended on.
        assertTrue(priceRow.getText().toString(), priceRow.getText().toString().startsWith(pushed.toPlainString() + " "));

        // a sign-in on the open page rebuilds the quote socket with the member's token: the page subscribes again
        Object socket = WSQuoteManager.getInstance().getWsBinaryClient();
        // Saving a fresh login is what makes the quote socket rebuild with the member's token.
        com.melritec.account.AccountHelper.getInstance().saveLogin(TestMember.signIn()); // the login page's end
        // The check is on identity: the client must be a different object from the one captured
        // before sign-in, and open. This makes the pushes below go through the rebuilt socket.
        app.awaitWhileIdling(() -> WSQuoteManager.getInstance().getWsBinaryClient() != socket && WSQuoteManager.getInstance().isQuoteWsOpen());
        // A price 1.11 above the last pushed one can only appear after the page has subscribed
        // again on the new socket.
        BigDecimal later = pushed.add(new BigDecimal("1.11"));
        for (int i = 0; i < 75 && !priceRow.getText().toString().startsWith(later.toPlainString() + " "); i++) {
            Market.trade(aapl, later, 10);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        // The socket is closed before the assert, so it is shut even when the assert fails.
        WSQuoteManager.getInstance().closeConnect();
        assertTrue(priceRow.getText().toString(), priceRow.getText().toString().startsWith(later.toPlainString() + " "));
    }

    @Test
    public void aFlingOnTheHeaderShowsTheNextCounter() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The route gets index 0 and a list of two counters, so the page opens on the first and a
        // fling should move to the second.
        RouteTable.instance.showStockDetail(0, new ArrayList<>(Arrays.asList("ST/US/AAPL", "ST/US/TSLA"))).navigate();
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));

        // The header first shows the first counter; the fling must move it to the second counter's
        // name.
        flingHeader(page);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Tesla, Inc."));
    }

    /** A fling to the left on the stock page's header (to the next counter). */
    public static void flingHeader(Activity page) {
        // All three events go to the header's touch area view, not to the activity root.
        View touch = page.findViewById(R.id.v_touch_area);
        long t = SystemClock.uptimeMillis();
        // Every event shares down time t and y = 20. The finger goes down at x = 300, moves to 220
        // after 30 ms and lifts at 140 after 60 ms: 160 px to the left in 60 ms.
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 220, 20, 0));
        touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 140, 20, 0));
    }

    @Test
    public void theHeaderStarFollowsAndUnfollowsTheCounter() throws Exception {
        // another member watches NVDA: the header counts the members who watch it, one more once the star is on
        List<String> other = Watchlists.groups(Accounts.byToken(TestMember.signIn("13800000873").getToken())).get(0).counterIds;
        other.add("ST/US/NVDA");
        try {
            // Signs in the member who presses the star; the app runs as this member.
            TestMember.signIn("13800000872");
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/NVDA", "NVIDIA");
            Activity page = app.follow();
            // The watchlist service, fetched through its router, reports follow state apart from
            // the star view.
            WatchListManagerService watchlist = (WatchListManagerService) WatchListRouter.instance.getWatchListManagerService().navigate().get();
            View star = page.findViewById(R.id.ll_follow_status);
            TextView count = page.findViewById(R.id.tv_follow_count);
            // The watcher count is read from the backend before any click. The header must show
            // exactly this number first and one more after the star is on.
            int watchers = Watchlists.watchers().get("ST/US/NVDA");
            app.awaitWhileIdling(() -> star.isShown() && !watchlist.isCounterFollowed("ST/US/NVDA")
                    && count.isShown() && count.getText().toString().equals(String.valueOf(watchers)));

            // The first click follows the counter; the count must then be watchers + 1.
            star.performClick();
            app.awaitWhileIdling(() -> star.isShown() && watchlist.isCounterFollowed("ST/US/NVDA")
                    && count.getText().toString().equals(String.valueOf(watchers + 1)));
            // The second click unfollows. Only the follow state is checked here, not the count.
            star.performClick();
            app.awaitWhileIdling(() -> star.isShown() && !watchlist.isCounterFollowed("ST/US/NVDA"));
        } finally {
            other.remove("ST/US/NVDA");
        }
    }

    @Test
    public void leavingTheQuoteTabShowsThePriceInTheHeader() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));
        View priceInfo = page.findViewById(R.id.ll_price_info);
        // While the quote tab is selected, the header's price block is not visible.
        assertTrue(priceInfo.getVisibility() != View.VISIBLE);

        com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout tabs = page.findViewById(R.id.stock_detail_tab);
        // Child 1 of the tab strip is the second tab; clicking it leaves the quote tab.
        tabs.getmTabLayout().getChildAt(1).performClick();
        app.awaitWhileIdling(() -> priceInfo.getVisibility() == View.VISIBLE);
    }

    @Test
    public void preMarketStripShowsTheSessionPrice() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        aapl.tradeStatus = 201;
        // The session price is 0.50 above the last price, so the strip's change must read exactly
        // "+0.50".
        aapl.extendedPrice = aapl.last.add(new BigDecimal("0.50"));
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            TextView status = page.findViewById(R.id.us_ba_status_tv);
            TextView price = page.findViewById(R.id.us_ba_price_tv);
            // Same layout as the header row: price, two spaces, signed change, two spaces, "(".
            app.awaitWhileIdling(() -> price.getText().toString().startsWith(aapl.extendedPrice.toPlainString() + "  +0.50  ("));
            assertTrue(status.getText().toString(), status.isShown() && "Pre-market".contentEquals(status.getText()));
        } finally {
            // Restores the defaults even if the page never showed the strip.
            aapl.tradeStatus = 0;
            aapl.extendedPrice = null;
        }
    }

    @Test
    public void overnightStripShowsTheSessionPrice() throws Exception {
        Market.Security tsla = Market.get("ST/US/TSLA");
        tsla.tradeStatus = 207;
        // 0.40 below the last price. The change is not checked exactly, because the last price it
        // is taken from can move while the counter is subscribed.
        tsla.extendedPrice = tsla.last.subtract(new BigDecimal("0.40"));
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/TSLA", "Tesla, Inc.");
            Activity page = app.follow();
            TextView price = page.findViewById(R.id.ol_price_tv);
            // the change is from the last price when the page asked, which the stand-in's ticker moves each second while the counter is subscribed
            app.awaitWhileIdling(() -> price.isShown() && price.getText().toString().matches(
                    java.util.regex.Pattern.quote(tsla.extendedPrice.toPlainString()) + "  [+-]?\\d+\\.\\d\\d  \\(.*"));
        } finally {
            tsla.tradeStatus = 0;
            tsla.extendedPrice = null;
        }
    }

    @Test
    public void orderListShowsTheMembersOrderOnTheCounter() throws Exception {
        // A separate member's trading account, so its orders don't mix with the default member's.
        Trading.Account account = Trading.account(Accounts.byToken(TestMember.signIn("13800000871").getToken()));
        // One order on the stock itself and one on an option of the same underlying. Only the
        // option order is kept, for its id.
        Trading.place(account, "ST/US/TSLA", "Buy", "LO", new BigDecimal("1.00"), 3);
        Trading.Order put = Trading.place(account, "OP/US/TSLA260116P200000", "Buy", "LO", new BigDecimal("1.00"), 1);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // the day's orders, as the trade module loads them
        OrderService service = (OrderService) ARouter.getInstance().build("/order/service").navigation();
        List<Boolean> loaded = new ArrayList<>();
        // The watcher only records that a list arrived; the test needs to know one load finished
        // before opening the page.
        service.addOrderWatcher(null, (list, execType, trackLog) -> loaded.add(true));
        // Triggers the load the watcher waits for.
        service.refresh(false);
        app.awaitWhileIdling(() -> !loaded.isEmpty());

        StockDetailRouter.open("ST/US/TSLA", "Tesla, Inc.");
        Activity page = app.follow();
        RecyclerView orders = page.findViewById(R.id.order_recycler_view);
        // Exactly two rows, the two orders placed above.
        app.awaitWhileIdling(() -> orders.isShown() && orders.getAdapter().getItemCount() == 2);
        // and those on its options, after the counter's own, grouped by name, each group of another counter marked for its title
        List<OrderCompose> rows = ((BaseQuickAdapter<OrderCompose, ?>) orders.getAdapter()).getData();
        // The counter's own order comes first.
        assertEquals("ST/US/TSLA", rows.get(0).getCounterId());
        // The option order follows and is marked to show a group title.
        assertEquals(put.id, rows.get(1).getId());
        assertTrue(rows.get(1).order.needShowTitle);
    }

    @Test
    public void aTradableCountersSellOpensTheTradePanelOnTheSellSide() throws Exception {
        // Trading is unlocked before launch, so the page can offer buy and sell.
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        // buy and sell show once the server names the account's channel for the counter (/v5/orders/tradable)
        View sell = page.findViewById(R.id.tv_sell);
        // Both buttons must show before sell is pressed.
        app.awaitWhileIdling(() -> sell.isShown() && page.findViewById(R.id.tv_buy).isShown());
        sell.performClick();
        // the member's quick trade setting is on: the page's trade panel opens, on the sell side
        com.melritec.android.mdtrade.export.inter.DealView panel = AppDriver.find(page.getWindow().getDecorView(), com.melritec.android.mdtrade.export.inter.DealView.class);
        // Both views are looked up from the window's whole decor view, since the panel is not part
        // of the page's content views.
        View quickDeal = AppDriver.find(page.getWindow().getDecorView(), com.melritec.mdtrade.widget.normal.QuickDealBaseView.class);
        app.awaitWhileIdling(() -> quickDeal.isShown() && "2".equals(panel.getDirection()));
    }

    @Test
    public void quoteTabShowsTheOrderBook() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        // quiet: the stand-in's ticker would trade it each second while the page subscribes it, moving the book
        aapl.quiet = true;
        // The quiet flag is cleared in finally whatever the outcome.
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            RecyclerView bids = page.findViewById(R.id.rv_order_book_bid);
            RecyclerView asks = page.findViewById(R.id.rv_order_book_ask);
            // the stand-in's five levels a side, one tick from the last price
            String bid1 = aapl.last.subtract(Market.TICK).toPlainString();
            // Levels are one tick apart. With last L and tick T, bid 1 is L − T and ask 5 is L +
            // 5T.
            String ask5 = aapl.last.add(Market.TICK.multiply(new BigDecimal(5))).toPlainString();
            // Five bid rows, with bid 1 in the bid list and ask 5 in the ask list.
            app.awaitWhileIdling(() -> bids.getAdapter().getItemCount() == 5 && shows(bids, bid1) && shows(asks, ask5));

            // a trade moves the stand-in's book: its push (again until the page's subscription is in) moves Bid 1
            BigDecimal pushed = aapl.last.add(new BigDecimal("1.37"));
            // After a trade at pushed, bid 1 is pushed − TICK. Example: last 100.00 and tick 0.01
            // give pushed 101.37 and bid 1 101.36.
            String pushedBid1 = pushed.subtract(Market.TICK).toPlainString();
            // Only the top row of the bid list is checked, so the new bid 1 must be in first
            // place.
            for (int i = 0; i < 75 && !shows(bids.getChildAt(0), pushedBid1); i++) {
                Market.trade(aapl, pushed, 10);
                Thread.sleep(200);
                app.idle(Duration.ofMillis(200));
            }
            // Closed before the assert, so the socket is shut even on failure.
            WSQuoteManager.getInstance().closeConnect();
            assertTrue(shows(bids.getChildAt(0), pushedBid1));
        } finally {
            aapl.quiet = false;
        }
    }

    @Test
    public void aSubMarketWithADepthBookShowsThePushedOrderBook() throws Exception {
        // Adds US to the markets offering a depth book. finally removes it and reloads the config
        // so later tests see the original sub-markets.
        MarketEndpoints.DEPTH_BOOK.add("US");
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // the sub-markets as the app fetches them at start (it started before the stand-in offered the book)
            MarketConfigManager2.Companion.getInstance().load();
            // The page decides on the depth book from this config, so the test waits until it
            // reports US before opening.
            app.awaitWhileIdling(() -> MarketConfigManager2.Companion.getInstance().supportsDepthBook("US"));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            Market.Security aapl = Market.get("ST/US/AAPL");
            // the full book is pushed (again until the depth book's subscription is in); its fifth
            // ask level holds 1,000
            for (int i = 0; i < 75 && !showsDepth(page, "1K"); i++) {
                // Resends the whole book each round. "1K" is how the fifth ask level's 1,000 is
                // shown.
                Market.pushOrderBook(aapl);
                Thread.sleep(200);
                app.idle(Duration.ofMillis(200));
            }
            WSQuoteManager.getInstance().closeConnect();
            assertTrue(showsDepth(page, "1K"));
        } finally {
            MarketEndpoints.DEPTH_BOOK.remove("US");
            // Reloads after the removal so the app's config matches the backend again.
            MarketConfigManager2.Companion.getInstance().load();
        }
    }

    @Test
    public void theParameterGridShowsTheMarketValueAndItsConversionDialog() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        // With 1,000,000 shares the market value is last × 1,000,000, shown as last rounded to two
        // places plus "M". Example: last 190.456 gives 190,456,000, shown as "190.46M".
        aapl.totalShares = new BigDecimal("1000000");
        // quiet: the stand-in's ticker would trade it each second while the page subscribes it, moving the market value
        aapl.quiet = true;
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            View grid = page.findViewById(R.id.params_container);
            // The previous close is on a visible row, so seeing it means the grid has loaded.
            app.awaitWhileIdling(() -> shows(grid, aapl.prevClose.toPlainString()));
            // the market value (last price times total shares) is on the third row: a tap shows all rows
            String value = aapl.last.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
            // While collapsed, the grid does not show the market value row.
            assertTrue(!shows(grid, value));
            ((View) grid.getParent()).performClick();
            // A tap on the grid's parent expands it, showing all rows.
            app.awaitWhileIdling(() -> shows(grid, value));

            // Tapping the value cell opens the conversion dialog, which is then found by its
            // fragment tag.
            AppDriver.findText(grid, value).performClick();
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
            // getDialog() can be null until the fragment has made its dialog, so both the fragment
            // and its dialog are awaited.
            app.awaitWhileIdling(() -> fragments.findFragmentByTag("MarketValueConversionDialog") != null
                    && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketValueConversionDialog")).getDialog() != null);
            TextView first = ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketValueConversionDialog"))
                    .getDialog().findViewById(R.id.tv_market_value_one);
            // The dialog's first row must show the same text as the grid cell.
            assertTrue(first.getText().toString(), value.contentEquals(first.getText()));

            // the turnover ratio (the day's volume over the total shares) opens its dialog with the ratio shown
            String ratio = ((com.melritec.market.mvp.ui.widget.stockDetail.param.StockDetailParamsGridView) grid)
                    .getItemText(com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem.TUROVER_RATIO);
            // The ratio must have two decimals and a percent sign, for example "12.34%".
            assertTrue(ratio, ratio.matches("\\d+\\.\\d\\d%"));
            AppDriver.findText(grid, ratio).performClick();
            app.awaitWhileIdling(() -> fragments.findFragmentByTag("MarketTurnoverRatioDialog") != null
                    && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketTurnoverRatioDialog")).getDialog() != null);
            android.app.Dialog turnover = ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketTurnoverRatioDialog")).getDialog();
            // The dialog's circulating-share field must equal the grid's ratio text.
            assertEquals(ratio, ((TextView) turnover.findViewById(R.id.tv_turnover_circle_share)).getText().toString());
            // Only the format of the total-share field is checked, not its value.
            assertTrue(((TextView) turnover.findViewById(R.id.tv_turnover_total_share)).getText().toString().matches("\\d+\\.\\d\\d%"));
        } finally {
            // Restores both fields even when the test fails.
            aapl.totalShares = null;
            aapl.quiet = false;
        }
    }

    @Test
    public void aWarrantInASubMarketWithADepthBookShowsItsOrderBook() throws Exception {
        // Adds HK to the depth-book markets, undone in finally like the US case.
        MarketEndpoints.DEPTH_BOOK.add("HK");
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            MarketConfigManager2.Companion.getInstance().load();
            app.awaitWhileIdling(() -> MarketConfigManager2.Companion.getInstance().supportsDepthBook("HK"));
            // The warrant's id and name come from the backend, not from literals.
            Market.Security warrant = Market.get("WT/HK/12345");
            StockDetailRouter.open(warrant.counterId, warrant.name);
            Activity page = app.follow();
            // the warrant's page has a warrant detail and no stock detail: its depth book shows, empty until pushed
            app.awaitWhileIdling(() -> page.findViewById(R.id.tv_depth_book_empty) != null && page.findViewById(R.id.tv_depth_book_empty).isShown());
            // Closes the quote socket before the depth book has been pushed anything.
            WSQuoteManager.getInstance().closeConnect();
        } finally {
            MarketEndpoints.DEPTH_BOOK.remove("HK");
            MarketConfigManager2.Companion.getInstance().load();
        }
    }

    @Test
    public void theMarketValueConversionShowsItInAnotherCurrency() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        aapl.totalShares = new BigDecimal("1000000");
        aapl.quiet = true;
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // The page is opened only after the app holds a USD to HKD average rate above 7.
            app.awaitWhileIdling(() -> com.melritec.common.manager.CurrencyManager.getInstance().getAverageRate("USD", "HKD").doubleValue() > 7);
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            View grid = page.findViewById(R.id.params_container);
            app.awaitWhileIdling(() -> shows(grid, aapl.prevClose.toPlainString()));
            // Same "M" value as in the parameter grid test.
            String value = aapl.last.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
            ((View) grid.getParent()).performClick();
            app.awaitWhileIdling(() -> shows(grid, value));
            AppDriver.findText(grid, value).performClick();
            androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager();
            app.awaitWhileIdling(() -> fragments.findFragmentByTag("MarketValueConversionDialog") != null
                    && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketValueConversionDialog")).getDialog() != null);
            android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("MarketValueConversionDialog")).getDialog();
            // the second row: the US dollar value in Hong Kong dollars (the stand-in's 7.8 a dollar, less its spread), in billions
            String hkd = ((TextView) dialog.findViewById(R.id.tv_market_value_two)).getText().toString();
            // The HKD value is shown in billions.
            assertTrue(hkd, hkd.endsWith("B"));
            // Example: last 190 gives 190 × 1,000,000 × 7.8 / 1e9 = 1.482, shown near "1.48B".
            double expected = aapl.last.doubleValue() * 1_000_000 * 7.8 / 1e9;
            // A 1% tolerance absorbs the spread and the display rounding.
            assertEquals(hkd, expected, Double.parseDouble(hkd.replace("B", "")), expected * 0.01);
        } finally {
            aapl.totalShares = null;
            aapl.quiet = false;
        }
    }

    @Test
    public void theParameterGridFollowsThePushedHighAndVolume() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        // quiet: only the test's trades move it
        aapl.quiet = true;
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            com.melritec.market.mvp.ui.widget.stockDetail.param.StockDetailParamsGridView grid = page.findViewById(R.id.params_container);
            app.awaitWhileIdling(() -> shows(grid, aapl.prevClose.toPlainString()));
            // a trade above the day's high is pushed (again until the page's subscription is in)
            String high = aapl.high.add(new BigDecimal("2.00")).toPlainString();
            // The loop ends once the grid's HIGH item reads the new high, 2.00 above the day's
            // high.
            for (int i = 0; i < 75 && !high.equals(grid.getItemText(com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem.HIGH)); i++) {
                // Each trade is for 1,000,000 shares, so the volume changes visibly.
                Market.trade(aapl, new BigDecimal(high), 1_000_000);
                Thread.sleep(200);
                app.idle(Duration.ofMillis(200));
            }
            assertEquals(high, grid.getItemText(com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem.HIGH));
            // Volume is awaited separately and formatted with the app's own formatter from the
            // backend's running volume.
            app.awaitWhileIdling(() -> com.melritec.common.quoteCenter.QuoteCenterUtils.formatVolume(aapl.volume)
                    .equals(grid.getItemText(com.melritec.market.mvp.ui.widget.stockDetail.config.ParamItem.VOLUME)));
            // Closes the socket after both grid values are confirmed.
            WSQuoteManager.getInstance().closeConnect();
        } finally {
            aapl.quiet = false;
        }
    }

    @Test
    public void theOverviewShowsTheLatestOperatingStatement() throws Exception {
        // Two statements, with id "2" marked latest. The module must show only the latest one,
        // plus a "More" count of both.
        MarketEndpoints.OPERATING_STATEMENTS.put("ST/US/AAPL", Arrays.asList(
                new com.alibaba.fastjson.JSONObject().fluentPut("id", "2").fluentPut("title", "Services grew").fluentPut("txt", "Services revenue rose 14%.").fluentPut("latest", true),
                new com.alibaba.fastjson.JSONObject().fluentPut("id", "1").fluentPut("title", "Earlier").fluentPut("txt", "An earlier statement.")));
        // the stock overview switched on for this install (the debug override of the tenant config)
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("stock_st_overview", true).commit();
        // finally removes the statements even if the module never shows.
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
            Activity page = app.follow();
            TextView name = page.findViewById(R.id.tv_stock_name_code);
            app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));
            com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout tabs = page.findViewById(R.id.stock_detail_tab);
            // The overview is on the second tab.
            tabs.getmTabLayout().getChildAt(1).performClick();
            // the latest statement under the module's title, and "More" with the count
            app.awaitWhileIdling(() -> page.findViewById(R.id.statement_item) != null
                    && shows(page.findViewById(R.id.statement_item), "Services grew")
                    && shows(page.findViewById(R.id.statement_item), "Services revenue rose 14%."));
            // The statement item's parent is the module, which holds the title, "More" and the
            // share button.
            View module = (View) page.findViewById(R.id.statement_item).getParent();
            // "More (2)" counts both statements, and the earlier one's title must not show.
            assertTrue(shows(module, "Operating statement") && shows(module, "More (2)") && !shows(module, "Earlier"));
            // its share button: the module as a card in the stock share panel, titled with the stock
            module.findViewById(R.id.title_bar_share).performClick();
            // Passes once any share dialog fragment of that type has a view showing the stock's
            // name and code.
            app.awaitWhileIdling(() -> ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof com.melritec.market.mvp.ui.dialog.ThirdShareSelfStockImageSelectDialogV2 && f.getView() != null
                            && shows(f.getView(), "Apple Inc. AAPL.US")));
        } finally {
            // Removes the statements so other tests see the counter without them.
            MarketEndpoints.OPERATING_STATEMENTS.remove("ST/US/AAPL");
        }
    }

    @Test
    public void theOverviewShowsTheRevenueBySegment() throws Exception {
        // The expected row comes from the first segment the backend serves.
        com.alibaba.fastjson.JSONObject first = MarketEndpoints.BUSINESS.get("ST/US/AAPL").getJSONArray("items").getJSONObject(0);
        // Name, a space and percent × 100 with two decimals and "%". Locale.US keeps the dot, so
        // 0.4567 gives "45.67%".
        String row = first.getString("name") + " " + String.format(java.util.Locale.US, "%.2f%%", first.getDoubleValue("percent") * 100);
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", android.content.Context.MODE_PRIVATE)
                .edit().putBoolean("stock_st_overview", true).commit();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        Activity page = app.follow();
        TextView name = page.findViewById(R.id.tv_stock_name_code);
        app.awaitWhileIdling(() -> name.getText().toString().contains("Apple Inc."));
        com.melritec.market.mvp.ui.widget.tab.StockDetailTabLayout tabs = page.findViewById(R.id.stock_detail_tab);
        tabs.getmTabLayout().getChildAt(1).performClick();
        // no deep data to show, so the module is titled by its segments
        app.awaitWhileIdling(() -> page.findViewById(R.id.segment_view) != null
                && shows(page.findViewById(R.id.segment_view), row) && shows(page.findViewById(R.id.segment_view), "FY2025"));
        View module = (View) page.findViewById(R.id.segment_view).getParent();
        // The title is read from the segment view's parent module.
        assertTrue(shows(module, "Revenue by segment"));
    }

    @Test
    public void anOptionsQuoteTabShowsItsTopLevel() throws Exception {
        // An option counter taken from the backend by its id.
        Market.Security call = Market.get("OP/US/NVDA261218C500000");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open(call.counterId, call.name);
        Activity page = app.follow();
        // the option detail's top bid and ask (quote socket command 11): the stand-in's 100 and 200
        // contracts, a third of the volume on the bid side
        View content = page.findViewById(android.R.id.content);
        // Top-level bid and ask volumes as the backend holds them, turned into text.
        String bid = String.valueOf(call.levelVolume(1, true));
        String ask = String.valueOf(call.levelVolume(1, false));
        // The percentages follow from the two volumes: 100 of 300 is 33% and 200 of 300 is 67%.
        app.awaitWhileIdling(() -> shows(content, bid) && shows(content, ask) && shows(content, "33%") && shows(content, "67%"));
        // the answered detail (with the stand-in's tag, its market) brings no load-error dialog
        app.awaitWhileIdling(() -> ((IStockDetailInterface) page).getOptionDetail().getTagsList().contains(call.market));
        // Passes if no dialog has been shown at all, or if the latest one lacks the load-error
        // text.
        assertTrue(ShadowDialog.getLatestDialog() == null
                || !shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This security cannot be shown right now."));
        // Closes the option page's quote socket.
        WSQuoteManager.getInstance().closeConnect();
    }

    @Test
    public void anOptionInPreMarketShowsTheSessionPrice() throws Exception {
        Market.Security call = Market.get("OP/US/NVDA261218C500000");
        call.tradeStatus = 201;
        // With a session price of 30.50, the expected text starts with "30.50  +".
        call.extendedPrice = new BigDecimal("30.50");
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            StockDetailRouter.open(call.counterId, call.name);
            Activity page = app.follow();
            // the session's price with its change from the regular close, "30.50  +x.xx  (+y.yy%)" (looked up
            // each time: the page makes its tabs again when the option's template comes)
            app.awaitWhileIdling(() -> page.findViewById(R.id.us_before_after_price_tv) != null && page.findViewById(R.id.us_before_after_price_tv).isShown()
                    && ((TextView) page.findViewById(R.id.us_before_after_price_tv)).getText().toString().startsWith("30.50  +"));
            // Looked up only after the wait, because the page rebuilds its tabs when the option's
            // template arrives.
            TextView status = page.findViewById(R.id.us_before_after_status_tv);
            assertTrue(status.getText().toString(), "Pre-market".contentEquals(status.getText()));
            // Closed inside try, before the fields are reset in finally.
            WSQuoteManager.getInstance().closeConnect();
        } finally {
            // Restores the option's defaults for later tests.
            call.tradeStatus = 0;
            call.extendedPrice = null;
        }
    }

    /**
     * Finds the depth book view by id on each call, since it may not exist yet.
     */
    private static boolean showsDepth(Activity page, String text) {
        RecyclerView book = page.findViewById(R.id.depth_order_book_view);
        // True only when the depth book exists, has an adapter, holds exactly five rows and shows
        // the text.
        return book != null && book.getAdapter() != null && book.getAdapter().getItemCount() == 5 && shows(book, text);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text.
     */
    private static boolean shows(View view, String text) {
        // contentEquals compares characters only, so spans or a different CharSequence type still
        // match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // A matching TextView counts only when isShown() holds, that is, it and all its
            // ancestors are visible and attached. A hidden match returns false at once.
            return view.isShown();
        }
        // The instanceof check in the loop condition makes the loop end at once for views that are
        // not groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        // Reached when neither the view nor any of its descendants shows the text.
        return false;
    }

    @Test
    public void aCounterWithoutQuotePermissionOrUnknownSaysSo() throws Exception {
        Market.Security tsla = Market.get("ST/US/TSLA");
        Market.Security call = Market.get("OP/US/NVDA261218C500000");
        // This counter answers with the refused code set here; the no-permission dialog is
        // expected below.
        tsla.refusedCode = 272;
        // Turns on the unavailable-note flag in the backend config; finally removes it.
        Config.flags.put("stockdetail_unavailablenote", true);
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // the flags as the app loads them at start (an earlier test may have loaded them without this one)
            AppConfigManager.getInstance().loadAllConfigs();
            // Waits until the app reports the flag on before opening the page.
            app.awaitWhileIdling(() -> AppConfigManager.getInstance().isFeatureOn("stockdetail_unavailablenote"));
            StockDetailRouter.open("ST/US/TSLA", "Tesla, Inc.");
            app.follow();
            // The latest dialog must carry the no-permission text.
            app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() != null
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have no permission to view the quotes of this security."));
            // a security the stand-in does not know: its detail answers the invalid-security code (301003)
            StockDetailRouter.open("ST/US/ZZZQ", "ZZZQ");
            app.follow();
            // Searches every shown dialog rather than the latest, since another dialog may have
            // been shown after this one.
            app.awaitWhileIdling(() -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> shows(d.getWindow().getDecorView(), "This security does not exist or is no longer listed.")));
            // a refused option's detail (quote socket command 11) with its template and no tags: the option presenter's 273
            call.refusedCode = 273;
            // Captured before the option opens, so the wait below needs a dialog newer than the
            // one from the refused stock, which shows the same text.
            android.app.Dialog refused = ShadowDialog.getLatestDialog();
            StockDetailRouter.open(call.counterId, call.name);
            app.follow();
            // The new dialog must differ from the earlier one and show the no-permission text
            // again.
            app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() != refused
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You have no permission to view the quotes of this security."));
            // The socket is closed inside try; finally resets the codes and the flag.
            WSQuoteManager.getInstance().closeConnect();
        } finally {
            // Both refused codes go back to 0 and the flag is removed, even on failure.
            tsla.refusedCode = 0;
            call.refusedCode = 0;
            Config.flags.remove("stockdetail_unavailablenote");
        }
    }

    @Test
    public void aGuideStepsButtonShowsTheNextStepOnceAndTheLastDismissesOnce() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/AAPL", "Apple Inc.");
        FragmentActivity page = (FragmentActivity) app.follow();
        View root = page.getWindow().getDecorView();
        View name = page.findViewById(R.id.tv_stock_name_code);
        // Arrays act as counters the lambdas can change: shown counts how often each step's
        // builder ran, and dismissed counts onDismiss calls.
        int[] shown = new int[2];
        int[] dismissed = new int[1];
        // a guide of two steps on the page, as the operation bar's option guide is shown
        GuideHelper.INSTANCE.startSequence(page, sequence -> {
            for (int i = 0; i < 2; i++) {
                // The loop index is copied into a local the step lambda can capture.
                int step = i;
                sequence.addStep(guide -> {
                    shown[step]++;
                    // Every step points at the stock's name view and uses the common guide layout.
                    guide.setTarget(name);
                    guide.setLayoutId(R.layout.common_new_view_guide);
                    // The button text carries the step number, so the test can find and click each
                    // step's button.
                    guide.setButtonText("Got it " + step);
                    guide.setOnDismiss(() -> {
                        dismissed[0]++;
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
        // Step 0's button must appear before it is clicked.
        app.awaitWhileIdling(() -> AppDriver.findText(root, "Got it 0") != null);
        AppDriver.findText(root, "Got it 0").performClick();
        app.awaitWhileIdling(() -> AppDriver.findText(root, "Got it 1") != null);
        // A second of idling gives any repeated show of step 1 time to happen before it is
        // counted.
        app.idle(Duration.ofSeconds(1));
        // Step 1's builder must have run exactly once.
        assertEquals(1, shown[1]);
        AppDriver.findText(root, "Got it 1").performClick();
        app.idle(Duration.ofSeconds(1));
        // Over both clicks, onDismiss ran exactly once in total.
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void anEmptyChangeRateShowsThePlaceholderOverTheLastRate() {
        Context context = RuntimeEnvironment.getApplication();
        TextView rate = new TextView(context);
        // A real rate is set first, so the test proves an empty rate replaces it rather than
        // leaving it in place.
        StockDetailTextUtils.setChangeRateText(rate, "1.23", context);
        StockDetailTextUtils.setChangeRateText(rate, "", context);
        // After the empty rate, the view shows the app's placeholder string.
        assertEquals(context.getString(R.string.common_text_placeholder), rate.getText().toString());
    }
}
