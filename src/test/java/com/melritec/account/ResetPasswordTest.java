/*
 * Walks the forgot-password path from /account/checkPassword. The phone verification page sends a
 * code, the test types the code the backend issued into the code page, and the set-password page
 * then opens on its own. It asserts the member had no password before, and that after submit the
 * stored password equals ActivityKeyUtils.encrypt of the typed one.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.SetPasswordActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Accounts;
import com.melritec.core.uitls.ActivityKeyUtils;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** "Forgot password?" on the password page: the phone's code opens the new password's page, which saves it. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Test
    public void thePhonesCodeLetsANewPasswordBeSet() throws InterruptedException {
        Login login = TestMember.signIn("13800000043");
        // The captcha helper is turned on before the send button is pressed.
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/account/checkPassword").navigation(RuntimeEnvironment.getApplication());
        app.follow().findViewById(R.id.tv_forget_password).performClick();

        app.awaitTop(VerifyMyPhoneActivity.class).findViewById(R.id.btn_send_code).performClick();
        Activity codePage = app.awaitTop(VerificationCodeActivity.class);
        ((EditText) codePage.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode("86", "13800000043"));

        Activity setPassword = app.awaitTop(SetPasswordActivity.class);
        // The member from signIn has no password yet, so a later match can only come from this
        // form.
        assertNull(Accounts.byToken(login.getToken()).password);
        ((EditText) setPassword.findViewById(R.id.et_form_first)).setText("Passw0rd!");
        ((EditText) setPassword.findViewById(R.id.et_form_second)).setText("Passw0rd!");
        setPassword.findViewById(R.id.btn_form_submit).performClick();
        // the page closes once the server took the password, in the form the password logins send it
        app.awaitWhileIdling(setPassword::isFinishing);
        assertEquals(ActivityKeyUtils.encrypt("Passw0rd!"), Accounts.byToken(login.getToken()).password);
    }
}
