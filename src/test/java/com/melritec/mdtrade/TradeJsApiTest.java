package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.melritec.common.webview.PageBridge.callPage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melritec.common.router.Router;
import com.melritec.common.webview.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * A web page's order reward share through the app's trade bridge (TradeJsApi, "trade."): refused
 * without a page to capture; with one, taken, and the page waits while the capture page loads.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJsApiTest {

    @Test
    public void anOrderRewardShareNeedsAPageToCapture() throws Exception {
        TestMember.signIn("13800000883");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String url = System.getProperty("backend.url") + "/h5/notice.html";
        Router.openPage(app.top(), url, false);
        ShadowWebView web = shadowOf(((WebViewActivity) app.follow()).getWebView());

        JSONObject refused = new JSONObject(callPage(web, "trade.lbOrderRewardShare", new JSONObject().put("share_url", "https://app.invalid/r"), "cb1"));
        assertFalse(refused.getBoolean("status"));
        assertEquals(-1, refused.getInt("code"));

        Dialog before = ShadowDialog.getLatestDialog();
        JSONObject taken = new JSONObject(callPage(web, "trade.lbOrderRewardShare", new JSONObject().put("share_url", "https://app.invalid/r").put("capture_url", url), "cb2"));
        assertTrue(taken.getBoolean("status"));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
