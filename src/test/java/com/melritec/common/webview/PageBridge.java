package com.melritec.common.webview;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melritec.common.router.Router;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import global.longbridge.android.AppDriver;

/** A web page's side of the app's JS bridge, as the page's script calls it. */
public final class PageBridge {

    private PageBridge() {
    }

    /** The stand-in's notice page in the app's web view, opened from the program's start. */
    public static WebViewActivity openNoticePage(AppDriver app) {
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Router.openPage(app.top(), System.getProperty("backend.url") + "/h5/notice.html", false);
        return (WebViewActivity) app.follow();
    }

    /** Calls the bridge's method with data and returns what the page's callback cb got. */
    public static String callPage(ShadowWebView web, String method, JSONObject data, String cb) throws Exception {
        send(web, method, data, cb);
        return answer(web, cb);
    }

    public static void send(ShadowWebView web, String method, JSONObject data, String cb) throws Exception {
        Object bridge = web.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getDeclaredMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, new JSONObject().put("data", data).put("_dscbstub", cb).toString());
    }

    /** What the page's callback cb got, once it is answered. */
    public static String answer(ShadowWebView web, String cb) throws Exception {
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
