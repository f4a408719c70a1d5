package com.melritec.common.manager;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import db.PreferenceKeys;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The market's currency rates, fetched for a signed-in member as the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {

    @Test
    public void theServersRatesConvertBetweenCurrencies() throws Exception {
        TestMember.signIn();
        AppLifecycleWatcher.activeCount = 0; // activities earlier tests left started
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        AppDriver.await(() -> !TextUtils.isEmpty(PreferenceKeys.getMarketRateDefault()));
        assertEquals(7.8, CurrencyManager.getInstance().getAverageRate("USD", "HKD").doubleValue(), 0.001);
    }
}
