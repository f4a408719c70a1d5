package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.watchlist.WatchListManagerServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import global.longbridge.android.AppDriver;

/** The fund holdings overview: the funds' total and one row a fund, from the engine's portfolio view. */
@RunWith(RobolectricTestRunner.class)
public class UTHoldOverviewTest {

    /** The test hands the member's token to the engine and does not open the main screen (its watchlist load would outlive the test). */
    @Before
    public void signIn() throws InterruptedException {
        WatchListManagerServiceTest.login("13800000312");
        global.longbridge.android.TestMember.loadAccounts();
    }

    @Test
    public void overviewShowsTheFundHoldings() throws Exception {
        AppDriver app = new AppDriver();
        ARouter.getInstance().build("/wealth/UT_hold_overview").navigation(RuntimeEnvironment.getApplication());
        Activity page = app.follow();
        for (int i = 0; i < 100 && !AppDriver.texts(page).contains("Melritec Private Equity Fund(USD)"); i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(AppDriver.texts(page).contains("Melritec Global Bond Fund(USD)"));
        assertTrue(AppDriver.texts(page).contains("5,200.00"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_hold_header).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_total)).getText().toString().matches("[0-9,]+\\.\\d\\d"));
    }
}
