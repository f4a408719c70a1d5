package com.melritec.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.TradeService;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.core.uitls.ActivityKeyUtils;
import com.melritec.market.mvp.ui.utils.trade.PasswordInputBottomSheetDialog;
import com.melritec.wealth.mvp.ui.activity.MMFActivity;
import com.melritec.wealth.mvp.ui.dialog.MMFServiceDialog;
import com.melritec.wealth.mvp.ui.dialog.WealthMMFCloseDialog;
import com.melritec.wealth.mvp.widget.LineChartView;
import com.melritec.wealth.mvp.widget.WealthListFrameView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.api.AccountApi;
import backend.Accounts;
import backend.Wealth;
import com.melritec.wealth.mvp.ui.activity.MMFCloseResultActivity;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;
import oa.H5EventMessage;

/** The money-market fund pages: the fund list (holdings, service state, stopping it) and one fund. */
@RunWith(RobolectricTestRunner.class)
public class MMFFundsTest {

    @Before
    public void signIn() {
        TestMember.signIn();
    }

    @Test
    public void fundListShowsHoldingsAndStopsTheService() throws Exception {
        TestMember.unlockTrade(); // the fund list of a member with a capital account asks for the trade password
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/currency_fund").navigation(RuntimeEnvironment.getApplication());
        Activity list = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(list).contains("Melritec HKD Money Fund"));
        assertTrue(AppDriver.texts(list).contains("Opened"));
        assertEquals(View.GONE, list.findViewById(R.id.rl_mmf_manage).getVisibility());

        // A web page's refresh loads the service state: the funds on offer and the purchase setting.
        EventBus.getDefault().post(new H5EventMessage("refresh", null));
        app.awaitWhileIdling(() -> AppDriver.texts(list).contains("Automatic"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.product_list).getVisibility());

        list.findViewById(R.id.rl_mmf_service).performClick();
        app.follow();
        MMFServiceDialog service = (MMFServiceDialog) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("mmf_service");
        assertNotNull(service);
        ((AlertDialog) service.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.awaitWhileIdling(() -> ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("mmf_service") instanceof WealthMMFCloseDialog);

        // the stand-in's fund house: a tap opens its stop page (the stop is that page's; the app holds no stop call)
        ListView houses = ((AlertDialog) ((DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("mmf_service")).getDialog()).getListView();
        assertEquals("Melritec Asset Management", houses.getAdapter().getItem(0));
        houses.performItemClick(null, 0, 0);
        WebViewActivity page = (WebViewActivity) app.follow();
        assertEquals(System.getProperty("backend.url") + "/fortune/mmf/close?supplier=melritec", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /**
     * While the service is being stopped, its row opens the closing state instead of the sheet; the
     * service state shows the upgrade it waits on, each fund's minimum and the holdings being redeemed.
     */
    @Test
    public void closingServiceRowOpensTheClosingState() throws Exception {
        String token = TestMember.signIn("13800000096").getToken();
        Wealth.mmf(Accounts.byToken(token)).status = 3;
        Wealth.mmf(Accounts.byToken(token)).needUpgrade = true;
        TestMember.unlockTrade();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/fortune/currency_fund").navigation(RuntimeEnvironment.getApplication());
        Activity list = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(list).contains("Closing"));
        EventBus.getDefault().post(new H5EventMessage("refresh", null));
        app.awaitWhileIdling(() -> AppDriver.texts(list).contains("Upgrade the service to keep buying"));
        assertTrue(AppDriver.texts(list).contains("Minimum 10.00"));
        // the list opened again notes the holdings from the state it keeps
        ARouter.getInstance().build("/fortune/currency_fund").navigation(RuntimeEnvironment.getApplication());
        Activity again = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(again).contains("Being redeemed: the service is closing"));

        again.findViewById(R.id.rl_mmf_service).performClick();
        assertTrue(app.follow() instanceof MMFCloseResultActivity);
    }

    /** One fund, opened by a tap on its row in the fund list, which asks for the trade password on the way. */
    @Test
    public void fundPageShowsBalanceIncomeAndRates() throws Exception {
        AccountApi.api.setTradePasswordOnly(ActivityKeyUtils.encrypt("123456")).execute2();
        TestMember.loadAccounts(); // the account service's trade-password state is this member's, as after a login
        AppDriver app = new AppDriver();
        FragmentManager fm = ((FragmentActivity) app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))).getSupportFragmentManager();
        ((TradeService) RouteTable.instance.getMarketTradeService().navigate().get()).removeTradeToken(null);
        TestMember.forgetPasswordTries();
        ARouter.getInstance().build("/fortune/currency_fund").navigation(RuntimeEnvironment.getApplication());
        // a member with a capital account: the route asks for the trade password, then (fingerprint offer declined) opens
        String sheet = PasswordInputBottomSheetDialog.class.getSimpleName();
        AppDriver.await(() -> fm.findFragmentByTag(sheet) != null);
        ((EditText) ((LinearLayout) fm.findFragmentByTag(sheet).getView()).getChildAt(1)).setText("123456");
        AppDriver.await(() -> fm.findFragmentByTag("ToggleFingerGuideDialog") != null);
        ((AlertDialog) ((DialogFragment) fm.findFragmentByTag("ToggleFingerGuideDialog")).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Activity list = app.follow();
        app.awaitWhileIdling(() -> AppDriver.texts(list).contains("Melritec USD Money Fund"));
        View row = AppDriver.findText(list.getWindow().getDecorView(), "Melritec USD Money Fund");
        while (!(row.getParent() instanceof WealthListFrameView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity fund = app.awaitTop(MMFActivity.class);
        app.awaitWhileIdling(() -> "10,250.50".equals(((TextView) fund.findViewById(R.id.tv_total)).getText().toString()));
        assertEquals("+250.50", ((TextView) fund.findViewById(R.id.tv_income)).getText().toString());
        app.awaitWhileIdling(() -> ((LineChartView) fund.findViewById(R.id.chart_portfolio)).getValues().size() == 7);
        assertEquals("4.56%", ((TextView) fund.findViewById(R.id.tv_income_7_day)).getText().toString());
    }
}
