/*
 * Checks that the account info presenter's refresh reloads the member from the fake backend. The
 * nickname is changed there without the app knowing, and the presenter is attached to a stub view
 * and refreshed. The test then waits until the view is told and the stored nickname matches.
 */
package com.melritec.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.AccountInfoPresenter;
import com.melritec.account.mvp.presenter.AccountInfoPresenterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Accounts;
import contract.AccountInfoContract;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The account info presenter: the member's info is fetched again (a new nickname kept), then the view is told. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoPresenterTest {

    /**
     * A stub view that only records onAccountRefreshed; the flag is volatile so the awaiting loop
     * sees the value the callback sets.
     */
    static class Page implements AccountInfoContract.View {
        final Activity screen;
        volatile boolean refreshed;

        Page(Activity screen) {
            this.screen = screen;
        }

        @Override public void onAccountRefreshed() { refreshed = true; }
        @Override public void showHashedInfo(String hashedInfo) { }
        @Override public Context getContext() { return screen; }
        @Override public FragmentManager getIFragmentManager() { return null; }
        @Override public void showProgress() { }
        @Override public void showProgress(String message) { }
        @Override public void showProgress(int messageRes) { }
        @Override public void dismissProgress() { }
        @Override public void updateProgressMsg(String message) { }
        @Override public boolean isProgressShowing() { return false; }
    }

    @Test
    public void aNicknameChangedElsewhereIsKeptAfterTheRefresh() throws InterruptedException {
        Login login = TestMember.signIn("13800000051");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Changes the nickname only in the fake backend's record for this token, so the app's copy
        // stays stale until the refresh.
        Accounts.byToken(login.getToken()).nickname = "renamed-on-web";
        Page page = new Page(app.top());
        AccountInfoPresenter presenter = AccountInfoPresenterFactory.create().get();
        presenter.attachView(page);

        presenter.refreshAccount(page.screen);
        AppDriver.await(() -> page.refreshed);
        // A second wait is needed, since the view being told does not by itself prove that the
        // stored nickname changed.
        AppDriver.await(() -> "renamed-on-web".equals(AccountHelper.getNickname()));
    }
}
