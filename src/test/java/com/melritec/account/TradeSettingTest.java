/*
 * Opens two settings screens by route after the @Before method signs a member in and launches the
 * app. The trade settings test flips the order sound switch, which is stored locally at once and
 * sent to the server as YES or NO. It then flips the double check switch, which stays disabled
 * while its request runs and is stored locally only after the server takes it. The validity test
 * picks the third row and waits until both the server and AccountHelper hold 14400 seconds.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.android.libui.item.CommonListItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The trade settings (/mine/tradeSetting) and the trade password validity (/mine/account/pwd_duration_setting). */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingTest {
    /**
     * Kept so the tests can find the server-side member by its token.
     */
    private Login login;
    private AppDriver app;

    @Before
    public void signIn() {
        login = TestMember.signIn("13800000031");
        app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return app.follow();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about five seconds), idling the main looper each round.
     * It returns quietly on a timeout, and the assertions that follow then report the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
    }

    @Test
    public void switchesAreKeptHereAndOnTheServer() throws InterruptedException {
        Activity screen = open("/mine/tradeSetting");
        assertTrue(AppDriver.texts(screen).contains("Order sound"));
        CommonListItemView sound = screen.findViewById(R.id.item_sound);
        // The start value is read rather than assumed, so the test holds whatever state earlier
        // tests left and expects the opposite after the click.
        boolean was = AccountHelper.isTradeSoundOn();
        sound.getSwitch().performClick();
        assertEquals(!was, AccountHelper.isTradeSoundOn());
        Accounts.Member member = Accounts.byToken(login.getToken());
        // The server stores the setting only when the request arrives, so the key is waited for
        // before its value is read.
        waitFor(() -> member.settings.containsKey("trade_sound_on"));
        // If the sound was on (was true), the server must now hold "NO".
        assertEquals(was ? "NO" : "YES", member.settings.get("trade_sound_on"));

        // the double check is stored here only once the server took it
        boolean check = AccountHelper.isTradeDoubleCheck();
        CommonListItemView doubleCheck = screen.findViewById(R.id.item_double_check);
        doubleCheck.getSwitch().performClick();
        // The switch is disabled while the request is pending. It is enabled again when the answer
        // arrives, which is what the wait below watches.
        assertFalse(doubleCheck.getSwitch().isEnabled());
        waitFor(() -> doubleCheck.getSwitch().isEnabled());
        assertEquals(!check, AccountHelper.isTradeDoubleCheck());
        assertEquals(check ? "NO" : "YES", member.settings.get("trade_double_check"));
    }

    @Test
    public void aValidityPickedIsSavedOnTheServer() throws InterruptedException {
        Activity screen = open("/mine/account/pwd_duration_setting");
        assertTrue(AppDriver.texts(screen).containsAll(java.util.Arrays.asList("30 min", "2 hr", "4 hr")));
        android.view.ViewGroup rows = screen.findViewById(R.id.item_root);
        // The row at index 2 is expected to be the four-hour choice, as the 14400 seconds asserted
        // below show.
        CommonListItemView fourHours = rows.getChildAt(2).findViewById(R.id.item_duration);
        fourHours.performClick();
        Accounts.Member member = Accounts.byToken(login.getToken());
        // the server's answer reaches the page on the main looper: wait for the value stored here too
        waitFor(() -> "14400".equals(member.accountSettings.get("trade_expires_in")) && AccountHelper.getTradeExpiresIn() == 14400);
        assertEquals("14400", member.accountSettings.get("trade_expires_in"));
        assertEquals(14400, AccountHelper.getTradeExpiresIn());
        // The picked row's check box is checked after the save.
        assertTrue(fourHours.getCheckBox().isChecked());
    }
}
