/*
 * Tests the badge display settings screen against the backend. After an SMS sign-in it starts
 * ProfileMedalSettingActivity directly and waits for the switches to load from the server. It then
 * flips one switch and checks the saved value. Finally it clears the session token so the next
 * save fails, and checks that the switch returns to its previous state. The screen's views are
 * read through the non-public mBinding field of MBaseActivity.
 */
package com.melritec.libcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melritec.libcomment.databinding.CommentProfileMedalSettingBinding;
import com.melritec.libcomment.ui.activity.ProfileMedalSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import java.lang.reflect.Field;

import backend.Backend;
import backend.CommunityEndpoints;
import db.SessionStore;
import global.longbridge.android.AppDriver;

/** Badge display settings: each switch is saved on the stand-in, and rolled back when the save fails. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMedalSettingTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Logs in with an SMS code, as the login screen does, and keeps the token where the app reads it. */
    static String login(String mobile) {
        return global.longbridge.android.TestMember.signIn(mobile).token;
    }

    private static CommentProfileMedalSettingBinding binding(ProfileMedalSettingActivity activity) throws Exception {
        Field field = com.melritec.common.base.MBaseActivity.class.getDeclaredField("mBinding");
        field.setAccessible(true);
        return (CommentProfileMedalSettingBinding) field.get(activity);
    }

    @Test
    public void aSwitchIsSavedAndRolledBackWhenTheSaveFails() throws Exception {
        login("13800000021");
        AppDriver app = new AppDriver();
        // the intent its Starter.launch sends (nothing of the first commit calls it)
        ProfileMedalSettingActivity activity = (ProfileMedalSettingActivity) app.start(
                new Intent(RuntimeEnvironment.getApplication(), ProfileMedalSettingActivity.class));
        CommentProfileMedalSettingBinding screen = binding(activity);
        // The order switch turns on once the loaded settings are applied, so this waits out the
        // first load.
        TopicCollectionTest.await(() -> screen.switchOrder.getSwitch().isChecked());
        assertEquals("Badge display", screen.titleBar.getTitleBarTitle().getText().toString());

        screen.switchOrder.getSwitch().setChecked(false);
        // Switching it off must reach the backend as an entry whose show_order is 2.
        TopicCollectionTest.await(() -> CommunityEndpoints.badgeShow.values().stream().anyMatch(s -> s.getIntValue("show_order") == 2));
        assertFalse(screen.switchOrder.getSwitch().isChecked());

        // With no token the next save is refused. The stock switch must flip back on, and every
        // stored entry keeps show_stock 1.
        SessionStore.clearToken();
        screen.switchStock.getSwitch().setChecked(false);
        TopicCollectionTest.await(() -> screen.switchStock.getSwitch().isChecked());
        assertTrue(CommunityEndpoints.badgeShow.values().stream().allMatch(s -> s.getIntValue("show_stock") == 1));
        // The earlier successful change is not undone by the failed one.
        assertFalse(screen.switchOrder.getSwitch().isChecked());
    }
}
