package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdmarket.export.util.ChartViewIdUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.lib.lbcharts.configure.ChartsQuoteConfig;
import com.melritec.market.mvp.ui.utils.OverlayRefreshUtils;
import com.melritec.market.mvp.ui.activity.StockDetailHorizontalActivity;
import com.melritec.market.mvp.ui.widget.KlineTypeSelector;
import com.melritec.market.mvp.ui.widget.stockDetail.popwindow.StockInfoPopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import callback.RequestCallback2;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The counter's landscape chart (/stock/detail/horizontal, RouteTable.showStockHorizontal): it
 * hands the chart engine the stand-in's minutes of the day (the order book beside it), then, with the Day tab, its daily
 * K-lines with the counter the member compares (saved as the compare search saves it); a long press
 * on a candle shows its figures (the crosshair's panel); a segment
 * drawn with the drawing tools (two taps) is saved and drawn again from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LandscapeChartTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void theLandscapeChartShowsKlinesTheComparedCounterAndADrawnShape() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        Market.trade(aapl, aapl.last, 10);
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

        KlineTypeSelector periods = page.findViewById(R.id.kline_type_selector);
        periods.findViewWithTag(1000).performClick();
        await(app, () -> isDaily(ChartManager.getInstance().getPoints(viewId)));
        await(app, () -> ChartManager.getInstance().getOverlayCounters(viewId).contains("ST/US/TSLA"));

        // a long press on a candle shows its figures over the period tabs (the crosshair's panel)
        View surface = ((ViewGroup) page.findViewById(R.id.ll_chart_container)).getChildAt(0);
        List<JSONObject> bars = ChartManager.getInstance().getPoints(viewId);
        int pressed = bars.size() - 3;
        float x = (pressed + 0.5f) * ChartManager.getInstance().getCharts().getItemWidth(viewId) * page.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 30, 0));
        app.idle(Duration.ofMillis(800));
        android.widget.PopupWindow crosshair = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(crosshair instanceof StockInfoPopupWindow && crosshair.isShowing());
        assertEquals(String.format("%.2f", bars.get(pressed).getDoubleValue("close")),
                ((TextView) crosshair.getContentView().findViewById(R.id.tv_close_highlight)).getText().toString());
        surface.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 30, 0));

        page.findViewById(R.id.mkchart_draw).performClick();
        app.idle(Duration.ofMillis(100));
        tap(surface, 40, 60);
        tap(surface, 160, 30);
        await(app, () -> ChartManager.getInstance().getCharts().getDrawShapeData(viewId).contains("control_points"));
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
