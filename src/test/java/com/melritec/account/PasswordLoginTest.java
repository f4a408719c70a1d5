/*
 * Covers the password mode of the phone login screen. logInWithPassword is the shared setup. It
 * sets a known password for a freshly signed-in member through the API, launches the app, logs out
 * through the account service from the route table, turns on the captcha helper, then opens
 * /account/phoneLogin, switches mode and submits the number and password. The first test expects
 * the session to come back. The second sets the member's tfa flag on the backend, so the login
 * stops at contact selection and then the code page.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.account.mvp.ui.activity.VerificationCodeActivity;
import com.melritec.account.mvp.ui.activity.VerifyPreContactActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.ActivityKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.api.AccountApi;
import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The password login of the login page (/account/phoneLogin in its password mode, LoginPresenter2):
 * past the captcha the phone number and the login password log the member in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void logsInWithThePassword() throws InterruptedException {
        String mobile = "13800000041";
        TestMember.signIn(mobile);
        AppDriver app = new AppDriver();
        AccountService accountService = logInWithPassword(app, mobile);
        AppDriver.await(accountService::isLoggedIn);
        assertEquals(mobile, AccountPreferences.getInstance().getPhone());
    }

    /** A login that needs a second factor lists the member's contacts; the one picked gets the code (ContactVerifyPresenter) and the code page opens. */
    @Test
    public void aSecondFactorCodeGoesToThePickedContact() throws InterruptedException {
        String mobile = "13800000042";
        // Setting tfa on the backend's member record before the logout makes the next password
        // login ask for a second factor.
        Accounts.byToken(TestMember.signIn(mobile).getToken()).tfa = true;
        AppDriver app = new AppDriver();
        AccountService accountService = logInWithPassword(app, mobile);
        LinearLayout contacts = app.awaitTop(VerifyPreContactActivity.class).findViewById(R.id.ll_contacts);
        // The phone contact is the last child of the contacts list. Its text hides the middle
        // digits and keeps the first three and last four.
        View phone = contacts.getChildAt(contacts.getChildCount() - 1);
        assertEquals("138****0042", ((TextView) phone).getText().toString());
        phone.performClick();
        app.awaitTop(VerificationCodeActivity.class);
        // A code was issued for the number in area 86, yet the member stays logged out because no
        // code has been entered.
        assertNotNull(Accounts.lastCode("86", mobile));
        assertFalse(accountService.isLoggedIn());
    }

    /** Logs the signed-in member out and types the number and password "secret123" into the login page's password mode. */
    private static AccountService logInWithPassword(AppDriver app, String mobile) throws InterruptedException {
        // Runs while the member from TestMember.signIn is still logged in, because the password is
        // changed for the current session. It is sent through ActivityKeyUtils.encrypt rather than
        // as plain text.
        AccountApi.api.changePassword(ActivityKeyUtils.encrypt("secret123")).execute2();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        // The logout comes after the password change; the assertFalse confirms the login page
        // starts from a logged-out state.
        accountService.logout();
        assertFalse(accountService.isLoggedIn());
        TestMember.useGeeTestCaptcha();

        ARouter.getInstance().build("/account/phoneLogin").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof PhoneLoginActivity);
        // tv_login_mode switches the screen to password mode before the fields are filled.
        screen.findViewById(R.id.tv_login_mode).performClick();
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret123");
        // Returns without waiting; each caller awaits the outcome it expects.
        screen.findViewById(R.id.btn_login).performClick();
        return accountService;
    }
}
