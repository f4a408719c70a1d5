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
        RouteTable.instance.showMarketSetting().navigate();
        Activity list = app.follow();
        assertTrue(list instanceof ChartIndicatorSettingActivity);

        list.findViewById(R.id.item_ma_setting).performClick();
        Activity ma = app.follow();
        assertTrue(ma instanceof MASettingActivity);
        ItemIndicatorSetting ma0 = ma.findViewById(R.id.ma_0);
        assertEquals(5, ma0.getValue());
        ma0.getInput().setText("7");
        assertTrue(app.back() instanceof ChartIndicatorSettingActivity);

        list.findViewById(R.id.item_ma_setting).performClick();
        Activity again = app.follow();
        ItemIndicatorSetting shown = again.findViewById(R.id.ma_0);
        assertEquals(7, shown.getValue());

        again.findViewById(R.id.title_bar_right_btn).performClick();
        assertEquals(5, shown.getValue());
    }
}
