/*
 * Signs a test member in, accepts the privacy agreement and launches the app, then sends text
 * through an ACTION_SEND intent the way the system share sheet would. The share helper resolves
 * the single activity the manifest offers for plain text and builds it with that intent. It then
 * alternates short sleeps with AppDriver idle calls until the screen finishes. The test checks two
 * cases: a posts link reaches the post editor inside a JSON "share" extra, and a news link brings
 * the unsupported-sharing toast.
 */
package global.longbridge.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.melritec.account.PrivacyAgreementManager;
import com.melritec.libcomment.ui.activity.RichSpanEditActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import global.longbridge.android.AppDriver;
import global.longbridge.android.R;
import global.longbridge.android.TestMember;

/** Text shared in from another app: a community link is resolved by the server and opened in the post editor, anything else refused. */
@RunWith(RobolectricTestRunner.class)
public class ExternalShareInTest {
    private AppDriver app;

    @Before
    public void signIn() {
        TestMember.signIn();
        PrivacyAgreementManager.INSTANCE.setAgreedAndPersist(true);
        app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private Activity share(String text) throws Exception {
        // the system's share sheet finds the app's page for shared text through the manifest
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one activity must accept plain text; with two or more the chosen target would be
        // ambiguous.
        assertEquals(1, targets.size());
        intent.setClassName(targets.get(0).activityInfo.packageName, targets.get(0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(targets.get(0).activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        assertTrue(screen instanceof ExternalShareInActivity);
        // Gives up after 100 rounds of a 20 ms sleep plus a 100 ms idle. A screen that never
        // finishes is then returned unfinished, and the caller's isFinishing assertion fails.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            app.idle(Duration.ofMillis(100));
        }
        return screen;
    }

    @Test
    public void aSharedPostLinkIsOpenedAndOtherTextRefused() throws Exception {
        String refused = RuntimeEnvironment.getApplication().getString(R.string.common_unsupported_sharing_type);
        assertTrue(share("look at this https://app.invalid/posts/3 !").isFinishing());
        // Passes also when no toast was shown at all, since the latest toast text is then null.
        assertNotEquals(refused, ShadowToast.getTextOfLatestToast());
        Activity editor = app.follow();
        assertTrue(String.valueOf(editor), editor instanceof RichSpanEditActivity);
        assertEquals("https://app.invalid/posts/3", new JSONObject(editor.getIntent().getStringExtra("share")).getString("url"));

        // A link outside the posts path still finishes the screen, but with the
        // unsupported-sharing toast instead of the editor.
        assertTrue(share("look at https://app.invalid/news/9").isFinishing());
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
    }
}
