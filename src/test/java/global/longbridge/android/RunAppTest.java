package global.longbridge.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * The README's run command: starts the backend stand-in, signs the member given as -Dmember=MOBILE
 * in on it (as the login screen would), starts the app (the Application from the manifest, then the
 * launcher, or the activity the package manager picks for the link given as -Dlink=... the way a
 * tap on it opens the app), prints the warnings the app logged, the texts the screen then shows
 * and, under native graphics, saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class RunAppTest {

    @Test
    public void run() throws Exception {
        show(System.getProperty("member", ""), System.getProperty("link", ""));
    }

    /** The run command with a member shows the main screen (without one, the login page). */
    @Test
    public void aMemberIsShownTheMainScreen() throws Exception {
        assertTrue(show(TestMember.MOBILE, "") instanceof global.longbridge.app.android.MainActivity);
    }

    /** A link of the app's (RouterPaths.buildPageUrl), tapped, reaches the launcher through the package manager and opens its page for a member. */
    @Test
    public void aLinkOpensItsPageForAMember() throws Exception {
        assertTrue(show(TestMember.MOBILE, com.melritec.common.router.RouterPaths.buildPageUrl("/settings/about"))
                instanceof com.melritec.account.mvp.ui.activity.AboutActivity);
    }

    /** Runs the app as the run command does, for member (none: "") and link (none: ""); the screen shown. */
    private static Activity show(String member, String link) throws Exception {
        backend.Backend.start();
        if (!member.isEmpty()) {
            TestMember.signIn(member);
        }
        AppDriver app = new AppDriver();
        if (link.isEmpty()) {
            app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (target == null) {
                System.out.println("screen: (none: no activity takes the link)");
                return null;
            }
            app.start(intent.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        }
        Activity screen = app.idle(Duration.ofSeconds(3));
        screen = app.follow();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                System.out.println("log: " + item.tag + ": " + item.msg);
            }
        }
        if (screen == null) {
            System.out.println("screen: (none: the launcher closed and no screen was opened)");
            return null;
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
        return screen;
    }
}
