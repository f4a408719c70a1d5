/*
 * Opens the PDF preview from two entry points: a route built by the route table, and a web page's
 * lbOpenPDF bridge call. Each test then compares the downloaded file's bytes with the backend's
 * copy. The first test seeds the pdf cache with a stale file and a recent one, backdating the
 * stale file and its folder by 31 days. After the preview runs, it expects the stale file gone and
 * the recent one kept. Both tests find the download by searching the cache tree for statement.pdf,
 * because the folder it lands in is not fixed by the test.
 */
package com.melritec.common.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melritec.common.R;
import com.melritec.common.router.RouteTable;
import com.melritec.common.webview.PageBridge;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;
import backend.WebPages;
import global.longbridge.android.AppDriver;

/** The PDF preview (/common/pdf_pre) downloads the document into its cache and drops files kept over 30 days. */
@RunWith(RobolectricTestRunner.class)
public class PdfPreviewTest {

    /** The page opens only for a logged-in member (the login interceptor). */
    @org.junit.Before
    public void signIn() {
        global.longbridge.android.TestMember.signIn();
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void previewDownloadsTheDocumentAndDropsStaleOnes() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pdf");
        File stale = new File(cache, "old/statement.pdf");
        File recent = new File(cache, "new/notes.pdf");
        stale.getParentFile().mkdirs();
        recent.getParentFile().mkdirs();
        Files.write(stale.toPath(), new byte[]{1});
        Files.write(recent.toPath(), new byte[]{2});
        // Thirty-one days puts the stale file past the 30 day limit, while the recent file keeps
        // its fresh modification time.
        long monthAgo = System.currentTimeMillis() - Duration.ofDays(31).toMillis();
        stale.setLastModified(monthAgo);
        stale.getParentFile().setLastModified(monthAgo);
        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // The URL ends in statement.pdf, and the title shown later is that file name rather than
        // the "Statement" title passed here.
        RouteTable.instance.showPdfPreview(System.getProperty("backend.url") + "/pdf/statement.pdf", null, "Statement").navigate();
        Activity screen = app.follow();
        // Passing stale as except stops the seeded file, which has the same name, from being taken
        // for the download before the cleanup removes it.
        File downloaded = awaitDownload(app, cache, stale);

        assertTrue(screen instanceof PDFPreActivity);
        assertEquals("statement.pdf", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(downloaded != null);
        assertArrayEquals(WebPages.pdfs.get("statement.pdf"), Files.readAllBytes(downloaded.toPath()));
        assertFalse(stale.exists());
        assertTrue(recent.exists());
    }

    /** A web page's lbOpenPDF is answered and opens the preview, which downloads the document. */
    @Test
    public void aPagesOpenPdfCallShowsTheDocument() throws Exception {
        AppDriver app = new AppDriver();
        ShadowWebView web = shadowOf(PageBridge.openNoticePage(app).getWebView());

        String answer = PageBridge.callPage(web, "lbOpenPDF", new JSONObject()
                .put("url", System.getProperty("backend.url") + "/pdf/statement.pdf").put("title", "Statement"), "cb1");

        assertTrue(new JSONObject(answer).getBoolean("status"));
        app.awaitTop(PDFPreActivity.class);
        // This test seeded no file, so nothing is excluded; if the download never arrives, the
        // null result fails at toPath.
        File downloaded = awaitDownload(app, new File(RuntimeEnvironment.getApplication().getCacheDir(), "pdf"), null);
        assertArrayEquals(WebPages.pdfs.get("statement.pdf"), Files.readAllBytes(downloaded.toPath()));
    }

    /** The downloaded statement.pdf (other than except) once the preview has it, waiting up to 200 steps; null if it never comes. */
    private static File awaitDownload(AppDriver app, File cache, File except) throws InterruptedException {
        File downloaded = null;
        for (int i = 0; i < 200 && downloaded == null; i++) {
            // Each round gives the app 20 ms of virtual time and sleeps 20 ms of real time, so the
            // 200 rounds allow about four seconds of real sleep.
            app.idle(Duration.ofMillis(20));
            Thread.sleep(20);
            downloaded = find(cache, "statement.pdf", except);
        }
        return downloaded;
    }

    /**
     * Walks dir depth first and returns the first file called name that is not except. It returns
     * null when dir cannot be listed, for example before the cache folder exists.
     */
    private static File find(File dir, String name, File except) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                File found = find(file, name, except);
                if (found != null) {
                    return found;
                }
            } else if (file.getName().equals(name) && !file.equals(except)) {
                return file;
            }
        }
        return null;
    }
}
