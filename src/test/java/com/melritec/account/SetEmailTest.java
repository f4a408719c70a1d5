/*
 * Opens the set-email screen in new-address mode for a signed-in member with the captcha helper
 * on. An address without a dot in its domain keeps tv_next disabled and shows the error text. A
 * full address enables the button, and tapping it must lead the backend to issue a code under
 * "email" and that address.
 */
package com.melritec.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.uiLib.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;


import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** Setting a new email (/mine/account/set_email): only a valid address goes on, past the captcha, to an email code. */
@RunWith(RobolectricTestRunner.class)
public class SetEmailTest {

    @Test
    public void aValidAddressGetsAnEmailCode() throws InterruptedException {
        TestMember.signIn();
        TestMember.useGeeTestCaptcha();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ARouter.getInstance().build("/mine/account/set_email").withString("extra_type", "account_change_email_new")
                .navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        InputView input = screen.findViewById(R.id.input_view);
        assertTrue(AppDriver.texts(screen).contains(screen.getString(R.string.account_wealth_bind_email_aim_tip)));

        // "me@example" has no dot after the @, so the screen must reject it.
        input.getEditText().setText("me@example");
        assertFalse(screen.findViewById(R.id.tv_next).isEnabled());
        assertTrue(AppDriver.texts(screen).contains(screen.getString(R.string.account_input_email_error_text)));
        input.getEditText().setText("me@example.com");
        assertTrue(screen.findViewById(R.id.tv_next).isEnabled());

        screen.findViewById(R.id.tv_next).performClick();
        // Polls 150 rounds of a 20 ms sleep plus an idle, about 3 seconds, for the backend to
        // record the email code.
        for (int i = 0; i < 150 && Accounts.lastCode("email", "me@example.com") == null; i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertNotNull(Accounts.lastCode("email", "me@example.com"));
    }
}
