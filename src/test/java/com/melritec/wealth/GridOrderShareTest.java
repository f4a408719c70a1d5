/*
 * Checks that the grid order card on a stock detail page shares the order's figures. Setup swaps
 * the AppUI config file for one that turns gird_trade_share on, and refreshes tenant config until
 * the switch reads "true". Teardown puts the saved file back. The test adds a grid order for the
 * account, sets its counters and opens the stock detail. It finds the card, taps share and reads
 * the content held by the ThirdShareDialog fragment.
 */
package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static global.longbridge.android.AppDriver.find;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.webview.StockDetailRouter;
import com.melritec.mdtrade.widget.strategy.StrategyOrderShortCutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Backend;
import backend.Config;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import share.ShareContent;

/** The stock detail's grid order card: its share button offers the order's result through the wealth service's share panel. */
@RunWith(RobolectricTestRunner.class)
public class GridOrderShareTest {
    private Trading.Account account;
    private JSONObject appUi;

    @Before
    public void shareOn() throws InterruptedException {
        account = Trading.account(Accounts.byToken(TestMember.signIn("13800000319").getToken()));
        // The earlier file is kept so restoreConfig can put it back; otherwise tests run after
        // this one would see the switch on.
        appUi = Config.files.get("AppUI");
        Config.files.put("AppUI", Backend.obj("version", "11", "config", Backend.obj("gird_trade_share", "true")));
        TestMember.forgetConfigChecks();
        TenantConfigManager.getInstance().refresh();
        AppDriver.await(() -> "true".equals(TenantConfigManager.getInstance().getRawString("gird_trade_share")));
    }

    @After
    public void restoreConfig() {
        Config.files.put("AppUI", appUi);
        TestMember.forgetConfigChecks();
    }

    @Test
    public void theShareButtonOffersTheGridOrdersResult() throws InterruptedException {
        // The grid order's counters are set before the page opens, so the page reads these values.
        JSONObject grid = Trading.addGridOrder(account, "ST/US/NVDA");
        grid.put("trigger_times", "3");
        grid.put("total_profit_balance", "12.50");
        grid.put("total_buy_quantity", "20");
        grid.put("total_sell_quantity", "10");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        StockDetailRouter.open("ST/US/NVDA", "NVIDIA Corporation");
        Activity page = app.follow();
        List<StrategyOrderShortCutView> card = new ArrayList<>();
        // find may return null until the card is inflated. The list lets the lambda hand its
        // result out, and add(0) keeps the latest lookup at index 0.
        app.awaitWhileIdling(() -> {
            card.add(0, find(page.getWindow().getDecorView(), StrategyOrderShortCutView.class));
            return card.get(0) != null && card.get(0).isShown();
        });

        View share = card.get(0).findViewById(com.melritec.trade.R.id.btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        app.idle(Duration.ZERO);

        ThirdShareDialog dialog = (ThirdShareDialog) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag(ThirdShareDialog.class.getSimpleName());
        ShareContent content = dialog.getShareContent();
        assertEquals("ST/US/NVDA", content.counter_id);
        // The expected text joins the trigger count, the profit with its currency, and the buy and
        // sell quantities, separated by newlines.
        assertEquals("Triggered 3 times\n12.50 USD\nBuy 20 shares\nSell 10 shares", content.text);
    }
}
