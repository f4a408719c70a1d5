/*
 * Puts a data licence document into the backend's remote config and has the tenant config manager
 * fetch it. It then checks the answers for a fundamental, a securities market and the quote flag.
 * The keys are written as fundamental.PE and securities.market_US, while the queries use pe and
 * us.
 */
package com.melritec.common.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Config;

/** The data licence the app fetches at start (AppInitializer) answers fundamentals and markets. */
@RunWith(RobolectricTestRunner.class)
public class DataLicenceTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void licenceFromTheServerAnswersFundamentalsAndMarkets() throws InterruptedException {
        Config.remote.put("AppDataLicence",
                "{\"config\":{\"fundamental.PE\":true,\"securities.market_US\":true,\"fundamentals_data_quote\":true}}");
        TenantConfigManager licence = TenantConfigManager.getInstance();
        licence.fetchAppLicense();
        // The fetch finishes asynchronously, so this polls up to 100 times, draining the main
        // looper and sleeping 50 ms each round, until pe reads true.
        for (int i = 0; i < 100 && !licence.isFundamentalEnabled("pe"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(licence.isFundamentalEnabled("pe"));
        // Keys absent from the licence, such as pb here and hk below, read as false.
        assertFalse(licence.isFundamentalEnabled("pb"));
        assertTrue(licence.isSecuritiesMarketEnabled("us"));
        assertFalse(licence.isSecuritiesMarketEnabled("hk"));
        assertTrue(licence.isFundamentalsDataQuote());
    }
}
