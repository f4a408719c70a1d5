/*
 * Opens a notice web page and plays the page's side of the JS bridge through PageBridge. callPage
 * sends a call and returns its JSON answer; send fires a call whose reply is read later with
 * answer, by its callback id. The tests cover the account bridge's member info, account channel,
 * share sheet, posters, log upload and phone-binding calls, plus the tradelink bridge's link
 * screen. They check both the JSON answers and the screens and dialogs the calls open, and each
 * test signs a member in first.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melritec.common.webview.PageBridge.answer;
import static com.melritec.common.webview.PageBridge.callPage;
import static com.melritec.common.webview.PageBridge.openNoticePage;
import static com.melritec.common.webview.PageBridge.send;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melritec.common.dialog.LongSharePosterDialog;
import com.melritec.common.dialog.SharePosterDialog;
import com.melritec.common.dialog.ThirdShareDialog;
import com.melritec.common.uiLib.share.BottomSharePlatformView;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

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
        ShadowWebView web = shadowOf(openNoticePage(app).getWebView());

        JSONObject info = new JSONObject(callPage(web, "account.lbGetUserInfo", new JSONObject(), "cb1"));

        // The answer wraps its payload in data; the nickname is compared with the Login that
        // signIn returned, so the bridge must report the signed-in member.
        assertTrue(info.toString(), info.getJSONObject("data").has("trade"));
        assertEquals(member.member_info.nickname, info.getJSONObject("data").getJSONObject("member").getString("nickname"));
    }


    @Test
    public void aTradelinkCallGoesThroughTheLinkScreenAndAnswersThePage() throws Exception {
        TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        WebViewActivity page = openNoticePage(app);
        ShadowWebView web = shadowOf(page.getWebView());

        // Uses send rather than callPage, because the reply comes only after the link screen
        // returns its result.
        send(web, "tradelink.lbTradelink", new JSONObject().put("requestId", "r1").put("email", "a@b.c"), "cb1");
        ShadowActivity.IntentForResult link = shadowOf(page).getNextStartedActivityForResult();
        // The bridge starts the link screen for a result with request code 200 and passes the
        // page's requestId on as an extra.
        assertEquals(200, link.requestCode);
        assertEquals("r1", link.intent.getStringExtra("requestId"));

        // Feeding RESULT_OK back with a JSON result makes the bridge answer callback cb1 with that
        // JSON as its data.
        shadowOf(page).receiveResult(link.intent, Activity.RESULT_OK, new Intent().putExtra("result", "{\"linked\":true}"));
        assertTrue(new JSONObject(answer(web, "cb1")).getJSONObject("data").getBoolean("linked"));
    }

    /** The page's other account calls: its account channel, the share sheet, a poster without its data, the log upload, skipping the phone binding (closes the page). */
    @Test
    public void thePagesOtherAccountCallsAnswerShareUploadAndClose() throws Exception {
        Login member = TestMember.signIn("13800000031");
        // Accounts are loaded so that the account service has an aaid to report; the assertion
        // below checks that it is not empty.
        TestMember.loadAccounts();
        AppDriver app = new AppDriver();
        WebViewActivity page = openNoticePage(app);
        ShadowWebView web = shadowOf(page.getWebView());

        JSONObject channel = new JSONObject(callPage(web, "account.lbGetAccountChannel", new JSONObject(), "cb1")).getJSONObject("data");
        String aaid = ((AccountService) RouteTable.instance.getAccountService().navigate().get()).getAaid();
        assertFalse(aaid.isEmpty());
        assertEquals(aaid, channel.getString("aaid"));

        // An empty thumbImageUrl still yields status true and a ThirdShareDialog.
        JSONObject shared = new JSONObject(callPage(web, "account.lbShowSharedUrl", new JSONObject().put("url", "https://app.invalid/p/1")
                .put("title", "A page").put("descr", "about it").put("thumbImageUrl", ""), "cb2"));
        assertTrue(shared.getBoolean("status"));
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ThirdShareDialog));

        // Called without its data array, the invitation poster call answers with the common
        // parameter error text.
        JSONObject poster = new JSONObject(callPage(web, "account.lbShowInvitationPoster", new JSONObject().put("url", "https://app.invalid/p/1"), "cb3"));
        assertEquals(page.getString(com.melritec.common.R.string.common_params_error), poster.getString("error"));

        // The upload count is taken first, so the await below waits for this call's upload, which
        // must carry the signed-in member's id.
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
        WebViewActivity page = openNoticePage(app);
        ShadowWebView web = shadowOf(page.getWebView());

        // Two posters, each with a shown image and a shared image; the pager count and the shared
        // URL checked below come from this array.
        JSONArray posters = new JSONArray()
                .put(new JSONObject().put("show_image_url", "https://app.invalid/1s.png").put("shared_image_url", "https://app.invalid/1.png"))
                .put(new JSONObject().put("show_image_url", "https://app.invalid/2s.png").put("shared_image_url", "https://app.invalid/2.png"));
        // Given a data array, the invitation poster call succeeds and opens a SharePosterDialog.
        assertTrue(new JSONObject(callPage(web, "account.lbShowInvitationPoster", new JSONObject().put("url", "https://app.invalid/p/1")
                .put("data", new JSONArray().put(new JSONObject().put("url", "https://app.invalid/p/1"))), "cb1")).getBoolean("status"));
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SharePosterDialog));

        assertTrue(new JSONObject(callPage(web, "account.lbShowLongInvitationPoster", new JSONObject().put("data", posters), "cb2")).getBoolean("status"));

        // The long poster dialog is found under the tag "ShareDialog"; the cast fails the test if
        // another dialog holds that tag.
        LongSharePosterDialog dialog = (LongSharePosterDialog) page.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        BannerViewPager<?, ?> pager = dialog.requireView().findViewById(com.melritec.common.R.id.bannerView);
        // The pager has one page per poster in the array, so 2.
        assertEquals(2, pager.getViewPager().getAdapter().getCount());

        // a share takes the poster on screen, then the dialog closes
        pager.getViewPager().setCurrentItem(1);
        BottomSharePlatformView panel = dialog.requireView().findViewById(com.melritec.common.R.id.common_share_platform_view);
        panel.findViewWithTag("copy_link").performClick();
        // With page index 1 selected, the copy-link share takes the second poster's
        // shared_image_url, not its show_image_url.
        assertEquals("https://app.invalid/2.png", panel.getShareContent().drawableResUrl);
        // Runs the main looper 600 ms past the tap so that the dialog's close has happened before
        // the tag is looked up again.
        app.idle(Duration.ofMillis(600));
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ShareDialog"));
    }

    /** A first login's phone binding done in the page: the login screens close and the main screen opens. */
    @Test
    public void aFirstLoginsPhoneBindingGoesOnToTheMainScreen() throws Exception {
        TestMember.signIn("13800000031");
        AppDriver app = new AppDriver();
        WebViewActivity page = openNoticePage(app);
        ShadowWebView web = shadowOf(page.getWebView());

        // Setting first_login_bind to true is the case that leaves the page for the main screen.
        assertTrue(new JSONObject(callPage(web, "account.lbBindPhoneSuccess", new JSONObject().put("first_login_bind", true), "cb1")).getBoolean("status"));
        // String.valueOf(app.follow()) serves only as the failure message; the check is that the
        // top screen is now MainActivity.
        assertTrue(String.valueOf(app.follow()), app.top() instanceof MainActivity);
    }
}
