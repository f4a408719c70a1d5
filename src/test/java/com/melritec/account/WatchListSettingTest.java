/*
 * Opens the watchlist settings through the route table and checks that each choice reaches the
 * account service or the member's server settings. It covers the compact list style, the code-up
 * order and the traded-stocks switch. That switch is stored locally at once and sent to the server
 * as "YES".
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.WatchListSettingActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The watchlist settings /mine/watchlistSetting: the list style, the code order and the traded-stocks switch. */
@RunWith(RobolectricTestRunner.class)
public class WatchListSettingTest {

    @Test
    public void theChoicesReachTheWatchlistAndTheMemberSettings() throws InterruptedException {
        Login login = TestMember.signIn("13800000062");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        RouteTable.instance.showWatchlistSetting().navigate();
        Activity page = app.follow();
        assertTrue(page instanceof WatchListSettingActivity);
        AccountService service = (AccountService) RouteTable.instance.getAccountService().navigate().get();

        // One click both sets the service's compact mode and marks the style view as selected.
        page.findViewById(R.id.tv_style_compact).performClick();
        assertTrue(service.isCompactMode());
        assertTrue(page.findViewById(R.id.tv_style_compact).isSelected());
        page.findViewById(R.id.sample_code_up).performClick();
        assertEquals("code_up", service.getStockCodeStyle());

        ((com.melritec.android.libui.item.CommonListItemView) page.findViewById(R.id.item_subscribe_order_stock)).getSwitch().setChecked(true);
        assertTrue(AccountHelper.isSubscribeOrderStockOn());
        // The server update arrives asynchronously, so it is waited for while the looper runs; the
        // local value was already set a line earlier.
        app.awaitWhileIdling(() -> "YES".equals(Accounts.byToken(login.getToken()).settings.get("subscribe_order_stock")));
    }
}
