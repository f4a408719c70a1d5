/*
 * Runs the SMS-code login end to end in a launched app against the backend started once for the
 * class. The main test sends a code, reads it back from Accounts.lastCode, logs in, and then
 * follows the session outward. The quote socket client must be replaced and open, and a pushed
 * trade price must reach the home tab. An order placed and cancelled on the backend must show in
 * the order list while the member's order topic has a subscriber, and the Wealth tab must show a
 * positive total. Logging out must drop that subscription and clear those views. Two shorter tests
 * cover picking the dial code 65 and the toasts for an empty and a wrong code.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.android.mdtrade.export.service.OrderService;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.mdtrade.adapter.StockOrderAdapter;
import com.melritec.watchlist.FollowTabTest;
import com.melritec.wealth.mvp.ui.fragment.WealthTabFragment;
import com.melritec.wealth.mvp.widget.WealthPortfolioCardView;
import com.melritec.wealth.service.wealthdata.WealthDataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.HashMap;

import account.api.AccountApi;
import backend.Accounts;
import backend.Backend;
import backend.Market;
import backend.Trading;
import global.longbridge.android.AppDriver;
import global.longbridge.android.MainTabs;
import global.longbridge.app.android.MainTabLayout;
import global.longbridge.android.TestMember;

/**
 * The SMS login (/account/phoneLogin): the code its send button had the stand-in send logs the member in, the account
 * service found through ARouter then reports logged in and the member's order changes are pushed, and logging out ends
 * the session and the member's connection.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void logsInWithTheSmsCodeAndOut() throws InterruptedException {
        String mobile = "13800000021";
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The account service comes from the route table, so the test checks the same instance the
        // app uses.
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        assertFalse(accountService.isLoggedIn());

        TestMember.useGeeTestCaptcha();
        ARouter.getInstance().build("/account/phoneLogin").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof PhoneLoginActivity);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        // The code is read only after the "sent" toast appears, because the send is asynchronous
        // and an earlier read could find no code yet.
        screen.findViewById(R.id.btn_send_code).performClick();
        String sent = screen.getString(R.string.account_code_sent);
        app.awaitWhileIdling(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_code)).setText(Accounts.lastCode("86", mobile));
        // Keeps the quote client from before the login, so the later wait can tell when the login
        // has replaced it.
        Object guests = WSQuoteManager.getInstance().getWsBinaryClient();
        screen.findViewById(R.id.btn_login).performClick();
        // Up to 250 rounds of a 20 ms sleep plus an idle, about 5 seconds in all.
        for (int i = 0; i < 250 && !accountService.isLoggedIn(); i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertTrue(accountService.isLoggedIn());
        assertEquals(mobile, AccountPreferences.getInstance().getPhone());

        // the sign-in reaches the sockets: the Home tab made at the login's end follows trades once the member's quote socket is open
        Activity main = app.awaitTop(global.longbridge.app.android.MainActivity.class);
        app.awaitWhileIdling(() -> WSQuoteManager.getInstance().getWsBinaryClient() != guests && WSQuoteManager.getInstance().isQuoteWsOpen());
        Market.Security aapl = Market.get("ST/US/AAPL");
        // The pushed price is 0.61 above the security's last price, for example 190.00 becomes
        // 190.61. The trade is pushed again on every poll, so a push sent before the tab
        // subscribed does not leave the wait hanging.
        BigDecimal pushed = aapl.last.add(new BigDecimal("0.61"));
        app.awaitWhileIdling(() -> {
            Market.trade(aapl, pushed, 10);
            return FollowTabTest.showsPrice(main, "Apple Inc.", pushed);
        });
        // and the member's order changes are pushed to the day's list
        Trading.Order open = Trading.place(Trading.account(Accounts.byToken(db.SessionStore.getToken())), "ST/US/AAPL", "Buy", "LO", new BigDecimal("1.00"), 1);
        String topic = "order." + open.account.member.id;
        ((OrderService) ARouter.getInstance().build("/order/service").navigation()).showOrderList("ST/US/AAPL", null);
        // follow returns the screen that showOrderList opened; its adapter is read so the waits
        // can inspect the rows.
        StockOrderAdapter list = (StockOrderAdapter) ((RecyclerView) app.follow().findViewById(com.melritec.trade.R.id.order_recycler_view)).getAdapter();
        // The wait needs both the topic subscriber and the order in the list, so the cancel
        // happens only once the app is listening.
        app.awaitWhileIdling(() -> Backend.get().hub().hasSubscribers(topic) && list.getData().stream().anyMatch(o -> open.id.equals(o.getId())));
        Trading.cancel(open);
        app.awaitWhileIdling(() -> list.getData().stream().anyMatch(o -> open.id.equals(o.getId()) && "Canceled".equals(o.getStatus())));
        // the Wealth tab's card shows the member's total
        ((MainTabLayout) main.findViewById(global.longbridge.android.R.id.main_tab_layout)).getTab(MainTabs.indexOfTab("portfolio")).getContainer().performClick();
        app.awaitWhileIdling(() -> WealthDataManager.getInstance().getTotalAsset().signum() > 0 && card(main) != null && card(main).isShown());

        accountService.logout();
        assertFalse(accountService.isLoggedIn());
        // After logout the backend's hub must lose every subscriber on the member's order topic.
        app.awaitWhileIdling(() -> !Backend.get().hub().hasSubscribers(topic));
        // the member's orders and wealth figures go with them
        app.awaitWhileIdling(() -> list.getData().isEmpty() && WealthDataManager.getInstance().getTotalAsset().signum() == 0 && !card(main).isShown());
    }

    /**
     * Finds a WealthTabFragment that has a view and takes the first child of its root's first
     * child as the portfolio card. Returns null until such a fragment's view exists.
     */
    private static WealthPortfolioCardView card(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WealthTabFragment && f.getView() != null)
                .map(f -> (WealthPortfolioCardView) ((ViewGroup) ((ViewGroup) f.requireView()).getChildAt(0)).getChildAt(0)).findFirst().orElse(null);
    }

    @Test
    public void aDialCodePickedOnTheCodeGoesWithTheNumber() throws InterruptedException {
        String mobile = "91230021";
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.useGeeTestCaptcha();
        ARouter.getInstance().build("/account/phoneLogin").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        // Tapping the area code opens the picker, and follow returns it.
        screen.findViewById(R.id.tv_area_code).performClick();
        Activity picker = app.follow();
        ((EditText) picker.findViewById(R.id.et_search)).setText("Singapore");
        app.idle(Duration.ZERO);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // measure and an explicit 1080x1920 layout give the RecyclerView a size so that it binds
        // rows; without them getChildAt(0) would find no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // Picking a row closes the picker and returns to the same login screen, which now shows
        // 65.
        assertEquals(screen, app.follow());
        assertEquals("65", ((TextView) screen.findViewById(R.id.tv_area_code)).getText().toString());

        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        screen.findViewById(R.id.btn_send_code).performClick();
        // Waiting for a code under area 65 confirms that the picked dial code went out with the
        // number.
        app.awaitWhileIdling(() -> Accounts.lastCode("65", mobile) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(Accounts.lastCode("65", mobile));
        screen.findViewById(R.id.btn_login).performClick();
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        app.awaitWhileIdling(accountService::isLoggedIn);
    }

    @Test
    public void anEmptyOrWrongCodeIsRefusedWithItsMessage() throws InterruptedException {
        String mobile = "13800000022";
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/account/phoneLogin").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        // Login with no code entered must be refused with the "enter code" toast.
        screen.findViewById(R.id.btn_login).performClick();
        String enterCode = screen.getString(R.string.account_input_verification_code);
        AppDriver.await(() -> enterCode.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(enterCode, ShadowToast.getTextOfLatestToast());

        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        // Picks a code certain to differ from the issued one: 111111 if the backend issued 000000,
        // otherwise 000000.
        String wrong = "000000".equals(Accounts.lastCode("86", mobile)) ? "111111" : "000000";
        ((EditText) screen.findViewById(R.id.et_code)).setText(wrong);
        screen.findViewById(R.id.btn_login).performClick();
        AppDriver.await(() -> "verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("verification code is wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(((AccountService) RouteTable.instance.getAccountService().navigate().get()).isLoggedIn());
    }
}
