package com.melritec.common.webview.offlinepkg;

import com.melritec.core.uitls.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import appcontext.AppContextHolder;

/** Keeps the offline H5 packages of the web pages, under the app's files folder. */
public final class OfflinePkgManager {

    private static final OfflinePkgManager INSTANCE = new OfflinePkgManager();

    public static OfflinePkgManager getInstance() {
        return INSTANCE;
    }

    private volatile boolean enabled;
    private volatile Map<String, String> commonHeaders = new HashMap<>();
    private volatile Map<String, Map<String, String>> originHeaders = new HashMap<>();

    private OfflinePkgManager() {
    }

    /** Whether pages are served from the offline packages (the app config's and the user's switches). */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The feature was switched off: the packages kept are dropped. */
    public void reset() {
        clearCache();
    }

    /** Headers added to every response served from a package. */
    public void setCommonHeaders(Map<String, String> headers) {
        commonHeaders = headers;
    }

    /** Headers added to the responses served from a package, by the page's origin. */
    public void setOriginHeaders(Map<String, Map<String, String>> headers) {
        originHeaders = headers;
    }

    public File getCacheDir() {
        return new File(AppContextHolder.getContext().getFilesDir(), "offline_pkg");
    }

    /** Drops every package kept, so pages load from the network until packages are fetched again. */
    public void clearCache() {
        FileUtils.delete(getCacheDir());
    }
}
