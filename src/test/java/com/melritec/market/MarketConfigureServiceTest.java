/*
 * Starts the app on the backend and waits until the market configuration has been fetched. It then
 * checks that the configure service turns a status and a second code into a label, and that market
 * date formatting converts one instant to each market's local time. The service comes from the
 * service locator, the way the app's own screens get it.
 */
package com.melritec.market;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.market.config.MarketConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import da.AppServiceLocator;
import global.longbridge.android.AppDriver;

/** The market configure service (/market/configure/service): status labels and market times from the downloaded configuration. */
@RunWith(RobolectricTestRunner.class)
public class MarketConfigureServiceTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void statusLabelsAndMarketTimesComeFromTheConfiguration() throws Exception {
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Labels and time zones are read from the fetched configuration, so nothing is checked
        // until the manager holds one.
        AppDriver.await(() -> MarketConfigManager.Companion.getInstance().getConfig() != null);
        Context context = RuntimeEnvironment.getApplication();
        MarketConfigureService service = (MarketConfigureService) AppServiceLocator.instance.getMarketConfigureService().navigate().get();

        assertEquals("Trading", service.formatRangeLabel(context, 101, 0));
        assertEquals("Closed early", service.formatRangeLabel(context, 102, 1));
        // The same status 102 with a different second code gives a different label, so the label
        // depends on both codes, not the status alone.
        assertEquals("Closed", service.formatRangeLabel(context, 102, 7));
        // 2024-01-02 15:30 UTC is 10:30 in New York and 23:30 in Hong Kong, whose region has a title too.
        long time = 1704209400000L;
        assertEquals("2024.01.02 10:30 US Eastern Time", MarketDateUtils.formatDateTime(time, "US", "yyyy.MM.dd HH:mm", true));
        // The same instant gives another local time for HK, and passing false leaves the region's
        // title off.
        assertEquals("2024.01.02 23:30", MarketDateUtils.formatDateTime(time, "HK", "yyyy.MM.dd HH:mm", false));
    }
}
