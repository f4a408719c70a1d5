/*
 * Downloads a remote status JSON and, when it announces maintenance that applies to this app
 * build, language and current time, shows a message dialog on the top activity. checkAppStatus
 * builds an ordered list of candidate URLs and starts downloadStatus on the first. The shared
 * callback walks that list on each failure, using the static retryCount as the index. The static
 * checking flag blocks overlapping runs until a download succeeds or every URL has failed. Each
 * successful download goes through onDownloaded to handleStatusFile, which first hands the JSON to
 * ChangeDomainHelper and then applies the maintenance filters in turn.
 */
package com.melritec.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melritec.common.R;
import com.melritec.common.env.EnvConfig;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.uiLib.dialog.CommonDialog2;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.DebugFlags;
import com.melritec.common.utils.upgrade.downloader.FileDownloader;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.AppContextHolder;
import callback.DownloadCallback;

public class AppStatusChecker {
    private static final String TAG = "AppStatusChecker";
    //测试环境用这个地址
    private static final String TEST_STATUS_URL = "https://api-status-test.company.example/app-status.json";
    private static final String STATUS_URL = "https://api-status.company.example/app-status.json";

    private static LinkedHashSet<String> checkedUrls = new LinkedHashSet<>();

    /**
     * Index, within the current run's URL list, of the address being tried; reset to 0 at the
     * start of each run.
     */
    private static int retryCount = 0;

    /**
     * True from the start of a run until one download succeeds or all URLs have failed; while it
     * is true, new checks are refused.
     */
    private static boolean checking = false;

    //限流，60秒只能检查一次
    private static ClickIntervalChecker rateLimiter = new ClickIntervalChecker(60 * 1000L);
    /**
     * Entry point that keeps the privacy-agreement or login requirement in force.
     */
    public static void check(){
        checkAppStatus(false);
    }
    /**
     * When the flag is true it lifts the privacy-agreement/login requirement only; the 60-second
     * limiter, the non-empty bundle id and the checking flag still apply.
     */
    public static void checkAppStatus(boolean ignoreRateLimiter) {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        LogUtils.d(TAG, "checkAppStatus isAgreePolicy=" + accountService.isPrivacyAgreed());
        if ((ignoreRateLimiter || accountService.isPrivacyAgreed() || accountService.isLoggedIn()) && (!TextUtils.isEmpty(DebugFlags.bundleId)) && rateLimiter.isValidClick() && !checking) {
            retryCount = 0;
            checking = true;
            List<String> urls = new ArrayList<>();
            // The list always has at least one entry, so urls.get(0) below is valid. It is either
            // the test address alone, or STATUS_URL placed first unless the domain list already
            // holds it. Example: domains [A, B] give [STATUS_URL, A, B], and domains [A,
            // STATUS_URL] give [A, STATUS_URL], so no URL is tried twice.
            if (EnvConfig.INSTANCE.isTest()) {
                //测试环境只从测试地址检查
                urls.add(TEST_STATUS_URL);
            } else {
                List<String> fullDmains = ChangeDomainHelper.INSTANCE.getFullDomains();
                if (!fullDmains.contains(STATUS_URL)) {
                    //非测试环境，在第一个检查预设的配置地址
                    urls.add(STATUS_URL);
                }
                urls.addAll(fullDmains);
            }
            DownloadCallback<File> downloadCallback = new DownloadCallback<File>() {
                @Override
                public void onReqSuccess(File file) {
                    setChecking(false);
                }

                @Override
                public void onReqFailed(int code, String msg) {
                    // Each failure moves on to the next URL. With three URLs, failing index 0
                    // moves to 1 and then to 2. A third failure makes retryCount 3, which is not
                    // below 3, so the run ends and checking is cleared.
                    setRetryCount(getRetryCount() + 1);
                    if (getRetryCount() < urls.size()) {
                        String retryUrl = urls.get(getRetryCount());
                        retryDownload(retryUrl, this);
                    } else {
                        //重试完毕
                        setChecking(false);
                    }
                }

                @Override
                public void onProgress(long progress, long total, boolean done) {

                }
            };
            downloadStatus(urls.get(0), downloadCallback);


        }
    }

