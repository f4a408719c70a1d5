/*
 * Signs in and makes the backend fail every call to the biometric-switch endpoint with code
 * 100500, counting each call. Robolectric's biometric manager is told that authentication is
 * possible before the setting screen opens. Clicking the switch must surface the server's message
 * as a toast. The test then keeps idling, and checks that the box is unchecked again and that the
 * endpoint was hit exactly once.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.CheckBox;

import com.melritec.account.mvp.ui.activity.BiometricLoginSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The biometric login setting (Account settings > biometric login): a switch the server refuses is turned back, and asked for once. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginSettingTest {

    @Test
    public void aRefusedSwitchIsTurnedBackAndNotAskedAgain() throws InterruptedException {
        TestMember.signIn("13800000087");
        AtomicInteger asked = new AtomicInteger();
        // The handler counts before it throws, so asked records every attempt even though each one
        // fails.
        Backend.get().post("/v1/auth/bio_login_switch", r -> {
            asked.incrementAndGet();
            throw new Backend.Fail(100500, "try again later");
        });
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Activity screen = app.start(new Intent(RuntimeEnvironment.getApplication(), BiometricLoginSettingActivity.class));
        CheckBox biometric = screen.findViewById(R.id.cb_form_switch);
        biometric.performClick();
        app.awaitWhileIdling(() -> "try again later".equals(ShadowToast.getTextOfLatestToast()));
        // 20 rounds, each 50 ms of idled device time plus 50 ms of real sleep, give a late retry
        // or re-toggle about two seconds to show up before the assertions.
        for (int i = 0; i < 20; i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertFalse(biometric.isChecked());
        assertEquals(1, asked.get());
    }
}
