/*
 * Drives the app under Robolectric to the stock detail settings page and checks what it shows and
 * keeps. Picking the overview as the default page flips both switches, disables the picked row,
 * and stores tab order 2 locally at once and later in the signed-in account's server settings.
 * With the overview feature overridden on, the page lists its rows in a fixed order, and the chart
 * settings row opens the chart indicator settings. Each test launches the app fresh, navigates
 * through the route table and takes the new activity from AppDriver.follow().
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.common.router.RouteTable;
import com.melritec.market.mvp.ui.activity.StockDetailPageSettingActivity;
import com.melritec.market.mvp.ui.utils.MarketPageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The stock detail page settings (/market/stock_detail_setting): picking the overview as the first page is kept and sent. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailPageSettingTest {
    private String token;

    @Before
    public void signIn() {
        token = TestMember.signIn().getToken();
    }

    @Test
    public void overviewPickedAsFirstPageIsKept() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showStockDetailSetting(1).navigate();
        Activity page = app.follow();
        assertTrue(page instanceof StockDetailPageSettingActivity);
        CommonListItemView quote = page.findViewById(R.id.item_default_page_quote);
        CommonListItemView overview = page.findViewById(R.id.item_default_page_overview);
        // Quote is the default page before any click, which is the starting state the click must
        // change.
        assertTrue(quote.getSwitch().isChecked());

        overview.performClick();
        assertTrue(overview.getSwitch().isChecked());
        assertFalse(quote.getSwitch().isChecked());
        // The picked row is disabled once chosen.
        assertFalse(overview.isEnabled());
        // The local tab order is already 2 right after the click, with no idling in between.
        assertEquals(2, MarketPageUtils.getTabOrder());
        // The server copy arrives asynchronously. The loop tries up to 100 times, each round
        // idling the main looper 50 ms and sleeping 20 ms (about 7 s at most), and stops once the
        // account setting reads "2". The assert below reports the failure if it never arrives.
        for (int i = 0; i < 100 && !"2".equals(Accounts.byToken(token).settings.get("quote_tab_order")); i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("2", Accounts.byToken(token).settings.get("quote_tab_order"));
    }

    /** Each row shows its title; the chart settings row opens the chart indicator settings. */
    @Test
    public void rowsShowTheirTitlesAndChartSettingsOpensTheIndicatorSettings() {
        // commit() writes the override synchronously before launch, so the app reads the overview
        // switch as on when it starts.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", 0).edit().putBoolean("stock_st_overview", true).commit();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showStockDetailSetting(1).navigate();
        Activity page = app.follow();
        java.util.List<String> texts = AppDriver.texts(page);
        // Only the six texts from "Unusual Changes" onward are compared, so texts before or after
        // them don't matter. The full text list is the failure message. If "Unusual Changes" is
        // absent, indexOf gives -1 and subList throws.
        assertEquals(texts.toString(), java.util.List.of("Unusual Changes", "Indicator Settings", "Overview chart", "Default page", "Quote", "Overview"),
                texts.subList(texts.indexOf("Unusual Changes"), texts.indexOf("Unusual Changes") + 6));
        page.findViewById(R.id.item_chart_setting).performClick();
        assertTrue(app.follow() instanceof com.melritec.market.mvp.ui.activity.setting.ChartIndicatorSettingActivity);
    }
}
