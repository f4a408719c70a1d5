package global.longbridge.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * The README's run command: starts the backend stand-in and the app (the Application from the
 * manifest, then the launcher, or the launcher opened by the link given as -Dlink=... the way a
 * tap on it opens the app), prints the warnings the app logged, the texts the screen then shows
 * and, under native graphics, saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class RunAppTest {

    @Test
    public void run() throws Exception {
        backend.Backend.start();
        AppDriver app = new AppDriver();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        app.launch(intent);
        Activity screen = app.idle(Duration.ofSeconds(3));
        screen = app.follow();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                System.out.println("log: " + item.tag + ": " + item.msg);
            }
        }
        if (screen == null) {
            System.out.println("screen: (none: the launcher closed and no screen was opened)");
            return;
        }
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("  " + text);
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            File png = new File("target/screen.png");
            AppDriver.png(screen, png);
            System.out.println("png: " + png.getAbsolutePath());
        }
    }
}
