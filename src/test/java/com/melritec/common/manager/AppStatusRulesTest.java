/*
 * Feeds the app status checker two downloaded status files and checks that a maintenance notice
 * appears only while the current time lies between the file's start and end. Both files match
 * every bundle id and the English language and carry an English message, so the time window is the
 * only thing that differs between them. The first window ended an hour ago and must leave no
 * dialog. The second began a minute ago and must show a CommonDialog2 whose message view holds the
 * file's text.
 */
package com.melritec.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.uiLib.dialog.CommonDialog2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import global.longbridge.android.AppDriver;

/** A downloaded app status file shows the maintenance notice only inside its time window. */
@RunWith(RobolectricTestRunner.class)
public class AppStatusRulesTest {

    /**
     * Writes the status JSON to app_status.json in the app's cache dir, replacing any earlier file
     * there, and returns that file.
     */
    private static File statusFile(long start, long end) throws Exception {
        JSONObject status = new JSONObject()
                .put("status", "Maintance ")
                .put("match_bundle_id", new JSONArray().put("*"))
                .put("match_lang", new JSONArray().put("en"))
                .put("timerange_start", start)
                .put("timerange_end", end)
                .put("message", new JSONObject().put("en", "Down for maintenance until 10:00"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app_status.json");
        Files.write(file.toPath(), status.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void maintenanceNoticeShowsOnlyInsideItsWindow() throws Exception {
        // Opens the change host screen so the driver has an activity to follow before any notice
        // is raised.
        ARouter.getInstance().build("/app/change_host").navigation(RuntimeEnvironment.getApplication());
        AppDriver driver = new AppDriver();
        driver.follow();
        // Epoch seconds, the unit the window fields are given in; the first window, for example,
        // runs from now-7200 to now-3600, that is, from two hours ago to one hour ago.
        long now = System.currentTimeMillis() / 1000;

        AppStatusChecker.onDownloaded(statusFile(now - 7200, now - 3600));
        driver.idle(Duration.ofSeconds(3));
        assertNull(ShadowDialog.getLatestDialog());

        AppStatusChecker.onDownloaded(statusFile(now - 60, now + 3600));
        driver.idle(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof CommonDialog2 && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Down for maintenance until 10:00", message.getText().toString());
    }
}
