/*
 * Deletes everything inside the internal and external cache folders, subfolders first, while the
 * two folders themselves stay.
 */
package com.melritec.core.uitls;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folders (internal and external). */
public class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAll(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A null folder (no external storage) or a failed listing is skipped. File.delete fails on a
     * non-empty folder, so subfolders are emptied first; failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
