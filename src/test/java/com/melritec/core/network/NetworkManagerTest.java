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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Request;
import okhttp3.Response;

/** An AppApi call made through NetworkManager reaches the backend stand-in and is parsed. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void apiCallIsSentToTheEnvironmentAndParsed() {
        Config.remote.put("network_test", "{\"tabs\":3}");
        FResponse<String> response = AppApi.api.getAppConfigByType("json", "network_test").execute2();
        assertEquals(200, response.getStatusCode());
        assertTrue(response.getUrl(), response.getRawResponse().request().url().toString()
                .startsWith(System.getProperty("backend.url")));
        assertEquals("{\"tabs\":3}", response.getBody());
        assertTrue(response.getRawResponse().request().header("x-api-signature").length() == 64);
    }

    /** The coroutine variants, called from a coroutine on the main thread, send the request from another thread. */
    @Test
    public void coroutineCallsAreSentOffTheMainThread() throws InterruptedException {
        Config.remote.put("network_test", "{\"tabs\":3}");
        List<Thread> senders = new ArrayList<>();
        RequestListener appListener = NetworkManager.getInstance().getRequestListener();
        NetworkManager.getInstance().setRequestListener(new RequestListener() {
            public void onStart() {
            }

            public void onResponse(Request request, Response response, FResponse fResponse, long start, long end) {
                senders.add(Thread.currentThread());
            }

            public void onFailure(Request request, Throwable throwable) {
            }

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
        assertEquals(2, senders.size());
        for (Thread sender : senders) {
            assertNotEquals(Looper.getMainLooper().getThread(), sender);
        }
    }
}
