/*
 * Drives NotificationSettingPresenter and NotifycationManagerPresenter against the backend started
 * once for the class, and records what they push into hand-written view fakes. Group 2 is loaded
 * first with no session token, and the test expects only the error flag. Then it logs in by SMS
 * code, stores the token in SessionStore and loads the same group again, expecting the entry and
 * its channels. Results arrive asynchronously on the main looper, so each step polls with await
 * until a fake's field is set. GroupsScreen reuses Screen and also collects the group list.
 */
package com.melritec.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.melritec.account.mvp.model.NotificationSettingModel;
import com.melritec.account.mvp.model.NotifycationManagerModel;
import com.melritec.account.mvp.model.entity.NotificationGroup;
import com.melritec.account.mvp.model.entity.NotifycationGroupSettingEntry;
import com.melritec.account.mvp.presenter.NotificationSettingPresenter;
import com.melritec.account.mvp.presenter.NotifycationManagerPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.api.AccountApi;
import backend.Accounts;
import backend.Backend;
import contract.NotificationSettingContract;
import contract.NotifycationManagerContract;
import db.SessionStore;

/** The notification presenters on the stand-in: a group's channels, the error view, the group list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingPresenterTest {

    /**
     * Keeps the last values the presenter hands to the view. error is a Boolean so that null means
     * "not called yet", which await can tell apart from false.
     */
    static class Screen implements NotificationSettingContract.View {
        NotifycationGroupSettingEntry entry;
        List<String> channels;
        Boolean error;

        @Override
        public void showNotificationSetting(NotifycationGroupSettingEntry entry) {
            this.entry = entry;
        }

        @Override
        public void showAvailableChannels(List<String> channels) {
            // Copies the list, so the assertion compares a snapshot taken when the callback ran.
            this.channels = new ArrayList<>(channels);
        }

        @Override
        public void setErrorVisible(boolean visible) {
            error = visible;
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public FragmentManager getIFragmentManager() {
            // Returns null, and the progress methods below do nothing; this fake only captures the
            // data callbacks.
            return null;
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void showProgress(String message) {
        }

        @Override
        public void showProgress(int messageRes) {
        }

        @Override
        public void dismissProgress() {
        }

        @Override
        public void updateProgressMsg(String message) {
        }

        @Override
        public boolean isProgressShowing() {
            return false;
        }
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Polls up to 250 times, draining the main looper and sleeping 20 ms each round, so it gives
     * up after about 5 seconds with "timed out". The extra idle after the loop runs any callbacks
     * posted during the last sleep before the final check.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static NotificationSettingPresenter presenter(Screen screen) {
        NotificationSettingPresenter presenter = new NotificationSettingPresenter(new NotificationSettingModel());
        presenter.attachView(screen);
        return presenter;
    }

    @Test
    public void showsTheGroupsChannelsAndTheErrorViewWhenLoggedOut() throws Exception {
        Screen loggedOut = new Screen();
        // Group 2 with no token stored: the presenter should show the error view.
        presenter(loggedOut).loadNotificationSetting(2, false);
        await(() -> loggedOut.error != null);
        assertTrue(loggedOut.error);

        String mobile = "13800000011";
        // Requests a code for the number in area 86, logs in with the code the backend last issued
        // for it, and stores the returned token so later requests carry the session.
        AccountApi.api.sendSmsCode("86", mobile, "sms", "", new HashMap<>(), false).execute2();
        SessionStore.setToken(AccountApi.api.loginWithMobileCode(mobile, 86, Accounts.lastCode("86", mobile),
                new HashMap<>(), null, "", "").execute2().getBody().getToken());
        // A new Screen is needed because the first one's error=true would end the next wait at
        // once.
        Screen screen = new Screen();
        presenter(screen).loadNotificationSetting(2, false);
        await(() -> screen.error != null);
        assertEquals(Boolean.FALSE, screen.error);
        assertEquals(3, screen.entry.getList().size());
        assertEquals(Arrays.asList("app", "sms", "email"), screen.channels);

        List<NotificationGroup> shown = new ArrayList<>();
        NotifycationManagerPresenter groups = new NotifycationManagerPresenter(new NotifycationManagerModel());
        // The manager presenter calls showNotifyGroups on this fake, which fills shown. The wait
        // ends as soon as any group has arrived.
        groups.attachView(new GroupsScreen(shown));
        groups.loadNotifyGroups(true);
        await(() -> !shown.isEmpty());
        assertEquals("Trade", shown.get(0).name);
    }

    /** The notification manager screen: only the group list matters here. */
    static class GroupsScreen extends Screen implements NotifycationManagerContract.View {
        /**
         * The list belongs to the test and is shared with this fake, so the test sees each group
         * as it is added.
         */
        final List<NotificationGroup> shown;

        GroupsScreen(List<NotificationGroup> shown) {
            this.shown = shown;
        }

        @Override
        public void showNotifyGroups(List<NotificationGroup> groups) {
            shown.addAll(groups);
        }

        @Override
        public void showErrorView() {
        }
    }
}
