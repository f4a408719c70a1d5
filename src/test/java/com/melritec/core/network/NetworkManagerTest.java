package com.melritec.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppApi;
import backend.Backend;
import backend.Config;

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
}
