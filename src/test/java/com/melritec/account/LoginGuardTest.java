package com.melritec.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.account.mvp.ui.activity.TradeSettingActivity;
import com.melritec.account.mvp.ui.activity.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/**
 * The login guard of the account service: a member's page sends a guest to the welcome page, which
 * falls back from the one-click login (no carrier check here) to the SMS login; signed in, the page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

    @Test
    public void aGuestIsSentToTheLogin() {
        Backend.start();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        ARouter.getInstance().build("/mine/tradeSetting").navigation(RuntimeEnvironment.getApplication());
        Activity screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof PhoneLoginActivity);

        TestMember.signIn("13800000037");
        ARouter.getInstance().build("/mine/tradeSetting").navigation(RuntimeEnvironment.getApplication());
        screen = app.follow();
        assertTrue(String.valueOf(screen), screen instanceof TradeSettingActivity);
    }
}
