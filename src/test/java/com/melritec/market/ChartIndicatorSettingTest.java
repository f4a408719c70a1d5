/*
 * Robolectric tests that drive the chart-indicator settings through the app's routes, with
 * AppDriver returning each activity as it starts or comes back to the top. Each check follows the
 * same round trip: open the list, open an indicator page, change its first value, go back, reopen
 * it, expect the change, then press the title bar's right button and expect the first value again.
 * The list activity is captured once and reused for every row, so each page must return to that
 * same instance.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melritec.common.router.RouteTable;
import com.melritec.market.mvp.ui.activity.setting.ChartIndicatorSettingActivity;
import com.melritec.market.mvp.ui.activity.setting.MASettingActivity;
import com.melritec.market.mvp.ui.widget.setting.ItemIndicatorSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import global.longbridge.android.AppDriver;

/** The chart indicator settings, opened by their route: a changed MA period is kept, reset restores it. */
@RunWith(RobolectricTestRunner.class)
public class ChartIndicatorSettingTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    @Test
    public void maPeriodIsSavedOnLeavingAndResetRestoresTheDefault() {
        AppDriver app = new AppDriver();
        // The route only starts the activity, and follow() then hands it over; the instanceof
        // check makes sure later lookups run on the list page.
        RouteTable.instance.showMarketSetting().navigate();
        Activity list = app.follow();
        assertTrue(list instanceof ChartIndicatorSettingActivity);

        list.findViewById(R.id.item_ma_setting).performClick();
        Activity ma = app.follow();
        assertTrue(ma instanceof MASettingActivity);
        ItemIndicatorSetting ma0 = ma.findViewById(R.id.ma_0);
        // The first MA period reads 5 before any change, and the reset later has to bring it back
        // to this number.
        assertEquals(5, ma0.getValue());
        // The value is typed into the input rather than stepped with the plus button, so the page
        // has to take the input's text as the value when it is left.
        ma0.getInput().setText("7");
        assertTrue(app.back() instanceof ChartIndicatorSettingActivity);

        // The row is clicked again on the list captured earlier, which back() has just shown to be
        // the top activity.
        list.findViewById(R.id.item_ma_setting).performClick();
        Activity again = app.follow();
        ItemIndicatorSetting shown = again.findViewById(R.id.ma_0);
        assertEquals(7, shown.getValue());

        // The assertion reads the same ItemIndicatorSetting object found before the click, so
        // reset has to update the shown view in place.
        again.findViewById(R.id.title_bar_right_btn).performClick();
        assertEquals(5, shown.getValue());
    }

    /** Each indicator's page from the list (CYC by its route, which no row opens): a step up is kept, reset restores the default. */
    @Test
    public void eachIndicatorPageKeepsAChangeAndResetRestoresTheDefault() {
        AppDriver app = new AppDriver();
        RouteTable.instance.showMarketSetting().navigate();
        Activity list = app.follow();
        // The trailing 0 is not a view id. It tells the open step to use the CYC route, because no
        // row opens that page.
        int[] rows = {R.id.item_boll_setting, R.id.item_ema_setting, R.id.item_bbi_setting, R.id.item_kdj_setting,
                R.id.item_macd_setting, R.id.item_rsi_setting, R.id.item_mavol_setting, R.id.item_wmsr_setting,
                R.id.item_dmi_setting, R.id.item_cci_setting, 0};
        for (int row : rows) {
            // Kept as a Runnable so the page can be opened a second time exactly as it was the
            // first time.
            Runnable open = () -> {
                if (row == 0) {
                    RouteTable.instance.showCycSetting().navigate();
                } else {
                    list.findViewById(row).performClick();
                }
            };
            open.run();
            Activity page = app.follow();
            ItemIndicatorSetting first = AppDriver.find(page.getWindow().getDecorView(), ItemIndicatorSetting.class);
            // The default is read from the page instead of being fixed, so one loop fits every
            // indicator. For example, a default of 20 must show 21 after the plus click and 20
            // again after reset.
            int def = first.getValue();
            first.findViewById(R.id.indicator_setting_plus).performClick();
            // Identity comparison: back must land on the very list instance the next rows are
            // clicked on.
            assertTrue(app.back() == list);
            open.run();
            Activity again = app.follow();
            ItemIndicatorSetting shown = AppDriver.find(again.getWindow().getDecorView(), ItemIndicatorSetting.class);
            // The activity's simple name is the failure message, so a failed assertion names the
            // indicator.
            assertEquals(again.getClass().getSimpleName(), def + 1, shown.getValue());
            again.findViewById(R.id.title_bar_right_btn).performClick();
            assertEquals(again.getClass().getSimpleName(), def, shown.getValue());
            // Returns to the list after the reset so the next row can be clicked.
            app.back();
        }
        // The OBV page is only checked to open and is not part of the round trip.
        list.findViewById(R.id.item_obv_setting).performClick();
        assertTrue(app.follow() instanceof com.melritec.market.mvp.ui.activity.setting.OBVSettingActivity);
    }
}
