/*
 * Opens the US stock display page through `RouteTable`, taps the hide item and goes back. It then
 * checks that `AccountService` reports mode "2", and polls the backend account's settings until
 * "us_stock_show_model" reaches that value too.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.market.mvp.ui.activity.setting.MarketUsStockSetShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The US stock display page (/market/us_stock_show): the mode picked is kept on leaving and sent to the member settings. */
@RunWith(RobolectricTestRunner.class)
public class UsStockShowTest {
    /**
     * Keeps the signed-in member's token, used to look up the same account in the backend
     * `Accounts`.
     */
    private String token;

    @Before
    public void signIn() {
        token = TestMember.signIn().getToken();
    }

    @Test
    public void pickedModeIsKeptAndSentOnLeaving() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showUsStockShow().navigate();
        Activity page = app.follow();
        assertTrue(page instanceof MarketUsStockSetShowActivity);

        // The hide item corresponds to mode "2", as the assertions below expect.
        page.findViewById(R.id.item_hide).performClick();
        app.back();
        // Idles 500 ms so the page's leaving work runs before the local value is read.
        app.idle(Duration.ofMillis(500));
        AccountService accounts = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        assertEquals("2", accounts.getUsStockShowModel());
        // Sending to the member settings is asynchronous. The loop makes up to 100 rounds of 50 ms
        // looper time plus a 20 ms sleep, and the assertion after it fails if the value never
        // arrives.
        for (int i = 0; i < 100 && !"2".equals(Accounts.byToken(token).settings.get("us_stock_show_model")); i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("2", Accounts.byToken(token).settings.get("us_stock_show_model"));
    }
}
