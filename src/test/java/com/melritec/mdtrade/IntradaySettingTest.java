/*
 * Walks the day-trade settings screens through AppDriver and checks each UI change against
 * IntradaySettingStore. The all-settings activity is started for ST/US/TSLA. There, turning off
 * confirmation (through its confirm dialog), turning on the default-mode switch and choosing the
 * buy quantity type write the normal settings. The by-stock tab then opens IntradaySettingActivity
 * for the same counter. Its changes are checked to apply to that counter and not to ST/US/AAPL,
 * and back on the tab the counter's tag must be visible.
 */
package com.melritec.mdtrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melritec.android.libui.item.CommonListItemView;
import com.melritec.mdtrade.activity.IntradaySettingActivity;
import com.melritec.mdtrade.activity.IntradaySettingAllActivity;
import com.melritec.mdtrade.data.entity.IntradayDirectionSetting;
import com.melritec.mdtrade.utils.CounterSettingMapper;
import com.melritec.mdtrade.widget.intraday.IntradaySegmentView;
import com.melritec.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import global.longbridge.android.AppDriver;
import intraday.IntradaySettingStore;

/** Day-trade settings: the normal settings and one stock's own settings are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class IntradaySettingTest {

    @Test
    public void normalSettingsAreStoredAndReadBack() {
        AppDriver app = new AppDriver();
        // counterId and counterName name the stock the screen is opened for; the by-stock tab
        // later shows this counter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntradaySettingAllActivity.class)
                .putExtra("counterId", "ST/US/TSLA").putExtra("counterName", "Tesla");
        Activity screen = app.start(intent);

        // turning confirmation off asks first; confirming stores it
        ((CommonListItemView) screen.findViewById(R.id.double_check_switch)).getSwitch().setChecked(false);
        // Idling lets the confirmation dialog's fragment be committed before it is looked up by
        // tag.
        app.idle(Duration.ZERO);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("CommonDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(Duration.ZERO);
        ((CommonListItemView) screen.findViewById(R.id.default_mode_switch)).getSwitch().setChecked(true);

        // buy side: custom quantities
        View buy = screen.findViewById(R.id.buy_setting_view);
        IntradaySegmentView qtyType = buy.findViewById(R.id.segment_qty_type);
        // Child 3 of the quantity segment is taken as the custom option, matching the CUSTOM_TAG
        // asserted below.
        qtyType.getChildAt(3).performClick();

        assertFalse(IntradaySettingStore.loadSetting().double_check);
        assertEquals(1, IntradaySettingStore.loadSetting().mode_default);
        assertEquals(Integer.valueOf(IntradayDirectionSetting.CUSTOM_TAG), IntradaySettingStore.getBuySetting("ST/US/TSLA").qty_tag);
        // auto_lock is expected on although this test never touches it.
        assertTrue(IntradaySettingStore.loadSetting().auto_lock);

        // one stock's own settings (the "by stock" tab, the stock it was opened for): start from
        // the normal ones, kept for that stock only
        screen.findViewById(R.id.tab_counter).performClick();
        View current = screen.findViewById(R.id.include_counter);
        assertEquals("TSLA", ((TextView) current.findViewById(R.id.tv_code)).getText().toString());
        // Before the stock has settings of its own its tag is hidden; the last assertion expects
        // it visible.
        assertEquals(View.GONE, current.findViewById(R.id.setting_tag).getVisibility());
        current.performClick();
        // follow returns the activity started by the click on the counter row.
        Activity counter = app.follow();
        assertTrue(counter instanceof IntradaySettingActivity);
        ((CommonListItemView) counter.findViewById(R.id.enable_switch)).getSwitch().setChecked(true);
        IntradaySegmentView sellPrice = counter.findViewById(R.id.sell_setting_view).findViewById(R.id.segment_price);
        // Child 1 of the sell price segment is the choice that the PRICE_BID_1 assertion below
        // expects.
        sellPrice.getChildAt(1).performClick();

        assertEquals(Integer.valueOf(IntradayDirectionSetting.PRICE_BID_1), IntradaySettingStore.getSellSetting("ST/US/TSLA").getPrice_tag());
        // AAPL was never given its own settings, so its sell price tag is expected at
        // PRICE_LATEST, showing the TSLA change stayed with TSLA.
        assertEquals(Integer.valueOf(IntradayDirectionSetting.PRICE_LATEST), IntradaySettingStore.getSellSetting("ST/US/AAPL").getPrice_tag());
        // The buy quantity's custom tag, set in the normal settings, still holds for the counter,
        // since its own settings started from the normal ones.
        assertEquals(Integer.valueOf(IntradayDirectionSetting.CUSTOM_TAG), IntradaySettingStore.getBuySetting("ST/US/TSLA").qty_tag);
        assertTrue(CounterSettingMapper.INSTANCE.isEnabled(IntradaySettingStore.loadSetting(), "ST/US/TSLA"));

        // back on the tab, the stock is marked as having its own settings
        app.back();
        // The tab is clicked again after returning, so the tag is read from the counter row as the
        // tab now shows it.
        screen.findViewById(R.id.tab_counter).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.include_counter).findViewById(R.id.setting_tag).getVisibility());
    }
}
