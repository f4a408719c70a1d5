package com.melritec.common.webview.offlinepkg;

import com.melritec.core.uitls.FileUtils;

import java.io.File;

import appcontext.AppContextHolder;

/** Keeps the offline H5 packages of the web pages, under the app's files folder. */
public final class OfflinePkgManager {

    private static final OfflinePkgManager INSTANCE = new OfflinePkgManager();

    public static OfflinePkgManager getInstance() {
        return INSTANCE;
    }

    private OfflinePkgManager() {
    }

    public File getCacheDir() {
        return new File(AppContextHolder.getContext().getFilesDir(), "offline_pkg");
    }

    /** Drops every package kept, so pages load from the network until packages are fetched again. */
    public void clearCache() {
        FileUtils.delete(getCacheDir());
    }
}
