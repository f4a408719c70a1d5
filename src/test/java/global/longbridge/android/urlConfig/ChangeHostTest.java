/*
 * Stores a marker preference, opens the environment switcher through its ARouter path and follows
 * the started activity with AppDriver. It checks that the list has one row per EnvSource value,
 * taps the PRE row and confirms the dialog that appears. It then expects PRE's flag as the stored
 * environment and the marker gone.
 */
package global.longbridge.android.urlConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melritec.common.env.EnvSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import db.PreferenceKeys;
import global.longbridge.android.AppDriver;
import global.longbridge.android.R;
import global.longbridge.android.urlConfig.view.ChangeHostActivity;

import static org.robolectric.Shadows.shadowOf;

/** /app/change_host lists the environments; confirming one clears the prefs and stores it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeHostTest {

    @Test
    public void confirmedEnvironmentIsStoredAfterPrefsAreCleared() {
        PreferenceKeys.prefs.put("earlier_setting", "kept until the switch");
        ARouter.getInstance().build("/app/change_host").navigation(RuntimeEnvironment.getApplication());
        AppDriver driver = new AppDriver();
        Activity activity = driver.follow();
        assertTrue(String.valueOf(activity), activity instanceof ChangeHostActivity);

        RecyclerView list = activity.findViewById(R.id.config_recycler_view);
        assertEquals(EnvSource.values().length, list.getAdapter().getItemCount());
        // Rows follow EnvSource declaration order, so the enum ordinal picks the PRE row. The row
        // must already be laid out, or the holder lookup gives null.
        list.findViewHolderForAdapterPosition(EnvSource.PRE.ordinal()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.idle(Duration.ZERO);

        assertEquals(String.valueOf(EnvSource.PRE.getFlag()), PreferenceKeys.getAppEnvironment());
        // A removed key reads back as an empty string. Together with the previous assertion, this
        // shows the clear happened and the environment survived it.
        assertEquals("", PreferenceKeys.prefs.getString("earlier_setting"));
    }
}
