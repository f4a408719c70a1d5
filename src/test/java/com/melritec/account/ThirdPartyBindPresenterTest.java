/*
 * Drives the third-party binding presenter against the test backend, using a hand-written view
 * that records what the presenter shows. A member is signed in and an account bind is posted
 * straight through the API. The presenter is attached to the view and given it as lifecycle owner
 * before loadThirdList runs. The test then waits for the list and calls bindOrUnbindWechat. It
 * confirms the "CommonDialog" fragment on the top activity and waits for a second list, which must
 * be empty.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.melritec.account.mvp.model.entity.ThirdInfo;
import com.melritec.account.mvp.presenter.ThirdPartyBindPresenter;
import com.melritec.account.mvp.presenter.ThirdPartyBindPresenterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import account.api.AccountApi;
import contract.ThirdPartyBindContract;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The third-party accounts presenter: a bound WeChat account is listed, and unbound once the dialog is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindPresenterTest {

    /**
     * Only showThirdInfo keeps state, in shown. The test polls that field and resets it to null
     * between steps, so each wait sees a new delivery; the progress calls do nothing.
     */
    static class Page implements ThirdPartyBindContract.View, LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final Activity screen;
        List<ThirdInfo> shown;

        Page(Activity screen) {
            this.screen = screen;
            // The registry is set to RESUMED up front, so the owner handed to the presenter
            // reports an active lifecycle for the whole test.
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override public void showThirdInfo(List<ThirdInfo> thirdInfo) { shown = thirdInfo; }
        @Override public Context getContext() { return screen; }
        /**
         * Returns null. The confirmation dialog is found below through the top activity's own
         * fragment manager, and that activity is what bindOrUnbindWechat receives.
         */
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
    public void aBoundWechatAccountIsUnboundAfterTheConfirm() throws InterruptedException {
        TestMember.signIn("13800000034");
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // what the app sends once WeChat hands it an auth code
        AccountApi.api.bindThirdParty("wx-auth-code", 3, null, null, null).execute2();
        Page page = new Page(app.top());
        ThirdPartyBindPresenter presenter = ThirdPartyBindPresenterFactory.newInstance();
        presenter.attachView(page);
        presenter.setLifecycleOwner(page);

        presenter.loadThirdList();
        AppDriver.await(() -> page.shown != null);
        // The first row's platform must equal the value 3 sent in the bind request above.
        assertEquals(3, page.shown.get(0).platform);

        // Cleared so the wait below ends only on the list sent after the unbind, not on the one
        // already shown.
        page.shown = null;
        presenter.bindOrUnbindWechat(app.top());
        // Runs the main looper's pending work, so the dialog fragment is committed before
        // findFragmentByTag looks for it.
        app.idle(Duration.ZERO);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("CommonDialog");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.await(() -> page.shown != null);
        assertTrue(page.shown.isEmpty());
    }
}
