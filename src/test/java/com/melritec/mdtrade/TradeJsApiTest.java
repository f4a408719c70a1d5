/*
 * Drives a web page's order reward share through the trade bridge, in a launched app under
 * Robolectric. The test signs a member in, launches the app, and opens a backend page in the web
 * view activity. It then calls the bridge twice. A call with only a share link is refused with
 * status false and code -1. A call that also gives a capture link is taken and shows a new dialog.
 * A second bridge message reports the capture page drawn at a given size. The test then waits for
 * the share fragment to show the captured bitmap and for the share image file to be written.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static com.melritec.common.webview.PageBridge.callPage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.melritec.common.router.Router;
import com.melritec.common.webview.PageBridge;
import com.melritec.common.webview.WebViewActivity;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.trade.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * A web page's order reward share through the app's trade bridge (TradeJsApi, "trade."): refused
 * without a page to capture; with one, taken, and the page waits while the capture page loads; the
 * drawn capture page is captured and offered in the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJsApiTest {

    @Test
    public void anOrderRewardShareNeedsAPageToCapture() throws Exception {
        TestMember.signIn("13800000883");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The page URL comes from the backend.url system property, and the same URL is reused
        // below as the capture page.
        String url = System.getProperty("backend.url") + "/h5/notice.html";
        Router.openPage(app.top(), url, false);
        ShadowWebView web = shadowOf(((WebViewActivity) app.follow()).getWebView());

        JSONObject refused = new JSONObject(callPage(web, "trade.lbOrderRewardShare", new JSONObject().put("share_url", "https://app.invalid/r"), "cb1"));
        assertFalse(refused.getBoolean("status"));
        assertEquals(-1, refused.getInt("code"));

        // The latest dialog is noted first, so the next check can tell that the taken call showed
        // a new dialog and not an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        JSONObject taken = new JSONObject(callPage(web, "trade.lbOrderRewardShare", new JSONObject().put("share_url", "https://app.invalid/r").put("capture_url", url), "cb2"));
        assertTrue(taken.getBoolean("status"));
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the capture page, drawn, says so: captured at the size it asks and offered in the share panel
        PageBridge.send(web, "trade.lbOrderRewardCaptureFinish", new JSONObject().put("share_url", "https://app.invalid/r")
                .put("width", 300).put("height", 400), "cb3");
        FragmentActivity page = (FragmentActivity) app.top();
        // The wait needs both the fragment and its view, because the fragment can be found before
        // its view exists, and getView() would then be null.
        app.awaitWhileIdling(() -> page.getSupportFragmentManager().findFragmentByTag("ThirdShareDialog") != null
                && page.getSupportFragmentManager().findFragmentByTag("ThirdShareDialog").getView() != null);
        ImageView capture = page.getSupportFragmentManager().findFragmentByTag("ThirdShareDialog").getView().findViewById(R.id.iv_capture);
        Bitmap captured = ((BitmapDrawable) capture.getDrawable()).getBitmap();
        // The sizes sent were 300 by 400 and are compared through dp2px, so the bitmap is in
        // pixels: at a density factor of 2 it would be 600 by 800.
        assertEquals(DensityUtils.dp2px(300), captured.getWidth());
        assertEquals(DensityUtils.dp2px(400), captured.getHeight());
        // A non-empty file at the share image path shows that the capture was also written to
        // disk, not only shown.
        assertTrue(new File(FileUtils.getShareImagePath()).length() > 0);
    }
}
