/*
 * Launches the app signed in, switches captcha handling to the test setup, and attaches a new
 * captcha presenter to the top activity as both view and lifecycle owner. After the captcha is
 * started on a throwaway view, a bind_mobile SMS request for country code 852 must make the
 * backend record a code for that number.
 */
package com.melritec.account;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.account.mvp.presenter.CaptchaCodePresenter;
import com.melritec.account.mvp.presenter.CaptchaCodePresenterFactory;
import com.melritec.common.mvp.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The captcha presenter: past the captcha an SMS code is sent to the number. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaCodePresenterTest {

    @Test
    public void anSmsCodeIsSentPastTheCaptcha() throws InterruptedException {
        TestMember.signIn();
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.useGeeTestCaptcha();
        Activity screen = app.top();
        CaptchaCodePresenter presenter = CaptchaCodePresenterFactory.newInstance();
        presenter.attachView((BaseView) screen);
        presenter.setLifecycleOwner((LifecycleOwner) screen);
        presenter.startGeeTest(screen, new View(screen), "CaptchaCodePresenterTest");

        presenter.sendSmsCode(852, "61234567", "bind_mobile");
        // At most 150 polls of 20 ms, idling the app between them. The loop stops as soon as a
        // code is recorded, and the assertion below fails if none arrives in about 3 s.
        for (int i = 0; i < 150 && Accounts.lastCode("852", "61234567") == null; i++) {
            Thread.sleep(20);
            app.idle(Duration.ZERO);
        }
        assertNotNull(Accounts.lastCode("852", "61234567"));
    }
}
