/*
 * Drives the about screen under Robolectric against a backend that reports a newer version. It
 * checks that the screen names that version and that the version is flagged as new, then taps the
 * version item and checks that the corner mark is recorded as read.
 */
package com.melritec.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.AppStart;
import backend.Backend;
import db.PreferenceKeys;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The about page (/settings/about): the server's newer version is shown, and offered on a tap. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aNewerVersionIsShownAndOffered() throws InterruptedException {
        TestMember.signIn();
        // The fake backend's start-up answer is a version above the app's, neither forced nor
        // beta; the finally block clears it so other tests see no newer version.
        AppStart.latest = Backend.obj("version", "99.0.0", "manual_mark", true, "beta", false, "force", false);
        try {
            AppDriver app = new AppDriver();
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            ARouter.getInstance().build("/settings/about").navigation(RuntimeEnvironment.getApplication());
            Activity screen = app.follow();
            // Polls at most 150 times, sleeping 20 ms and draining the main looper each round,
            // which gives the screen about 3 seconds to show the version.
            for (int i = 0; i < 150 && !AppDriver.texts(screen).contains("New version 99.0.0"); i++) {
                Thread.sleep(20);
                app.idle(Duration.ZERO);
            }
            assertTrue(AppDriver.texts(screen).toString(), AppDriver.texts(screen).contains("New version 99.0.0"));
            assertTrue(PreferenceKeys.isVersionNew());

            screen.findViewById(R.id.item_check_verison).performClick();
            app.idle(Duration.ZERO);
            assertTrue(PreferenceKeys.isVersionCornerMarkRead());
        } finally {
            AppStart.latest = null;
        }
    }
}
