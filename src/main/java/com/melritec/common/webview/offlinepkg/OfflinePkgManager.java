package com.melritec.common.webview.offlinepkg;

import com.melritec.common.env.EnvConfig;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.common.webview.offlinepkg.helper.OfflinePackageDownloader;
import com.melritec.common.webview.offlinepkg.helper.OfflinePackageVersionHelper;
import com.melritec.core.uitls.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;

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

    /** Answers a fetch of package details. */
    public interface PackageListCallBack {
        void onSuccess(List<OfflinePackage> list);

        void onError(String message);
    }

    private final OfflinePackageDownloader downloader = new OfflinePackageDownloader();

    /**
     * Asks the server which packages the app's web pages have, and installs (copies from the app,
     * else downloads) each one newer than the one kept; does nothing while switched off.
     */
    public void checkUpdate() {
        if (!enabled) {
            return;
        }
        AppApi.api.getOfflinePackageInfo(WebUrlUtils.getBaseUrl(), packageName(), env())
                .enqueue(new RequestCallback2<ProgressView>() {
                    @Override
                    public void onReqSuccess(ProgressView result) {
                        if (result == null || result.list == null) {
                            return;
                        }
                        List<OfflinePackage> newer = new ArrayList<>();
                        for (OfflinePackage offlinePackage : result.list) {
                            offlinePackage.saveDir = new File(getCacheDir(), String.valueOf(offlinePackage.app_id)).getPath();
                            if (OfflinePackageVersionHelper.INSTANCE.hasNewerVersion(offlinePackage)) {
                                newer.add(offlinePackage);
                            }
                        }
                        downloader.startQueue(newer);
                    }
                });
    }

    /**
     * A package kept in the app failed to unzip: its details are fetched again, so it can be
     * installed anew (retry counts the attempts made).
     */
    public static void unzipFailedHandle(OfflinePackage offlinePackage, String saveDir, PackageListCallBack callback, int retry) {
        FileUtils.delete(new File(saveDir));
        AppApi.api.getOfflinePackageDetail(WebUrlUtils.getBaseUrl(), packageName(), offlinePackage.app_id, env())
                .enqueue(new RequestCallback2<OfflinePackage>() {
                    @Override
                    public void onReqSuccess(OfflinePackage result) {
                        callback.onSuccess(result == null ? Collections.emptyList() : Collections.singletonList(result));
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        callback.onError(message);
                    }
                });
    }

    /** A downloaded package failed to unzip: it is dropped, so the next check downloads it again. */
    public static void DownloadZipDesRetryHandle(OfflinePackage offlinePackage, String saveDir) {
        offlinePackage.saveDir = saveDir;
        OfflinePackageVersionHelper.INSTANCE.removePackage(offlinePackage);
    }

    private static String packageName() {
        return AppContextHolder.getContext().getPackageName();
    }

    private static String env() {
        EnvConfig config = EnvConfig.INSTANCE;
        return config.isProd() ? "prod" : config.isPre() ? "pre" : "test";
    }
}