    /**
     * Returns true when some entry, once trimmed, is "*" or equals value exactly. Null or empty
     * rules, or an empty value, never match. Example: rules [" en ", "zh"] match "en" but not
     * "EN".
     */
    private static boolean matchesAny(JSONArray rules, String value) {
        if (rules == null || rules.length() == 0 || TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < rules.length(); i++) {
            String rule = rules.optString(i, "").trim();
            if ("*".equals(rule) || value.equals(rule)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the temp and the final file are deleted first, so a file left from an earlier run is
     * never parsed as this run's result.
     */
    private static void downloadStatus(String statusUrl, @Nullable DownloadCallback<File> callback) {
        File cacheRootFile = AppContextHolder.getContext().getCacheDir();
        if (!cacheRootFile.exists()) {
            cacheRootFile.mkdirs();
        }

        String rootCachePath = cacheRootFile.getPath();
        String fileName = "app_status";

        File temp = new File(rootCachePath, fileName + "_checker_cache.tmp");
        File target = new File(rootCachePath, fileName + ".json");

        FileUtils.deleteFile(temp);
        FileUtils.deleteFile(target);

        FileDownloader fileDownloader = new FileDownloader();
        LogUtils.d(TAG, "start download " + statusUrl);
        // The downloader gets both the temporary path and the final .json path; the File handed to
        // onReqSuccess is what gets parsed.
        fileDownloader.setDownloadInfo(statusUrl, temp.getPath(), target.getPath());
        fileDownloader.start(new DownloadCallback<File>() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                LogUtils.d(TAG, total + " - " + progress);
                if (callback != null) {
                    callback.onProgress(progress, total, done);
                }
            }

            @Override
            public void onReqSuccess(File file) {
                // The caller's callback runs before parsing, so checking is cleared even when the
                // status file leads to no dialog.
                if (callback != null) {
                    callback.onReqSuccess(file);
                }
                onDownloaded(file);
            }

            @Override
            public void onReqFailed(int code, String msg) {
                if (callback != null) {
                    callback.onReqFailed(code, msg);
                }
                LogUtils.d(TAG, "onReqFailed:" + code + " - " + msg);

            }


        });
    }

    static void onDownloaded(File file) {
        handleStatusFile(file);
    }


    /**
     * Files shorter than 10 bytes are ignored.
     */
    private static void handleStatusFile(File file) {
        // 检查其中指定内容，如果符合要求则显示
        if (file != null && file.exists() && file.isFile() && file.length() >= 10) {
            JSONObject jsonObject = JsonUtils.toJSONObject(FileUtils.readFile(file.getPath()));
            // The domain list is refreshed from every parsed file, before and regardless of the
            // maintenance checks below, so later runs try the updated addresses.
            ChangeDomainHelper.INSTANCE.updateDomains(jsonObject);
            jsonObject.toString();

            String status = jsonObject.optString("status", "").trim();
            // Only the status "maintance", compared ignoring case and surrounding spaces,
            // continues; any other value, including a missing status, ends here.
            if (!"maintance".equalsIgnoreCase(status)) {
                return;
            }

            String bundleId = DebugFlags.bundleId;
            if (!matchesAny(jsonObject.optJSONArray("match_bundle_id"), bundleId)) {
                return;
            }

            String language = LanguageUtils.getLanguage();
            if (!matchesAny(jsonObject.optJSONArray("match_lang"), language)) {
                return;
            }


            // Times are compared in whole seconds since the epoch, and both ends are exclusive.
            // Example: start 100 and end 200 show the notice at 150 but not at 100 or 200. A
            // missing end defaults to 0 and so never shows it.
            long timeRangeStart = jsonObject.optLong("timerange_start", 0);
            long timeRangeEnd = jsonObject.optLong("timerange_end", 0);
            long currentTimeStamp = System.currentTimeMillis() / 1000;
            if (currentTimeStamp <= timeRangeStart || currentTimeStamp >= timeRangeEnd) {
                return;
            }

            JSONObject messageObject = jsonObject.optJSONObject("message");
            if (messageObject != null) {
                // The message object is keyed by the same language code used for match_lang; a
                // missing or blank entry shows nothing.
                String content = messageObject.optString(language, "").trim();
                if (!TextUtils.isEmpty(content)) {
                    //延迟两秒显示
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        // The activity is looked up when the delay ends, not when the file was
                        // parsed, and is skipped if it is finishing or destroyed.
                        Activity showOnActivity = AppContextHolder.getTopActivity();
                        if (showOnActivity != null && !showOnActivity.isDestroyed() && !showOnActivity.isFinishing()) {
                            CommonDialog2 commonDialog2 = new CommonDialog2(showOnActivity);
                            commonDialog2.setMessage(content);
                            String confirm = showOnActivity.getString(R.string.comm_confirm);
                            commonDialog2.setConfirmButton(confirm, v -> commonDialog2.dismiss());
                            commonDialog2.show();
                        }
                    }, 2000);
                }
            }


        }
    }

    /**
     * Package-level accessors that the anonymous callback in checkAppStatus uses to read and
     * advance the shared retry state.
     */
    static void setRetryCount(int retryCount) {
        AppStatusChecker.retryCount = retryCount;
    }

    static int getRetryCount() {
        return retryCount;
    }

    static void retryDownload(String url, DownloadCallback<File> callback) {
        downloadStatus(url, callback);
    }

    static void setChecking(boolean checking) {
        AppStatusChecker.checking = checking;
    }
}
