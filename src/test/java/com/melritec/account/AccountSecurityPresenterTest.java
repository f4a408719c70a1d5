/*
 * Drives the password presenter directly with a hand-made view: Page only records whether
 * finishPage was called, and it is attached as both the presenter's view and its lifecycle owner.
 * After the reset call, the test pumps the main looper until the page closes. It then reads the
 * password that the backend account holds for the signed-in member's token. That password must
 * equal ActivityKeyUtils.encrypt of the plain input, so the presenter has to encrypt before it
 * sends.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.AccountSecurityPresenter;
import com.melritec.account.mvp.presenter.AccountSecurityPresenterFactory;
import com.melritec.core.uitls.ActivityKeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Accounts;
import contract.AccountSecurityContract;
import global.longbridge.android.TestMember;

/** The login password presenter: a new password goes to the server encrypted, and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityPresenterTest {

    /**
     * Only finishPage has an effect here. Every other view callback is a no-op, the context is the
     * Robolectric application, and no fragment manager is supplied.
     */
    static class Page implements AccountSecurityContract.View, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        boolean finished;

        Page() {
            // Without this line the registry stays INITIALIZED, so this owner would never count as
            // started or resumed.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public void finishPage() { finished = true; }
        @Override public void showLoginInfo(Login login) { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public FragmentManager getIFragmentManager() { return null; }
        @Override public void showProgress() { }
        @Override public void showProgress(String message) { }
        @Override public void showProgress(int messageRes) { }
        @Override public void dismissProgress() { }
        @Override public void updateProgressMsg(String message) { }
        @Override public boolean isProgressShowing() { return false; }
        @Override public Lifecycle getLifecycle() { return lifecycle; }
    }

    @Test
    public void aNewPasswordIsSentEncryptedAndClosesThePage() throws InterruptedException {
        Login login = TestMember.signIn("13800000061");
        Page page = new Page();
        AccountSecurityPresenter presenter = AccountSecurityPresenterFactory.newInstance();
        presenter.attachView(page);
        presenter.setLifecycleOwner(page);

        presenter.resetPassword("Secret#2026");
        // Polls at most 150 times at 20 ms, about 3 s in all. Each pass idles the main looper so
        // that callbacks posted there can run and set finished.
        for (int i = 0; i < 150 && !page.finished; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.finished);
        String sent = Accounts.byToken(login.getToken()).password;
        assertEquals(ActivityKeyUtils.encrypt("Secret#2026"), sent);
    }
}
