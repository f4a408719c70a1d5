/*
 * Routes to the event page with a URL on the backend, then checks the WebView inside it: the URL
 * loaded, the x-platform header of android sent with it, and the answers the JS bridge gives to
 * lbCheckSupportPath for a known and an unknown app link. supports() calls the bridge object as
 * the page would, through reflection on its call method.
 */
package com.melritec.libnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.libnews.ui.activity.EventNewsListWebviewActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import backend.Backend;
import global.longbridge.android.AppDriver;

/** /news/event_list: the event page of the app's web host loads with the app's headers and reaches the app through the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class EventNewsPageTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** What the app answers the page's lbCheckSupportPath (the bridge's synchronous call, as the page's script makes it). */
    private static JSONObject supports(ShadowWebView web, String link) throws Exception {
        // The bridge is the object registered in the WebView under the name _dsbridge.
        Object bridge = web.getJavascriptInterface("_dsbridge");
        // getDeclaredMethod finds call whatever its access, and setAccessible lets invoke reach it
        // from this test.
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        // The argument is JSON of the form {"data":{"key":link}}, and the answer comes back as a
        // JSON string.
        String answer = (String) call.invoke(bridge, "lbCheckSupportPath",
                new JSONObject().put("data", new JSONObject().put("key", link)).toString());
        return new JSONObject(answer);
    }

    @Test
    public void theEventPageLoadsAndAsksTheAppThroughTheBridge() throws Exception {
        // backend.url is a system property holding the backend's base address.
        String page = System.getProperty("backend.url") + "/h5/events.html";
        ARouter.getInstance().build("/news/event_list").withString("url", page).navigation(RuntimeEnvironment.getApplication());
        Activity screen = new AppDriver().follow();
        assertTrue(String.valueOf(screen), screen instanceof EventNewsListWebviewActivity);

        // The WebView is the first child of webViewLayout; its shadow records what was loaded and
        // with which headers.
        ShadowWebView web = shadowOf((WebView) ((LinearLayout) screen.findViewById(R.id.webViewLayout)).getChildAt(0));
        assertEquals(page, web.getLastLoadedUrl());
        assertEquals("android", web.getLastAdditionalHttpHeaders().get("x-platform"));

        JSONObject known = supports(web, "lb://app/news_single/bind_bank_card_info");
        JSONObject unknown = supports(web, "lb://app/news_single/no_such_page");
        // The answer's data field is itself a JSON string whose status says whether the app
        // handles the link.
        assertTrue(new JSONObject(known.getString("data")).getBoolean("status"));
        assertFalse(new JSONObject(unknown.getString("data")).getBoolean("status"));
    }
}
