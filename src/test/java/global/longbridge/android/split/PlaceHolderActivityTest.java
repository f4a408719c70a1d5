/*
 * Builds the split-screen placeholder through Robolectric and checks the static
 * FBaseActivity.sPlaceHolderShow flag. The flag must be set after setup and cleared once the
 * activity is destroyed.
 */
package global.longbridge.android.split;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melritec.common.base.FBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The split-screen placeholder marks itself shown while it is alive. */
@RunWith(RobolectricTestRunner.class)
public class PlaceHolderActivityTest {

    @Test
    public void placeholderIsMarkedShownWhileAlive() {
        ActivityController<PlaceHolderActivity> controller = Robolectric.buildActivity(PlaceHolderActivity.class).setup();
        assertTrue(FBaseActivity.sPlaceHolderShow);

        // Destroy is reached through pause and stop, the order the framework uses.
        controller.pause().stop().destroy();
        assertFalse(FBaseActivity.sPlaceHolderShow);
    }
}
