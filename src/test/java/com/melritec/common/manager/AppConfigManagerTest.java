/*
 * Tests the app config manager against a test backend started once for the class. The first test
 * seeds config values and clears the record of the last fetch. It calls loadAppConfigAsync and
 * polls the main looper until a listener fires, then reads the parsed values and the cached JSON.
 * The second restores feature flags from preferences. The third calls applyWebPkgConfig directly
 * with an enable flag, a minimum version and per-version entries.
 */
package com.melritec.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AppConfigs;
import backend.Backend;
import com.melritec.core.cache.CacheStore;
import db.PreferenceKeys;

/** The app config: fetched from the backend at start, kept for the next start, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {

    /**
     * The backend starts once, before any test in the class runs.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void configIsFetchedAtStartAndKeptForTheNextStart() throws Exception {
        AppConfigs.values.put("nickname_tip", "Pick a name");
        AppConfigs.values.put("activity_disable_save_state", "{\"disableActivitySaveState\":false}");
        AppConfigs.values.put("translate_locales", "[{\"symbol\":\"ko\",\"en_name\":\"Korean\",\"cn_name\":\"韩文\"}]");
        AppConfigManager manager = AppConfigManager.getInstance();
        // An array so the listener lambda can write to it.
        boolean[] changed = {false};
        manager.addConfigListener(() -> changed[0] = true);

        // A fetch within the last half hour would be skipped, so the record of the earlier test's
        // fetch is cleared first.
        global.longbridge.android.TestMember.forgetAppConfigFetch(); // an earlier test's fetch within the half hour
        manager.loadAppConfigAsync();

        // Waits up to 10 seconds, idling the main looper each round so work posted to it runs. On
        // a timeout the assertions below fail.
        long end = System.currentTimeMillis() + 10_000;
        while (!changed[0] && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Pick a name", manager.getNickname());
        assertFalse(manager.isActivitySaveStateDisabled());
        // The config names only the activity flag, yet the ViewPager flag reads true.
        assertTrue(manager.isViewPagerSaveStateDisabled());
        // the server's translation languages replace the built-in list
        assertEquals("Korean", LanguageManager.INSTANCE.getEnName("ko"));
        // "jp" is gone: the built-in list is replaced, not merged.
        assertNull(LanguageManager.INSTANCE.getEnName("jp"));
        // The fetched JSON is cached whole under this key for the next start.
        assertTrue(CacheStore.getString("cache_all_app_config").contains("Pick a name"));
    }

    @Test
    public void savedFeatureFlagsAnswerUntilTheServerSendsNewOnes() {
        // Seeds the saved flags that restoreFeatureFlags reads.
        PreferenceKeys.setFeatureJsonCache("{\"biometric_login\":true,\"async_inflater_android\":false}");

        AppConfigManager.getInstance().restoreFeatureFlags();

        assertTrue(AppConfigManager.getInstance().isFeatureOn("biometric_login"));
        assertFalse(AppConfigManager.getInstance().isFeatureOn("async_inflater_android"));
        // A flag absent from the saved JSON reads as off.
        assertFalse(AppConfigManager.getInstance().isFeatureOn("never_sent"));
        assertTrue(PreferenceKeys.isLoginFeature("biometric_login"));
    }

    @Test
    public void offlinePackagesFollowTheVersionRules() {
        AppConfigManager manager = AppConfigManager.getInstance();
        // Minimum version 0 and no entries: enabled.
        manager.applyWebPkgConfig(true, 0, null);
        assertTrue(PreferenceKeys.isWebOfflinePkgEnable());
        // this build (version 1) is at the minimum version: off
        manager.applyWebPkgConfig(true, 1, null);
        assertFalse(PreferenceKeys.isWebOfflinePkgEnable());
        // an entry for this version decides; entries for other versions don't
        manager.applyWebPkgConfig(true, 0, "[{\"version\":2,\"enable\":\"NO\"},{\"version\":1,\"enable\":\"YES\"}]");
        assertTrue(PreferenceKeys.isWebOfflinePkgEnable());
        manager.applyWebPkgConfig(true, 0, "[{\"version\":1,\"enable\":\"NO\"}]");
        // With a single entry for this version saying "NO", the package is off even though the
        // minimum version allows it.
        assertFalse(PreferenceKeys.isWebOfflinePkgEnable());
    }
}
