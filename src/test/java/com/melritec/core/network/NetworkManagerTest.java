/*
 * Four tests check AppApi calls made through NetworkManager against the in-process backend. The
 * backend is started once for the class and answers config requests with the values placed in
 * Config.remote. The tests cover the synchronous result with its request URL and signature header,
 * and that both coroutine variants send from a thread other than the main one. They also cover
 * that a response cached by one call is delivered to a later call before its finish callback, and
 * that an unreachable host yields a failure and then a finish.
 */
package com.melritec.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import backend.Backend;
import backend.Config;
import global.longbridge.android.AppDriver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;
import tb.ResponseCallback;

/** An AppApi call made through NetworkManager reaches the backend stand-in and is parsed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void apiCallIsSentToTheEnvironmentAndParsed() {
        // The backend answers getAppConfigByType for the type network_test with this string, which
        // the body assertions compare exactly.
        Config.remote.put("network_test", "{\"tabs\":3}");
        FResponse<String> response = AppApi.api.getAppConfigByType("json", "network_test").execute2();
        assertEquals(200, response.getStatusCode());
        assertTrue(response.getUrl(), response.getRawResponse().request().url().toString()
                .startsWith(System.getProperty("backend.url")));
        assertEquals("{\"tabs\":3}", response.getBody());
        // Only the header's length is checked, 64 characters, not its value.
        assertTrue(response.getRawResponse().request().header("x-api-signature").length() == 64);
    }

    /** The coroutine variants, called from a coroutine on the main thread, send the request from another thread. */
    @Test
    public void coroutineCallsAreSentOffTheMainThread() throws InterruptedException {
        Config.remote.put("network_test", "{\"tabs\":3}");
        List<Thread> senders = new ArrayList<>();
        // The app's own listener is kept and put back in the finally block, so a test listener is
        // not left recording the requests of later tests on the shared NetworkManager.
        RequestListener appListener = NetworkManager.getInstance().getRequestListener();
        NetworkManager.getInstance().setRequestListener(new RequestListener() {
            public void onStart() {
            }

            public void onResponse(Request request, Response response, FResponse fResponse, long start, long end) {
                // Records the thread that delivers each response; the test takes that thread as
                // the one the call was sent from.
                senders.add(Thread.currentThread());
            }

            public void onFailure(Request request, Throwable throwable) {
            }

            // Returns itself rather than a copy, so any clone still adds to the same senders list.
            public RequestListener clone() {
                return this;
            }
        });
        try {
            FResponse<String> viaCoroutine = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    AppApi.api.getAppConfigByType("json", "network_test").executeWithCoroutine(continuation));
            FResponse<String> viaSuspend = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    AppApi.api.getAppConfigByType("json", "network_test").executeSuspend(continuation));
            assertEquals("{\"tabs\":3}", viaCoroutine.getBody());
            assertEquals("{\"tabs\":3}", viaSuspend.getBody());
        } finally {
            NetworkManager.getInstance().setRequestListener(appListener);
        }
        // Exactly two responses must pass through the listener, one from executeWithCoroutine and
        // one from executeSuspend.
        assertEquals(2, senders.size());
        for (Thread sender : senders) {
            assertNotEquals(Looper.getMainLooper().getThread(), sender);
        }
    }

    /** A response stored by a call that loads the cache is delivered to a later call that asks for it, which then finishes as a sent one does. */
    @Test
    public void aStoredResponseIsDeliveredAndFinished() throws InterruptedException {
        Config.remote.put("network_test", "{\"tabs\":3}");
        List<String> answers = new ArrayList<>();
        ResponseCallback<String> callback = new ResponseCallback<String>() {
            public void onReqSuccess(String result) {
                answers.add(result);
            }

            public void onReqFinish() {
                answers.add("finish");
            }
        };
        AppApi.api.getAppConfigByType("json", "network_test").setLoadCache(true).enqueue(callback);
        // Waiting here for the first call's success and finish before the second call starts fixes
        // the order of the four answers compared below.
        AppDriver.await(() -> answers.size() == 2);
        AppApi.api.getAppConfigByType("json", "network_test").setInvalidCache(true).enqueue(callback);
        AppDriver.await(() -> answers.size() == 4);
        assertEquals(List.of("{\"tabs\":3}", "finish", "{\"tabs\":3}", "finish"), answers);
    }

    /** A call that can't reach its server fails and then finishes, as an answered one does, so a caller's loading state ends. */
    @Test
    public void aCallThatCannotConnectFailsAndFinishes() throws InterruptedException {
        List<String> answers = new ArrayList<>();
        // Port 1 on the loopback address normally has no listener, so the connection is refused
        // instead of answered.
        AppApi.api.uploadLogs("http://127.0.0.1:1", "", "", 0, 0).enqueue(new ResponseCallback<Object>() {
            public void onReqFailed(int code, String message) {
                answers.add("failed");
            }

            public void onReqFinish() {
                answers.add("finish");
            }
        });
        AppDriver.await(() -> answers.size() == 2);
        assertEquals(List.of("failed", "finish"), answers);
    }
}
