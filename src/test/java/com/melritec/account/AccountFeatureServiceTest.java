/*
 * Exercises the account feature service fetched through its router. One test sends an SMS code
 * with the GeeTest captcha switched on and reads the code the fake backend issued; it then checks
 * that a wrong code is refused before the right one verifies. The other checks that the allowed
 * areas gain "VAHK" only once a feature switch override is written.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.android.mdaccount.export.router.AccountFeatureService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.Accounts;
import captcha.SendCodeCallback;
import captcha.VerifyCallback;
import feature.AccountFeatureRouter;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The feature service /account/feature/service: an SMS code sent past the captcha, then checked. */
@RunWith(RobolectricTestRunner.class)
public class AccountFeatureServiceTest {

    @Test
    public void sendsACodePastTheCaptchaAndRefusesAWrongOne() throws InterruptedException {
        TestMember.signIn();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Switched on after launch and before the send, so the send has to get past the captcha
        // step.
        TestMember.useGeeTestCaptcha();
        Activity screen = app.top();
        AccountFeatureService service = (AccountFeatureService) AccountFeatureRouter.instance.getAccountFeatureService().navigate().get();
        String mobile = "13800000032";

        // The send callback does nothing; instead the test waits for the fake backend to record a
        // code for this area code and number.
        service.sendSmsCode(screen, new View(screen), "86", mobile, (LifecycleOwner) screen, new SendCodeCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String code, String message, boolean captchaFailed) {
            }
        });
        AppDriver.await(() -> Accounts.lastCode("86", mobile) != null);
        String code = Accounts.lastCode("86", mobile);

        AtomicReference<String> outcome = new AtomicReference<>();
        VerifyCallback callback = new VerifyCallback() {
            @Override
            public void onOnepassVerified(String value, String activate, String feedback) {
                outcome.set("verified " + value);
            }

            @Override
            public void onFailed(String errorCode, String message, boolean captchaFailed) {
                outcome.set(message);
            }
        };
        // Picks a code sure to differ from the issued one: "000000", or "111111" when "000000" is
        // the issued code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        service.verifySmsCode(screen, new View(screen), "86", mobile, wrong, callback);
        AppDriver.await(() -> outcome.get() != null);
        // getAndSet clears the outcome, so the next await waits for the second verification's
        // answer instead of seeing this one again.
        assertEquals("verification code is wrong", outcome.getAndSet(null));
        service.verifySmsCode(screen, new View(screen), "86", mobile, code, callback);
        AppDriver.await(() -> outcome.get() != null);
        assertEquals("verified " + code, outcome.get());
    }

    @Test
    public void theAllowedAreasLeaveOutVahkUnlessTheTenantAllowsTheMigration() {
        new AppDriver().launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AccountFeatureService service = (AccountFeatureService) AccountFeatureRouter.instance.getAccountFeatureService().navigate().get();
        assertFalse(service.getAllowedAreas().contains("VAHK"));
        // commit writes synchronously, so the next getAllowedAreas call already sees the override.
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_switch_override", Context.MODE_PRIVATE).edit()
                .putBoolean("vk_migration", true).commit();
        assertTrue(service.getAllowedAreas().contains("VAHK"));
    }
}
