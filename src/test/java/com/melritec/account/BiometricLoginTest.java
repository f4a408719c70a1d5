/*
 * Makes every call to the biometric-login endpoint fail with 100500 and counts each one. The
 * biometric login screen then opens on a device that reports fingerprint hardware and one enrolled
 * fingerprint. Tapping submit alone must send nothing, even after a wait. Only after the shadow
 * fingerprint manager reports a match does the failure toast appear and the count reach one.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;

import com.melritec.account.mvp.ui.activity.BiometricLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import global.longbridge.android.AppDriver;

/** Biometric login: the login is sent only once the member's fingerprint has matched on the device. */
@RunWith(RobolectricTestRunner.class)
public class BiometricLoginTest {

    @Test
    public void theLoginIsSentOnlyAfterTheFingerprintMatches() throws InterruptedException {
        AtomicInteger sent = new AtomicInteger();
        Backend.get().post("/v1/auth/bio_login", r -> {
            sent.incrementAndGet();
            throw new Backend.Fail(100500, "try again later");
        });
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        ShadowFingerprintManager fingerprint = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        // One enrolled fingerprint, so that the screen has a fingerprint to authenticate against.
        fingerprint.setDefaultFingerprints(1);
        Activity screen = app.start(new Intent(RuntimeEnvironment.getApplication(), BiometricLoginActivity.class));

        screen.findViewById(R.id.btn_form_submit).performClick();
        // 10 rounds of 50 ms idle plus 50 ms sleep leave time for a premature request to arrive. A
        // count still at zero afterwards shows that the click alone sends nothing.
        for (int i = 0; i < 10; i++) {
            app.idle(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(0, sent.get());

        // Firing the success callback of the pending fingerprint authentication is the only
        // trigger the test gives for the login request.
        fingerprint.authenticationSucceeds();
        app.awaitWhileIdling(() -> "try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, sent.get());
    }
}
