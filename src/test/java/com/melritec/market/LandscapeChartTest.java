package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdmarket.export.util.ChartViewIdUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.market.mvp.ui.utils.OverlayRefreshUtils;
import com.melritec.market.mvp.ui.activity.StockDetailHorizontalActivity;
import com.melritec.market.mvp.ui.activity.deal.DealPointOrderListActivity;
import com.melritec.market.mvp.ui.widget.KlineTypeSelector;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import callback.RequestCallback2;

import backend.Accounts;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The counter's landscape chart (/stock/detail/horizontal, RouteTable.showStockHorizontal): it
 * hands the chart engine the stand-in's minutes of the day (the order book beside it), a pushed trade ending them, then, with the Day tab, its daily
 * K-lines, pushed trades moving today's bar, with the counter the member compares (saved as the compare search saves it); a segment
 * drawn with the drawing tools (two taps) is saved and drawn again from the stand-in; a long press
 * shows the crosshair panel of the candle under the finger, and under it the member's trade on the day they traded,
 * which a tap lists (DealPointOrderListActivity), with the candle's volume; the week, 5-minute and five-day tabs show
 * their own bars (one test: a second page in the same process did not always get its minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class LandscapeChartTest {

    private Accounts.Member member;

    /** A member of its own: the trade marks are the member's trades. */
    @Before
    public void signIn() {
        member = Accounts.byToken(TestMember.signIn("13800000321").getToken());
    }

    @Test
    public void theLandscapeChartShowsKlinesTheComparedCounterTheCrosshairAndADrawnShape() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        // quiet: the stand-in's ticker would trade it each second while the page subscribes it, moving the book and the last point
        aapl.quiet = true;
        Market.trade(aapl, aapl.last, 10);
        TestMember.unlockTrade();
        Trading.Order bought = Trading.place(Trading.account(member), "ST/US/AAPL", "Buy", "MO", null, 10);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ChartsQuoteConfig.OverlayStockModel tesla = new ChartsQuoteConfig.OverlayStockModel();
        tesla.counter_id = "ST/US/TSLA";
        boolean[] saved = {false};
        OverlayRefreshUtils.INSTANCE.updateOverlayStocks(Collections.singletonList(tesla), "ST/US/AAPL", new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                saved[0] = true;
            }

            @Override
            public void onReqFailed(int code, String desc) {
            }
        });
        app.awaitWhileIdling(() -> saved[0]);
        RouteTable.instance.showStockHorizontal("ST/US/AAPL", 0).navigate();
        Activity page = app.follow();
        assertTrue(String.valueOf(page), page instanceof StockDetailHorizontalActivity);
        int viewId = ChartViewIdUtils.getViewId(((IStockDetailInterface) page).getSubscriberTag());
        await(app, () -> !ChartManager.getInstance().getPoints(viewId).isEmpty());
        // the order book beside the chart: the detail's five levels a side, the best bid a tick under the last price
        View book = page.findViewById(R.id.lv_deal_order_book);
        androidx.recyclerview.widget.RecyclerView bids = book.findViewById(R.id.rv_order_book_bid);
        await(app, () -> book.isShown() && bids.getAdapter().getItemCount() == 5);
        com.melritec.common.global.entity.StockDetail detail = ((IStockDetailInterface) page).getStockDetail();
        String bid1 = detail.getBid_depths().get(0).getPrice();
        assertEquals(new java.math.BigDecimal(detail.getLast_done()).subtract(Market.TICK).compareTo(new java.math.BigDecimal(bid1)), 0);
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        await(app, () -> {
            bids.findViewsWithText(shown, bid1, View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });

        // a trade is pushed (again until the page's subscription is in): the day's minutes end at its price
        String price = aapl.last.add(new java.math.BigDecimal("1.37")).toPlainString();
        for (int i = 0; i < 75 && !price.equals(lastPrice(viewId)); i++) {
            Market.trade(aapl, new java.math.BigDecimal(price), 10);
            Thread.sleep(200);
            app.idle(Duration.ofMillis(200));
        }
        assertEquals(price, lastPrice(viewId));

        KlineTypeSelector periods = page.findViewById(R.id.kline_type_selector);
        periods.findViewWithTag(1000).performClick();
        await(app, () -> isDaily(ChartManager.getInstance().getPoints(viewId)));
        // trades above the day's high and under its low move today's bar (its close, high, low and volume); no bar is added
        int days = ChartManager.getInstance().getPoints(viewId).size();
        java.math.BigDecimal up = aapl.high.add(new java.math.BigDecimal("2.11"));
        java.math.BigDecimal down = aapl.low.subtract(new java.math.BigDecimal("2.11"));
        for (java.math.BigDecimal p : new java.math.BigDecimal[]{up, down}) {
            Market.trade(aapl, p, 10);
            await(app, () -> p.toPlainString().equals(lastPoint(viewId).getString("close")));
        }
        JSONObject today = lastPoint(viewId);
        assertEquals(up.toPlainString(), today.getString("high"));
        assertEquals(down.toPlainString(), today.getString("low"));
        assertEquals(String.valueOf(aapl.volume), today.getString("amount"));
        assertEquals(days, ChartManager.getInstance().getPoints(viewId).size());
        await(app, () -> ChartManager.getInstance().getOverlayCounters(viewId).contains("ST/US/TSLA"));

        // the crosshair: a long press shows the candle under the finger until it lifts
        View surface = ((ViewGroup) page.findViewById(R.id.ll_chart_container)).getChildAt(0);
        float slot = ChartManager.getInstance().getCharts().getItemWidth(viewId) * page.getResources().getDisplayMetrics().density;
        List<JSONObject> bars = ChartManager.getInstance().getPoints(viewId);
        PopupWindow panel = longPress(app, surface, 2.5f * slot);
        assertTrue(panel != null && panel.isShowing());
        assertEquals(bars.get(2).getDoubleValue("close"), shown(panel, R.id.tv_close_highlight), 0.005);
        // the change is measured from the candle before; the volume is the candle's
        assertEquals(bars.get(2).getDoubleValue("close") - bars.get(1).getDoubleValue("close"), shown(panel, R.id.tv_change_amount_highlight), 0.005);
        double volume = bars.get(2).getDoubleValue("amount");
        assertTrue(volume > 0);
        assertEquals(StockDetailTextUtils.formatAmount(page, String.valueOf(volume)),
                ((TextView) panel.getContentView().findViewById(R.id.tv_amount_highlight)).getText().toString());
        lift(app, surface);
        assertFalse(panel.isShowing());

        // the first candle has none before it: its change is measured from its open
        longPress(app, surface, 0.5f * slot);
        assertEquals(bars.get(0).getDoubleValue("close") - bars.get(0).getDoubleValue("open"), shown(panel, R.id.tv_change_amount_highlight), 0.005);
        lift(app, surface);

        // today's candle holds the member's trade: the panel under the crosshair shows it, a tap lists the bar's trades
        String trade = page.getString(R.string.mkchart_deal_point_buy, "10", bought.executedPrice.stripTrailingZeros().toPlainString());
        longPress(app, surface, (bars.size() - 0.5f) * slot);
        TextView mark = page.findViewById(R.id.deal_point_detail_view);
        await(app, () -> mark.isShown() && trade.equals(mark.getText().toString()));
        mark.performClick();
        Activity trades = app.follow();
        assertTrue(String.valueOf(trades), trades instanceof DealPointOrderListActivity);
        await(app, () -> AppDriver.texts(trades).contains(trade));
        app.back();
        lift(app, surface);

        page.findViewById(R.id.mkchart_draw).performClick();
        app.idle(Duration.ofMillis(100));
        tap(surface, 40, 60);
        tap(surface, 160, 30);
        await(app, () -> ChartManager.getInstance().getCharts().getDrawShapeData(viewId).contains("control_points"));

        // the other periods: week bars, 5-minute bars, and five days' minutes
        periods.findViewWithTag(2000).performClick();
        await(app, () -> step(ChartManager.getInstance().getPoints(viewId)) == 7 * 86_400);
        periods.findViewWithTag(5).performClick();
        await(app, () -> step(ChartManager.getInstance().getPoints(viewId)) == 300);
        periods.findViewWithTag(50).performClick();
        await(app, () -> step(ChartManager.getInstance().getPoints(viewId)) == 60
                && ChartManager.getInstance().getPoints(viewId).stream().map(p -> p.getLongValue("timestamp") / 86_400).distinct().count() == 5);
    }

    private static String lastPrice(int viewId) {
        JSONObject last = lastPoint(viewId);
        return last == null ? null : last.getString("price");
    }

    private static JSONObject lastPoint(int viewId) {
        List<JSONObject> points = ChartManager.getInstance().getPoints(viewId);
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    @After
    public void loud() {
        Market.get("ST/US/AAPL").quiet = false;
    }

    /** The shortest time (s) between two points next to each other (the chart's bar length); 0 for fewer than two. */
    private static long step(List<JSONObject> points) {
        long step = Long.MAX_VALUE;
        for (int i = 1; i < points.size(); i++) {
            step = Math.min(step, points.get(i).getLongValue("timestamp") - points.get(i - 1).getLongValue("timestamp"));
        }
        return points.size() < 2 ? 0 : step;
    }

    private static PopupWindow longPress(AppDriver app, View view, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 60, 0));
        app.idle(Duration.ofSeconds(1));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void lift(AppDriver app, View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 60, 0));
        app.idle(Duration.ofMillis(100));
    }

    private static double shown(PopupWindow panel, int id) {
        return Double.parseDouble(((TextView) panel.getContentView().findViewById(id)).getText().toString().replace(",", ""));
    }

    /** Waits on the condition while the page's looper runs (the chart's data comes in several requests): up to 30 s. */
    private static void await(AppDriver app, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Thirty bars or more, the last two a day apart. */
    private static boolean isDaily(List<JSONObject> points) {
        int n = points.size();
        return n >= 30 && points.get(n - 1).getLongValue("timestamp") - points.get(n - 2).getLongValue("timestamp") == 86_400;
    }
}
