/*
 * Installs a package that the device check reacts to and launches the app to its main screen. It
 * then expects a CommonDialog2 whose message is the root detection text. SecurityDeviceUtil keeps
 * its result in a private appCache field of its INSTANCE, so the test clears that field by
 * reflection both before and after each test. Without the clearing, a result left by an earlier
 * test would be reused instead of a fresh check.
 */
package com.melritec.common.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.melritec.common.R;
import com.melritec.common.uiLib.dialog.CommonDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Backend;
import global.longbridge.android.AppDriver;
import global.longbridge.android.TestMember;

/** The main screen's device check: with a root manager installed, the member is warned. */
@RunWith(RobolectricTestRunner.class)
public class SecurityWarningTest {

    @Before
    public void signIn() throws ReflectiveOperationException {
        // Starts the backend and signs in so the launch reaches the main screen rather than login.
        Backend.start();
        TestMember.signIn();
        forgetAppCheck();
    }

    /** The check is made once per process: the tests' process outlives each app. */
    @After
    public void forgetAppCheck() throws ReflectiveOperationException {
        Field cache = SecurityDeviceUtil.class.getDeclaredField("appCache");
        cache.setAccessible(true);
        // Setting the cached result to null makes the next check run again.
        cache.set(SecurityDeviceUtil.INSTANCE, null);
    }

    @Test
    public void aDeviceWithARootManagerIsWarned() throws InterruptedException {
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // Installed through the shadow package manager before launch, so the first check already
        // sees the package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magisk);

        AppDriver app = new AppDriver();
        app.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Idles the app until the latest dialog is a CommonDialog2.
        app.awaitWhileIdling(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog2);

        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(warning.getContext().getString(R.string.device_root_detection_content),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
    }
}
