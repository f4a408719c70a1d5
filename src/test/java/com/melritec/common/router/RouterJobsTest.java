/*
 * Runs ARouter routes in a started app and checks what its interceptors and providers do with
 * them. The cases are a registered business interceptor interrupting its route, and the share
 * result and vendor providers being found by service type. Logged out members must be sent to
 * login except for the change host page. A route carrying another member's id must open its url in
 * a web page, and trade pages must wait behind the trade password sheet. Tests that wait on a
 * NavCallback or a fragment poll the main looper with short sleeps, and the trade tests remove the
 * trade token after launch so the sheet is needed.
 */
package com.melritec.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.service.TradeService;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.market.mvp.ui.utils.trade.PasswordInputBottomSheetDialog;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.wealth.mvp.ui.activity.CurrencyExchangeActivityInGray;
import com.melritec.libsocial.service.ShareResultService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import account.api.AccountApi;
import backend.Accounts;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import global.longbridge.android.urlConfig.view.ChangeHostActivity;
import share.ShareContent;

import static org.robolectric.Shadows.shadowOf;

/** Route interceptors and providers, as ARouter runs them from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RouterJobsTest {

    @Test
    public void businessInterceptorStopsItsRoute() throws InterruptedException {
        // Keyed to the change host route, this interceptor interrupts on every call, so no
        // activity should start.
        BusinessInterceptor stop = new BusinessInterceptor() {
            @Override
            public String getKey() {
                return "/app/change_host";
            }

            @Override
            public void handle(Bundle bundle, Callback2 callback) {
                callback.interrupt("not now");
            }
        };
        // Registered for this test only; the finally block unregisters it even if waiting fails,
        // so later tests still reach the route.
        BusinessInterceptorProxy.register(stop);
        AtomicReference<String> outcome = new AtomicReference<>();
        try {
            ARouter.getInstance().build("/app/change_host").navigation(RuntimeEnvironment.getApplication(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    outcome.set("arrived");
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    outcome.set("interrupted");
                }
            });
            // Up to 100 rounds of draining the main looper and sleeping 20 ms, ending as soon as
            // either callback has fired.
            for (int i = 0; i < 100 && outcome.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            BusinessInterceptorProxy.unregister(stop);
        }
        assertEquals("interrupted", outcome.get());
        // The interrupted route must have started no activity.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
    }

    @Test
    public void shareResultProviderIsFoundAndTracksTheShare() {
        // The lookup is by interface, so this passes only when a provider for ShareResultService
        // is registered with ARouter.
        ShareResultService service = ARouter.getInstance().navigation(ShareResultService.class);
        assertNotNull(service);
        ShareContent content = new ShareContent();
        content.title = "A post";
        content.shareId = "42";
        service.onShareResult(content, true, "wechat", null);
        // The tracking is checked through a log line under the tag Track that names the
        // share_result event and share id 42.
        assertTrue(ShadowLog.getLogsForTag("Track").stream()
                .anyMatch(log -> log.msg.contains("share_result") && log.msg.contains("share_id=42")));
    }

    @Test
    public void aLoggedOutMemberIsSentToLoginExceptOnWhitelistedPages() {
        AppDriver app = new AppDriver();
        // the main page is refused; the welcome page sends the member on to log in
        assertTrue(app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) instanceof PhoneLoginActivity);

        // The change host page is still reachable while logged out, instead of going to login.
        ARouter.getInstance().build("/app/change_host").navigation(RuntimeEnvironment.getApplication());
        assertTrue(app.follow() instanceof ChangeHostActivity);
    }

    @Test
    public void aRouteForAnotherMembersRecordOpensItsWebPageWithAWarning() {
        TestMember.signIn();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String page = System.getProperty("backend.url") + "/h5/notice.html";

        // member_id names someone other than the signed-in member, so the route opens url in the
        // web view and a toast says the account does not match.
        ARouter.getInstance().build("/settings/about").withString("member_id", "someone-else").withString("url", page)
                .navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(screen instanceof WebViewActivity);
        assertEquals(page, shadowOf(((WebViewActivity) screen).getWebView()).getLastLoadedUrl());
        assertEquals(screen.getString(com.melritec.common.R.string.common_account_not_match), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRouteForAMembersRecordEndsOnceItsWebPageOpens() throws InterruptedException {
        TestMember.signIn();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AtomicReference<String> outcome = new AtomicReference<>();

        // The NavCallback reports interrupted because the web page replaces the route's own
        // target, yet follow still lands on WebViewActivity.
        ARouter.getInstance().build("/settings/about").withString("member_id", "someone-else")
                .withString("url", System.getProperty("backend.url") + "/h5/notice.html")
                .navigation(RuntimeEnvironment.getApplication(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        outcome.set("arrived");
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        outcome.set("interrupted");
                    }
                });
        for (int i = 0; i < 100 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("interrupted", outcome.get());
        assertTrue(app.follow() instanceof WebViewActivity);
    }

    @Test
    public void aTradePageAsksForTheTradePasswordAndStaysClosedWithoutIt() throws InterruptedException {
        TestMember.signIn();
        TestMember.loadAccounts();
        // Sets a trade password so the sheet has one to ask for; the token is removed right after
        // launch so the app holds no trade token.
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((TradeService) RouteTable.instance.getMarketTradeService().navigate().get()).removeTradeToken(null);

        ARouter.getInstance().build("/fortune/withdraw/detail").withString("id", "1001").navigation(main);
        FragmentManager fm = main.getSupportFragmentManager();
        // The sheet is found by its class's simple name used as the fragment tag; main staying on
        // top shows the withdraw page has not opened.
        AppDriver.await(() -> fm.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName()) != null);
        assertTrue(app.follow() == main);

        // the member turns the password down: the page stays closed
        DialogFragment sheet = (DialogFragment) fm.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName());
        ((LinearLayout) sheet.getView()).getChildAt(3).performClick();
        // A second of idling after the password is turned down still leaves main on top.
        assertTrue(app.idle(java.time.Duration.ofSeconds(1)) == main);
    }

    @Test
    public void anAccountPageAsksForTheTradePasswordOnlyOnceTheAccountIsOpened() throws InterruptedException {
        // The signed-in member's account is set as not opened with state 6 before the accounts are
        // loaded.
        Trading.Account account = Trading.account(Accounts.byToken(TestMember.signIn("13800000411").getToken()));
        account.opened = false;
        account.state = 6;
        TestMember.loadAccounts();
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        AppDriver app = new AppDriver();
        FragmentActivity main = (FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((TradeService) RouteTable.instance.getMarketTradeService().navigate().get()).removeTradeToken(null);

        // no opened account: the page opens without the password
        ARouter.getInstance().build("/fortune/currency_exchange").navigation(main);
        assertTrue(app.follow() instanceof CurrencyExchangeActivityInGray);
        // Back returns to main, so the same route can be tried again after the account changes.
        assertTrue(app.back() == main);

        // Once the account is opened with state 1 and the accounts are reloaded, the same route
        // raises the password sheet instead.
        account.opened = true;
        account.state = 1;
        TestMember.loadAccounts();
        ARouter.getInstance().build("/fortune/currency_exchange").navigation(main);
        FragmentManager fm = main.getSupportFragmentManager();
        AppDriver.await(() -> fm.findFragmentByTag(PasswordInputBottomSheetDialog.class.getSimpleName()) != null);
        assertTrue(app.follow() == main);
    }

    @Test
    public void theOldIpoRecordRouteOpensTheRecordsWebPage() {
        TestMember.signIn();
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // The old route ends in a web page whose URL is IPO_RECORD_DETAIL_URL followed by the id,
        // here "77".
        RouteTable.instance.showIpoRecordDetail("77").navigate();
        Activity screen = app.follow();
        assertTrue(screen instanceof WebViewActivity);
        assertEquals(CommonConst.AccountRoutes.IPO_RECORD_DETAIL_URL + "77", shadowOf(((WebViewActivity) screen).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void theVendorProviderIsFoundAndAnswersFromTheAccountService() {
        LongPortService vendor = ARouter.getInstance().navigation(LongPortService.class);
        // The same provider instance answers false before sign-in and true after it, with no new
        // lookup in between.
        assertFalse(vendor.hasLogin());
        TestMember.signIn();
        assertTrue(vendor.hasLogin());
        // The app id must be the vendor name string resource in lower case.
        assertEquals(RuntimeEnvironment.getApplication().getString(global.longbridge.android.R.string.lb_vendor_name).toLowerCase(), vendor.getAppId());
    }
}
