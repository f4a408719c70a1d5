package com.melritec.common.utils.upgrade;

import android.content.Context;

import com.melritec.common.global.entity.ApkVersion;

import java.io.File;

import appcontext.AppContextHolder;

/**
 * The app's upgrade: the newest version the update check found, and the installers downloaded for
 * it (kept in the app's "upgrade" folder).
 */
public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();
    private static final String DIR = "upgrade";

    private volatile ApkVersion latestVersion;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    /** The newest version found, null before a check found one. */
    public ApkVersion getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(ApkVersion version) {
        latestVersion = version;
    }

    /** Deletes the downloaded installers. */
    public void clear() {
        Context context = AppContextHolder.getContext();
        File dir = context.getExternalFilesDir(DIR);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
