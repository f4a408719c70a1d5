/*
 * Starts the backend, waits for app start to install the customer-service chat's URL handler, then
 * clicks links through it. Both waits poll up to 250 times with a 20 ms sleep and a main-looper
 * idle each, so they sleep about five seconds at most. A link whose path names a registered route,
 * /app/change_host, must report handled and start ChangeHostActivity. An unknown path must report
 * not handled.
 */
package global.melritec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melritec.qiyu.QiyuSdk;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import global.longbridge.android.urlConfig.view.ChangeHostActivity;

/**
 * AppInitializer runs at the app's start: among its steps, links tapped in the customer-service
 * chat are handed to the app's router.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void chatLinksOpenTheAppPageTheyName() throws InterruptedException {
        QiyuSdk.UrlHandler handler = QiyuSdk.getUrlHandler();
        // The handler may still be null right after start, so it is polled rather than read once.
        for (int i = 0; i < 250 && handler == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            handler = QiyuSdk.getUrlHandler();
        }
        assertNotNull(handler);
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(handler.onUrlClick(app, "https://m.example.com/app/change_host"));
        // ARouter runs its interceptors off the main thread, then starts the page from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(ChangeHostActivity.class.getName(), started.getComponent().getClassName());

        // A path with no registered page makes the handler return false.
        assertFalse(handler.onUrlClick(app, "https://m.example.com/no/such_page"));
    }
}
