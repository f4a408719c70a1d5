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
import com.melritec.market.mvp.ui.widget.KlineTypeSelector;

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

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The counter's landscape chart (/stock/detail/horizontal, RouteTable.showStockHorizontal): it
 * hands the chart engine the stand-in's minutes of the day, then, with the Day tab, its daily
 * K-lines with the counter the member compares (saved as the compare search saves it); a segment
 * drawn with the drawing tools (two taps) is saved and drawn again from the stand-in; a long press
 * shows the crosshair panel of the candle under the finger.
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

        KlineTypeSelector periods = page.findViewById(R.id.kline_type_selector);
        periods.findViewWithTag(1000).performClick();
        await(app, () -> isDaily(ChartManager.getInstance().getPoints(viewId)));
        await(app, () -> ChartManager.getInstance().getOverlayCounters(viewId).contains("ST/US/TSLA"));

        page.findViewById(R.id.mkchart_draw).performClick();
        app.idle(Duration.ofMillis(100));
        View surface = ((ViewGroup) page.findViewById(R.id.ll_chart_container)).getChildAt(0);
        tap(surface, 40, 60);
        tap(surface, 160, 30);
        await(app, () -> ChartManager.getInstance().getCharts().getDrawShapeData(viewId).contains("control_points"));
    }

    /**
     * The crosshair: a long press on the daily chart highlights the candle under the finger and the
     * panel over the chart shows that candle's close; lifting the finger hides the panel.
     */
    @Test
    public void aLongPressShowsTheCandleUnderTheFinger() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        Market.trade(aapl, aapl.last, 10);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showStockHorizontal("ST/US/AAPL", 0).navigate();
        Activity page = app.follow();
        int viewId = ChartViewIdUtils.getViewId(((IStockDetailInterface) page).getSubscriberTag());
        await(app, () -> !ChartManager.getInstance().getPoints(viewId).isEmpty());
        ((KlineTypeSelector) page.findViewById(R.id.kline_type_selector)).findViewWithTag(1000).performClick();
        await(app, () -> isDaily(ChartManager.getInstance().getPoints(viewId)));

        View surface = ((ViewGroup) page.findViewById(R.id.ll_chart_container)).getChildAt(0);
        float x = 2.5f * ChartManager.getInstance().getCharts().getItemWidth(viewId) * page.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 60, 0));
        app.idle(Duration.ofSeconds(1));
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel != null && panel.isShowing());
        double close = ChartManager.getInstance().getPoints(viewId).get(2).getDoubleValue("close");
        TextView shown = panel.getContentView().findViewById(R.id.tv_close_highlight);
        assertEquals(close, Double.parseDouble(shown.getText().toString().replace(",", "")), 0.005);

        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, 60, 0));
        app.idle(Duration.ofMillis(100));
        assertFalse(panel.isShowing());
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
