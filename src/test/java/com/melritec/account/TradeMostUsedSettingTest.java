/*
 * Checks the two most-used screens, amounts and quantities, which are opened by route path for a
 * member signed in by the @Before method. Fields are reached through the recycler view's rows, one
 * per market. An amount saved with the title bar's right button must come back when the screen
 * reopens. A quantity typed and then left with finish must not come back, and the two lists must
 * not share values.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.ui.activity.SettingBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import global.longbridge.android.AppDriver;

/**
 * The most-used amounts and quantities screens: a market row per trading market, edits kept
 * only when saved, and each list kept apart.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeMostUsedSettingTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    /**
     * Navigates from the application context, then returns the activity that follow reports as
     * opened.
     */
    private static Activity open(AppDriver app, String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return app.follow();
    }

    /**
     * The recycler is measured and laid out at 1080x4000 by hand before getChildAt. Without a
     * layout it has no child rows, and getChildAt would give null. The height leaves room for the
     * rows the test reaches.
     */
    private static EditText field(Activity screen, int row, int id) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void savedAmountsAndQuantitiesComeBackPerMarket() {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        Activity amounts = open(app, "/mine/tradeMostUsedAmountSetting");
        // Called once only for its layout step, before the market labels are read from the screen.
        field(amounts, 0, R.id.account_et1);
        assertTrue(AppDriver.texts(amounts).containsAll(java.util.Arrays.asList("Hong Kong", "US", "Singapore", "China A")));
        field(amounts, 0, R.id.account_et1).setText("5000");
        // The zero typed here reads back empty after the screen reopens.
        field(amounts, 0, R.id.account_et2).setText("0");
        ((SettingBaseActivity<?>) amounts).getTitleBar().getTitleBarRightBtn().performClick();
        assertTrue(amounts.isFinishing());

        Activity nums = open(app, "/mine/tradeMostUsedNumSetting");
        field(nums, 1, R.id.account_et1).setText("200");
        // Left without the save button, so this 200 must not come back when the screen reopens.
        nums.finish();

        Activity again = open(app, "/mine/tradeMostUsedAmountSetting");
        assertEquals("5000", field(again, 0, R.id.account_et1).getText().toString());
        assertEquals("", field(again, 0, R.id.account_et2).getText().toString());
        // Row 1 of the amounts stays empty, so the 200 typed into the quantities' row 1 never
        // reached this list.
        assertEquals("", field(again, 1, R.id.account_et1).getText().toString());
        Activity numsAgain = open(app, "/mine/tradeMostUsedNumSetting");
        assertEquals("", field(numsAgain, 1, R.id.account_et1).getText().toString());
    }
}
