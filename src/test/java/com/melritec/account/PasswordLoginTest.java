package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.ActivityKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.api.AccountApi;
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
        AccountApi.api.changePassword(ActivityKeyUtils.encrypt("secret123")).execute2();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AccountService accountService = (AccountService) RouteTable.instance.getAccountService().navigate().get();
        accountService.logout();
        assertFalse(accountService.isLoggedIn());
        TestMember.useGeeTestCaptcha();

        ARouter.getInstance().build("/account/phoneLogin").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof PhoneLoginActivity);
        screen.findViewById(R.id.tv_login_mode).performClick();
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret123");
        screen.findViewById(R.id.btn_login).performClick();
        AppDriver.await(accountService::isLoggedIn);
        assertEquals(mobile, AccountPreferences.getInstance().getPhone());
    }
}
