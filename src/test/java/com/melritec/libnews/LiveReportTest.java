/*
 * Tests the live report sheet inside Robolectric. The sheet is opened in a bare activity with
 * reason 3, "Misleading", for live "1", then filled in and given a picture through
 * PhotoPickerActivity. The first test follows the data to the backend: it compares the size of
 * Config.uploads before and after the pick, reads the newest entry of News.reports and downloads
 * its image URL to compare bytes. The second puts the upload URL endpoint on Backend.down and
 * takes it off again in finally, so the shared backend works again for later tests.
 */
package com.melritec.libnews;

import static global.longbridge.android.AppDriver.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.melritec.account.mvp.model.entity.Login;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.libnews.dialog.LiveReportDetailDialog;
import com.melritec.libnews.entity.LiveReportEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import backend.Backend;
import backend.Config;
import backend.News;

/** Reporting a live: the reason, what the member writes and a picture from the gallery, uploaded and sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveReportTest {

    /**
     * Runs once for the class, so both tests and their reports share one backend.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void aReportWithTextAndPictureReachesTheServer() throws Exception {
        // Both tests sign in with this same mobile, so they act as the same member.
        String mobile = "13800000062";
        Login login = global.longbridge.android.TestMember.signIn(mobile);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveReportDetailDialog sheet = LiveReportDetailDialog.newInstance(new LiveReportEntity(3, "Misleading"), "1");
        sheet.show(host.getSupportFragmentManager(), "report");
        // show only posts the fragment transaction; idling the main looper runs it so requireView
        // has a view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Misleading", ((TextView) sheet.requireView().findViewById(R.id.tv_title)).getText().toString());
        EditText input = sheet.requireView().findViewById(R.id.et_input);
        input.setText("wrong price shown");
        // "wrong price shown" has 17 characters, so the counter reads the typed length over 200.
        assertEquals("17/200", ((TextView) sheet.requireView().findViewById(R.id.tv_count)).getText().toString());

        // the picture comes from the gallery through the app's picker
        int uploads = Config.uploads.size();
        // Robolectric records a started activity instead of launching it, so the test takes the
        // intent and builds PhotoPickerActivity from it itself.
        sheet.requireView().findViewById(R.id.rl_image).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // The bytes are arbitrary; they go into a temp file so a file Uri can be handed back, and
        // the test only checks that exactly these bytes come back from the uploaded URL.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File gallery = File.createTempFile("gallery", ".png");
        Files.write(gallery.toPath(), picture);
        // The picker's own next started activity is the gallery request, and receiveResult answers
        // it with RESULT_OK and the file's Uri, as a gallery app would.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(gallery)));
        View submit = sheet.requireView().findViewById(R.id.submit);
        // Both conditions must hold: uploads grew past the count taken before the pick, and submit
        // is enabled; comparing with that count keeps earlier uploads in the shared backend from
        // ending the wait.
        await(() -> Config.uploads.size() > uploads && submit.isEnabled());

        submit.performClick();
        await(() -> !News.reports.isEmpty());
        // The newest report is taken because the list can also hold reports from other tests
        // against the same backend.
        JSONObject report = News.reports.get(News.reports.size() - 1);
        // Reason 3 and target id "1" are the values passed to newInstance above.
        assertEquals(3, report.getIntValue("reason"));
        assertEquals("Live", report.getString("target_type"));
        assertEquals("1", report.getString("target_id"));
        assertEquals("wrong price shown", report.getString("content"));
        // Downloading from the reported URL and comparing bytes proves that the picked file's
        // content was stored, not merely that some URL was set.
        try (InputStream uploaded = new URL(report.getString("image")).openStream()) {
            assertArrayEquals(picture, uploaded.readAllBytes());
        }
        // After a successful send the sheet removes itself.
        await(() -> !sheet.isAdded());
    }

    @Test
    public void aPictureThatFailsToUploadIsNoLongerShown() throws Exception {
        global.longbridge.android.TestMember.signIn("13800000062");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveReportDetailDialog sheet = LiveReportDetailDialog.newInstance(new LiveReportEntity(3, "Misleading"), "1");
        sheet.show(host.getSupportFragmentManager(), "report");
        shadowOf(Looper.getMainLooper()).idle();
        // While the upload URL path is listed in Backend.down, the backend fails calls to it.
        Backend.down.add("/v1/file/upload_url");
        try {
            sheet.requireView().findViewById(R.id.rl_image).performClick();
            PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            File gallery = File.createTempFile("gallery", ".png");
            Files.write(gallery.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(gallery)));
            View submit = sheet.requireView().findViewById(R.id.submit);
            // Right after the pick, submit is disabled; once it is enabled again the failed upload
            // has been handled, and only then is the picture checked.
            assertFalse(submit.isEnabled());
            await(submit::isEnabled);
            // the upload failed: the sheet shows no picture, as the report will carry none
            assertEquals(View.GONE, sheet.requireView().findViewById(R.id.iv_image).getVisibility());
        } finally {
            // Runs even when an assertion fails, so the endpoint never stays down for the rest of
            // the class.
            Backend.down.remove("/v1/file/upload_url");
        }
    }
}
