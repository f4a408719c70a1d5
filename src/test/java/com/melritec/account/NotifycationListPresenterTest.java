/*
 * Checks NotifycationListPresenter for a signed-in member. Page serves both as the contract view
 * and as a LifecycleOwner kept in RESUMED, and the presenter gets it in both roles before any
 * load. Loading group 1 delivers the list. Marking the first message read is then confirmed on the
 * backend's per-member unread counter, not in the view.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.melritec.account.mvp.model.NotifycationListModel;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.account.mvp.presenter.NotifycationListPresenter;
import com.melritec.android.mdaccount.export.entity.Notifycation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Accounts;
import contract.NotifycationListContract;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The notification list presenter: a group's messages, one of them then marked read. */
@RunWith(RobolectricTestRunner.class)
public class NotifycationListPresenterTest {

    static class Page implements NotifycationListContract.View, LifecycleOwner {
        /**
         * Set to RESUMED in the constructor, so the owner reports itself active for the whole
         * test.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        List<Notifycation> shown;
        boolean hasMore = true;

        Page() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        /**
         * Keeps the latest list and the more flag. hasMore starts true, so assertFalse passes only
         * if the presenter really reported no further page.
         */
        @Override public void showNotifycations(boolean refresh, List<Notifycation> list, boolean more) { shown = list; hasMore = more; }
        @Override public void showLoadFailed(boolean refresh) { }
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
    public void listsAGroupsMessagesAndMarksOneRead() throws InterruptedException {
        Login login = TestMember.signIn("13800000035");
        Accounts.Member member = Accounts.byToken(login.getToken());
        Page page = new Page();
        NotifycationListPresenter presenter = new NotifycationListPresenter(new NotifycationListModel());
        presenter.attachView(page);
        // Both the view and the lifecycle owner are attached before loadNotifycations is called.
        presenter.setLifecycleOwner(page);

        presenter.loadNotifycations(1, true);
        AppDriver.await(() -> page.shown != null);
        assertEquals(2, page.shown.size());
        assertFalse(page.hasMore);

        presenter.markNotifycationRead(page.shown.get(0).id);
        // Success is checked on the backend: await polls the member's unread count under key 1
        // until it reads 1.
        AppDriver.await(() -> member.unread.get(1) == 1);
    }
}
