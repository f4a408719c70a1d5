/*
 * Opens backend web pages in the app's web view and plays the page's side of the JS bridge through
 * PageBridge. The calls covered are lbRequest, lbScanCode, lbGetToken and lbGuideOpenPush. Values
 * put into Config.remote are what the backend returns for the config request, and noticeReached
 * checks them in the answer. lbRequest is sent twice, once through the engine client and once with
 * the engine disabled, and the engine config is restored afterwards. The scan test feeds a real QR
 * image through the photo picker, then hands the scanner's result back to the page by hand.
 */
package com.melritec.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melritec.common.R;
import com.melritec.common.debug.ScanActivity;
import com.melritec.common.router.Router;
import com.melritec.common.rust.RustEngineConfig;
import com.melritec.common.rust.RustEngineListener;
import com.melritec.common.rust.RustEngineManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.core.rust.RustEngine;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Config;
import global.longbridge.android.AppDriver;

/** A web page link opens the app's web page screen, whose page reaches the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPageBridgeTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void webLinkOpensThePageAndItsRequestsReachTheBackend() throws Exception {
        // The backend returns this value for the web_notice config type, which noticeReached then
        // looks for in the page's answer.
        Config.remote.put("web_notice", "{\"notice\":\"maintenance at 22:00\"}");
        onWifi();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String page = System.getProperty("backend.url") + "/h5/notice.html";

        // openPage returns true when it handles the link, and the screen it starts is the web view
        // screen.
        assertTrue(Router.openPage(app.top(), page, false));
        Activity screen = app.follow();

        assertTrue(screen instanceof WebViewActivity);
        ShadowWebView web = shadowOf(((WebViewActivity) screen).getWebView());
        assertEquals(page, web.getLastLoadedUrl());
        // A GET to the config path whose data asks for the web_notice type in kv format.
        JSONObject request = new JSONObject().put("path", "/v1/config/for_app").put("method", "get")
                .put("data", new JSONObject().put("type", "web_notice").put("format", "kv"));
        // once the app has started the engine (its sockets do, RustEngineManager.runIfReady) the engine's client sends it
        RustEngineManager.INSTANCE.initRust();
        // the engine's answer has its data parsed (RustHttpCall's result), OkHttp's is the body as sent
        assertTrue(noticeReached(PageBridge.callPage(web, "lbRequest", request, "cb1")).get("data") instanceof JSONObject);
        // with the engine off, OkHttp sends it
        RustEngine.getInstance().init(new RustEngineConfig() {
            @Override
            public boolean isEnabled() {
                return false;
            }
        }, null);
        // Until the finally block re-inits the engine with a default config and listener, it stays
        // disabled; the re-init keeps later tests from inheriting a disabled engine.
        try {
            assertTrue(noticeReached(PageBridge.callPage(web, "lbRequest", request, "cb2")).get("data") instanceof String);
        } finally {
            RustEngine.getInstance().init(new RustEngineConfig(), new RustEngineListener());
        }
    }

    /** The page's answer carries the stand-in's config value; the response body it got. */
    private static JSONObject noticeReached(String answer) throws Exception {
        JSONObject result = new JSONObject(answer);
        assertTrue(result.getBoolean("status"));
        JSONObject response = result.getJSONObject("data");
        assertEquals(200, response.getInt("statusCode"));
        // The notice sits two levels down: the response's data holds a data field whose value is a
        // JSON string containing the notice object.
        assertEquals("maintenance at 22:00", new JSONObject(response.getJSONObject("data").getString("data")).getString("notice"));
        return response.getJSONObject("data");
    }

    /** A request the page would have kept a while, with none kept yet, is sent. */
    @Test
    public void aRequestToBeKeptIsSentWhileNoneIsKept() throws Exception {
        Config.remote.put("web_notice", "{\"notice\":\"maintenance at 22:00\"}");
        onWifi();
        ShadowWebView web = shadowOf(PageBridge.openNoticePage(new AppDriver()).getWebView());
        JSONObject request = new JSONObject().put("path", "/v1/config/for_app").put("method", "get").put("cacheTimeInSeconds", 60)
                .put("data", new JSONObject().put("type", "web_notice").put("format", "kv"));

        // A passing noticeReached shows that the first call, with caching set to 60 seconds, still
        // reached the backend.
        noticeReached(PageBridge.callPage(web, "lbRequest", request, "cb1"));
    }

    @Test
    public void aRequestWithAMethodTheAppDoesNotSendIsRefused() throws Exception {
        onWifi();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/form.html", false);
        ShadowWebView web = shadowOf(((WebViewActivity) app.follow()).getWebView());

        // PATCH is not among the methods the bridge sends, so the answer has status false and the
        // not-supported string as its error.
        JSONObject result = new JSONObject(PageBridge.callPage(web, "lbRequest", new JSONObject()
                .put("path", "/v1/config/for_app").put("method", "PATCH"), "cb1"));

        assertFalse(result.getBoolean("status"));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.melritec.common.R.string.common_client_not_support_method),
                result.getString("error"));
    }

    @Test
    public void aPageScansTheCodeOfAPickedPicture() throws Exception {
        AppDriver app = new AppDriver();
        WebViewActivity page = PageBridge.openNoticePage(app);
        // Granted before lbScanCode is sent; the scan screen is expected to open next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowWebView web = shadowOf(page.getWebView());

        // Uses send rather than callPage because the answer comes only after a picture is picked
        // and scanned; it is read later with answer.
        PageBridge.send(web, "lbScanCode", new JSONObject(), "cb1");
        Activity scanner = app.follow();
        assertTrue(scanner instanceof ScanActivity);
        ((CustomTitleBar) scanner.findViewById(R.id.customTitleBar)).getTitleBarRightBtn().performClick();
        // The right title bar button starts the photo picker, and its intent is built into a real
        // picker activity so a result can be delivered to it.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        File picture = File.createTempFile("code", ".png");
        // Draws a 240 by 240 QR code into a PNG, black where a module is set and white elsewhere,
        // so the scanner has a real code to decode.
        BitMatrix code = new QRCodeWriter().encode("https://example.com/pay/42", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", picture);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Returning the picture's URI as the picker's child result leads the scanner to finish,
        // which is waited for here.
        AppDriver.await(scanner::isFinishing);

        // Hands the scanner's result code and intent to the web page screen, which answers cb1
        // with the decoded text as the first item of data.list.
        shadowOf(page).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        JSONObject result = new JSONObject(PageBridge.answer(web, "cb1"));
        assertEquals("https://example.com/pay/42", result.getJSONObject("data").getJSONArray("list").getString(0));
    }

    /** A member's page asks for its bridge token: the stand-in gives one for the session's, which the app keeps as the page's cookie token. */
    @Test
    public void aMembersPageGetsItsToken() throws Exception {
        global.longbridge.android.TestMember.signIn();
        ShadowWebView web = shadowOf(PageBridge.openNoticePage(new AppDriver()).getWebView());

        JSONObject result = new JSONObject(PageBridge.callPage(web, "lbGetToken", new JSONObject(), "cb1"));

        // The token in the answer must equal the one WebCookieManager now keeps as its current JS
        // token.
        assertTrue(result.getBoolean("status"));
        assertEquals(WebCookieManager.instance.getCurrentJsToken(), result.getJSONObject("data").getString("token"));
    }

    /** A page shows an account notice: it is told the notice is up with its call kept open, and the member's tap answers that call. */
    @Test
    public void aNoticesTapAnswersThePageThatShowedIt() throws Exception {
        global.longbridge.android.TestMember.signIn();
        WebViewActivity page = PageBridge.openNoticePage(new AppDriver());
        ShadowWebView web = shadowOf(page.getWebView());

        PageBridge.send(web, "lbGuideOpenPush", new JSONObject().put("content", "Open your account").put("type", 1)
                .put("highlighted_contents", new org.json.JSONArray()), "cb1");
        // send returns at once, and 300 ms of looper time lets the notice show before the first
        // answer is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(new JSONObject(PageBridge.answer(web, "cb1")).getBoolean("status"));
        // This first answer does not delete window.cb1, so the page's callback stays registered
        // for the tap's answer.
        assertFalse(web.getLastEvaluatedJavascript().contains("delete window.cb1"));

        // The notice is a DialogFragment tagged account_open_notification_1, and clicking its
        // positive button stands for the member's tap.
        androidx.fragment.app.DialogFragment notice = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("account_open_notification_1");
        ((androidx.appcompat.app.AlertDialog) notice.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tap's answer deletes window.cb1, which closes the call, and carries clicked as the
        // string "true".
        assertTrue(web.getLastEvaluatedJavascript().contains("delete window.cb1"));
        assertEquals("true", new JSONObject(PageBridge.answer(web, "cb1")).getJSONObject("data").getString("clicked"));
    }

    /** The device is online (a page's requests go out instead of being answered from the cache). */
    private static void onWifi() {
        // Gives the active network both internet and wifi capabilities through the shadow
        // connectivity manager.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
