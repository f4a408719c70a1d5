package com.melritec.market;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melritec.android.mdmarket.export.util.ChartViewIdUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.market.mvp.ui.activity.StockDetailHorizontalActivity;
import com.melritec.market.mvp.ui.widget.KlineTypeSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Market;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import stockdetail.IStockDetailInterface;

/**
 * The counter's landscape chart (/stock/detail/horizontal, RouteTable.showStockHorizontal): it
 * hands the chart engine the stand-in's minutes of the day, then, with the Day tab, its daily
 * K-lines.
 */
@RunWith(RobolectricTestRunner.class)
public class LandscapeChartTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void theLandscapeChartShowsTheMinutesThenTheDailyKlines() throws Exception {
        Market.Security aapl = Market.get("ST/US/AAPL");
        Market.trade(aapl, aapl.last, 10);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showStockHorizontal("ST/US/AAPL", 0).navigate();
        Activity page = app.follow();
        assertTrue(String.valueOf(page), page instanceof StockDetailHorizontalActivity);
        int viewId = ChartViewIdUtils.getViewId(((IStockDetailInterface) page).getSubscriberTag());
        app.awaitWhileIdling(() -> !ChartManager.getInstance().getPoints(viewId).isEmpty());

        KlineTypeSelector periods = page.findViewById(R.id.kline_type_selector);
        periods.findViewWithTag(1000).performClick();
        app.awaitWhileIdling(() -> isDaily(ChartManager.getInstance().getPoints(viewId)));
    }

    /** Thirty bars or more, the last two a day apart. */
    private static boolean isDaily(List<JSONObject> points) {
        int n = points.size();
        return n >= 30 && points.get(n - 1).getLongValue("timestamp") - points.get(n - 2).getLongValue("timestamp") == 86_400;
    }
}
