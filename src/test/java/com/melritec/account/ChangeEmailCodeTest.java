/*
 * Opens the set-email page through ARouter, types a new address and taps next; the captcha is set
 * up first so that the code can be sent. On the verification page the test types the last code the
 * backend recorded for that address. It then waits until the member's backend email equals the new
 * address.
 */
package com.melritec.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.common.uiLib.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** A new email (/mine/account/set_email): past the captcha the code page sends its code, and the right code saves the address. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailCodeTest {

    @Test
    public void theEmailsCodeSavesTheNewAddress() throws InterruptedException {
        Login login = TestMember.signIn("13800000041");
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/mine/account/set_email").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        String address = "new41@example.com";
        ((InputView) screen.findViewById(R.id.input_view)).getEditText().setText(address);
        screen.findViewById(R.id.tv_next).performClick();

        // The backend keys email codes by the Base64 of the UTF-8 address, so the lookup must use
        // the same encoding.
        String sentTo = Base64.getEncoder().encodeToString(address.getBytes(StandardCharsets.UTF_8));
        // The code field is used only once the code page is on top.
        Activity codePage = app.awaitTop(VerificationCodeActivity.class);
        ((EditText) codePage.findViewById(R.id.et_verification_code)).setText(Accounts.lastCode("email", sentTo));
        app.awaitWhileIdling(() -> address.equals(Accounts.byToken(login.getToken()).email));
    }
}
