/*
 * Starts the in-process backend once, registers a package whose served zip does not match its
 * declared MD5, and runs the offline package manager's update check. The test then runs
 * main-looper work until PackageVerifier holds a package. It checks that the first verified
 * package is notice and that notice's index.html was unpacked into the cache directory. It also
 * checks that the broken package is neither cached nor unpacked.
 */
package com.melritec.common.webview.offlinepkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melritec.common.webview.offlinepkg.helper.OfflinePackageVersionHelper;
import com.melritec.core.uitls.FileUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.Backend;
import backend.WebPages;

/** The offline packages of the web pages: installed when newer, refused when their MD5 differs. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void checkUpdateInstallsNewerPackagesAndRefusesABrokenOne() throws Exception {
        byte[] broken = WebPages.zip("index.html", "<html>tampered</html>");
        WebPages.files.put("broken.zip", broken);
        // The md5sum is computed over a zip with other content than the stored broken.zip, so the
        // hash of the bytes served for it differs from the declared one.
        WebPages.packages.add(Backend.obj("app_id", "broken", "version", "2.0.0", "fileName", "broken.zip",
                "md5sum", WebPages.md5(WebPages.zip("index.html", "<html>original</html>")), "isNeedUnzip", true));
        OfflinePkgManager manager = OfflinePkgManager.getInstance();
        manager.setEnabled(true);

        manager.checkUpdate();

        // Polls for at most 300 rounds of a 20 ms sleep, about 6 s plus idling time, because the
        // update completes asynchronously. It stops as soon as any package is verified.
        for (int i = 0; i < 300 && PackageVerifier.getPackages().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("notice", PackageVerifier.getPackages().get(0).app_id);
        File index = new File(manager.getCacheDir(), "notice/index.html");
        assertEquals("<html><body>notice</body></html>", FileUtils.readText(index.getPath()));
        assertTrue(OfflinePackageVersionHelper.INSTANCE.getCachedPackages().stream().noneMatch(p -> "broken".equals(p.app_id)));
        assertFalse(new File(manager.getCacheDir(), "broken/index.html").exists());
    }
}
