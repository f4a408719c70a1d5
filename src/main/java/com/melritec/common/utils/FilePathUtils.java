package com.melritec.common.utils;

import com.melritec.core.uitls.FileUtils;

import java.io.File;

import appcontext.AppContextHolder;

/** Paths of the app's temporary files. */
public final class FilePathUtils {

    private FilePathUtils() {
    }

    /** A new path for a temporary picture in the cache folder. */
    public static String getTempImagePath() {
        File dir = FileUtils.getCacheDir(AppContextHolder.getContext(), "temp", true);
        return new File(dir, "temp_" + System.currentTimeMillis() + ".jpg").getPath();
    }
}
