package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melritec.common.dialog.LongSharePosterDialog;
import com.melritec.common.dialog.SharePosterDialog;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.Router;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import com.melritec.account.mvp.model.entity.Login;
import backend.AppStart;
import com.zhpan.bannerview.BannerViewPager;
import global.longbridge.app.android.MainActivity;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A web page asks the app's account bridge (AccountJsApi, "account.") for the member's info, and the tradelink bridge (TradelinkWebApi, "tradelink.") to link an account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJsApiTest {

    @Test
    public void thePageGetsTheSignedInMembersInfo() throws Exception {
        Login member = TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        ShadowWebView web = shadowOf(((WebViewActivity) app.follow()).getWebView());

        JSONObject info = new JSONObject(callPage(web, "account.lbGetUserInfo", new JSONObject(), "cb1"));

        assertTrue(info.toString(), info.getJSONObject("data").has("trade"));
        assertEquals(member.member_info.nickname, info.getJSONObject("data").getJSONObject("member").getString("nickname"));
    }


    @Test
    public void aTradelinkCallGoesThroughTheLinkScreenAndAnswersThePage() throws Exception {
        TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        WebViewActivity page = (WebViewActivity) app.follow();
        ShadowWebView web = shadowOf(page.getWebView());

        send(web, "tradelink.lbTradelink", new JSONObject().put("requestId", "r1").put("email", "a@b.c"), "cb1");
        ShadowActivity.IntentForResult link = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(200, link.requestCode);
        assertEquals("r1", link.intent.getStringExtra("requestId"));

        shadowOf(page).receiveResult(link.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"linked\":true}"));
        assertTrue(new JSONObject(answer(web, "cb1")).getJSONObject("data").getBoolean("linked"));
    }

    /** The page's other account calls: its account channel, the share sheet, a poster without its data, the log upload, skipping the phone binding (closes the page). */
    @Test
    public void thePagesOtherAccountCallsAnswerShareUploadAndClose() throws Exception {
        Login member = TestMember.signIn("13800000031");
        AccountHelper.getInstance().saveLogin(member);
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        WebViewActivity page = (WebViewActivity) app.follow();
        ShadowWebView web = shadowOf(page.getWebView());

        JSONObject channel = new JSONObject(callPage(web, "account.lbGetAccountChannel", new JSONObject(), "cb1")).getJSONObject("data");
        String aaid = ((AccountService) RouteTable.instance.getAccountService().navigate().get()).getAaid();
        assertFalse(aaid.isEmpty());
        assertEquals(aaid, channel.getString("aaid"));

        JSONObject shared = new JSONObject(callPage(web, "account.lbShowSharedUrl", new JSONObject().put("url", "https://app.invalid/p/1")
                .put("title", "A page").put("descr", "about it").put("thumbImageUrl", ""), "cb2"));
        assertTrue(shared.getBoolean("status"));
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ThirdShareDialog));

        JSONObject poster = new JSONObject(callPage(web, "account.lbShowInvitationPoster", new JSONObject().put("url", "https://app.invalid/p/1"), "cb3"));
        assertEquals(page.getString(com.melritec.common.R.string.common_params_error), poster.getString("error"));

        int uploads = AppStart.uploadedLogs.size();
        send(web, "account.lbUploadLog", new JSONObject(), "cb4");
        AppDriver.await(() -> AppStart.uploadedLogs.size() > uploads);
        assertEquals(member.member_info.getMember_id(), AppStart.uploadedLogs.get(uploads).getString("member"));

        assertTrue(new JSONObject(callPage(web, "account.lbSkipBindPhone", new JSONObject(), "cb5")).getBoolean("status"));
        assertTrue(page.isFinishing());
    }

    /** The poster calls: an invitation poster opens the poster share sheet, a long one shows the page's posters in its dialog's pager. */
    @Test
    public void thePosterCallsShowThePagesPosters() throws Exception {
        TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        WebViewActivity page = (WebViewActivity) app.follow();
        ShadowWebView web = shadowOf(page.getWebView());

        JSONArray posters = new JSONArray()
                .put(new JSONObject().put("show_image_url", "https://app.invalid/1s.png").put("shared_image_url", "https://app.invalid/1.png"))
                .put(new JSONObject().put("show_image_url", "https://app.invalid/2s.png").put("shared_image_url", "https://app.invalid/2.png"));
        assertTrue(new JSONObject(callPage(web, "account.lbShowInvitationPoster", new JSONObject().put("url", "https://app.invalid/p/1")
                .put("data", new JSONArray().put(new JSONObject().put("url", "https://app.invalid/p/1"))), "cb1")).getBoolean("status"));
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SharePosterDialog));

        assertTrue(new JSONObject(callPage(web, "account.lbShowLongInvitationPoster", new JSONObject().put("data", posters), "cb2")).getBoolean("status"));

        LongSharePosterDialog dialog = (LongSharePosterDialog) page.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        BannerViewPager<?, ?> pager = dialog.requireView().findViewById(com.melritec.common.R.id.bannerView);
        assertEquals(2, pager.getViewPager().getAdapter().getCount());
    }

    /** A first login's phone binding done in the page: the login screens close and the main screen opens. */
    @Test
    public void aFirstLoginsPhoneBindingGoesOnToTheMainScreen() throws Exception {
        TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        WebViewActivity page = (WebViewActivity) app.follow();
        ShadowWebView web = shadowOf(page.getWebView());

        assertTrue(new JSONObject(callPage(web, "account.lbBindPhoneSuccess", new JSONObject().put("first_login_bind", true), "cb1")).getBoolean("status"));
        assertTrue(String.valueOf(app.follow()), app.top() instanceof MainActivity);
    }

    /** Calls the page's bridge as its script does and returns what the callback got. */
    private static String callPage(ShadowWebView web, String method, JSONObject data, String cb) throws Exception {
        send(web, method, data, cb);
        return answer(web, cb);
    }

    private static void send(ShadowWebView web, String method, JSONObject data, String cb) throws Exception {
        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, new JSONObject().put("data", data).put("_dscbstub", cb).toString());
    }

    private static String answer(ShadowWebView web, String cb) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = web.getLastEvaluatedJavascript();
            if (js != null && js.startsWith(cb + "(")) {
                return new JSONObject(js.substring(cb.length() + 1, js.indexOf(".data);"))).getString("data");
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }
}
