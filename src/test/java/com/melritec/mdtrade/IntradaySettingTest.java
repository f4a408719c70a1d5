package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.melritec.mdtrade.data.entity.IntradayCounterSetting;
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting;
import com.melritec.mdtrade.data.entity.IntradaySetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import intraday.IntradaySettingManager;
import intraday.IntradaySettingStore;

/** Day-trade settings: the normal and a counter's own settings are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class IntradaySettingTest {

    @Test
    public void normalAndCounterSettingsAreStoredAndReadBack() {
        IntradaySetting setting = IntradaySettingStore.loadSetting();
        setting.double_check = false;
        setting.normal_setting.buySetting.qty_tag = IntradayDirectionSetting.CUSTOM_TAG;
        setting.normal_setting.buySetting.custom_qty.addAll(Arrays.asList("100", "200"));
        IntradayCounterSetting counter = new IntradayCounterSetting();
        counter.counter_id = "ST/US/TSLA";
        counter.enabled = true;
        counter.sellSetting.price_tag = IntradayDirectionSetting.PRICE_BID_1;
        setting.counter_settings.add(counter);
        IntradaySettingManager.save(setting);

        IntradaySetting read = IntradaySettingStore.loadSetting();
        assertFalse(read.double_check);
        assertEquals(Arrays.asList("100", "200"), IntradaySettingStore.getBuySetting("ST/US/AAPL").custom_qty);
        assertEquals(Integer.valueOf(IntradayDirectionSetting.PRICE_BID_1), IntradaySettingStore.getSellSetting("ST/US/TSLA").getPrice_tag());
        assertEquals(Integer.valueOf(IntradayDirectionSetting.PRICE_LATEST), IntradaySettingStore.getSellSetting("ST/US/AAPL").getPrice_tag());
        assertEquals(Arrays.asList("ST/US/TSLA"), IntradaySettingStore.getOtherCounterIds("ST/US/AAPL"));
    }
}
