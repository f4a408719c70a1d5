/*
 * Signs in a number, launches the app with the captcha test setup, and attaches a contact-verify
 * presenter to the top activity as view and lifecycle owner. A bean of type 1 takes the phone
 * entry from the member's contact info as the server returns it. Requesting a reset_trade_password
 * code for that bean must make the backend record a code for the plain number under country code
 * 86.
 */
package com.melritec.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.account.mvp.model.entity.ContactVerifyBean;
import com.melritec.account.mvp.presenter.ContactVerifyPresenter;
import com.melritec.account.mvp.presenter.ContactVerifyPresenterFactory;
import com.melritec.common.mvp.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.api.AccountApi;
import backend.Accounts;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The contact verify presenter: past the captcha a code goes to the member's phone, read from its cipher. */
@RunWith(RobolectricTestRunner.class)
public class ContactVerifyPresenterTest {

    @Test
    public void aCodeGoesToThePhoneOfTheContactInfo() throws InterruptedException {
        String mobile = "13800000033";
        TestMember.signIn(mobile);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        TestMember.useGeeTestCaptcha();
        Activity screen = app.top();
        ContactVerifyPresenter presenter = ContactVerifyPresenterFactory.newInstance();
        presenter.attachView((BaseView) screen);
        presenter.setLifecycleOwner((LifecycleOwner) screen);
        presenter.startGeeTest(screen, new View(screen), "ContactVerifyPresenterTest");
        ContactVerifyBean bean = new ContactVerifyBean();
        bean.type = 1;
        // The first phone from the contact-info reply is passed as given, not the plain number, so
        // the presenter works from that value itself.
        bean.phone = AccountApi.api.getContactInfo().execute2().getBody().contact.phones.get(0);

        presenter.requestContactCode(bean, "reset_trade_password");
        AppDriver.await(() -> Accounts.lastCode("86", mobile) != null);
    }
}
