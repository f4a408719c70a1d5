/*
 * Launches the app as from the launcher, lets a background thread die from an uncaught exception,
 * and checks the dialog that follows: its message is the app_crash_tip string, and its positive
 * button kills the process and starts LaunchActivity again.
 */
package com.melritec.libcrash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import global.longbridge.android.AppDriver;
import global.longbridge.android.LaunchActivity;

/** The safe mode the app sets up at start: a crash offers a restart, which relaunches the app. */
@RunWith(RobolectricTestRunner.class)
public class CrashSafeModeTest {

    @Test
    public void aCrashOffersARestartThatRelaunchesTheApp() throws InterruptedException {
        AppDriver app = new AppDriver();
        Activity screen = app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("a worker failed");
        });
        // join returns once the thread has died from its exception, so the crash is raised before
        // the idle.
        worker.start();
        worker.join();
        // The idle gives the main looper 300 ms to show the dialog.
        app.idle(Duration.ofMillis(300));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.app_crash_tip), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The relaunch is the next activity start recorded on the application, checked by class
        // name.
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}
