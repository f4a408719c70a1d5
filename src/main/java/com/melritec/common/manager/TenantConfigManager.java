/*
 * Keeps the tenant-specific and app-wide UI configuration that answers feature switches, localized
 * strings, URLs and lists, plus a separate license config for markets and fundamentals. A single
 * instance is built eagerly: construction looks up the account service, loads the app UI config
 * from disk (copying a matching preset asset first when no file exists), and loads the current
 * account's tenant config from disk. Refreshes and account switches ask the server for config file
 * URLs, download newer versions into per-channel/org directories as config.json, and store the
 * parsed JSON in tenantConfigs under a "tenant.config.channel.orgId" key. Feature, string and list
 * queries use the account's tenant config when it holds the key and otherwise fall back to the app
 * UI config. Shared maps track last-check times (30-minute cache) and request times (10-second
 * dedup).
 */
package com.melritec.common.manager;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.CapitalAccountItem;
import com.melritec.common.global.entity.ConfigFileUrl;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.uiLib.activity.FeatureSwitchOverride;
import com.melritec.common.utils.AssetUtils;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.LiveEventBusUtils;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.upgrade.downloader.FileDownloader;
import com.melritec.core.cache.CacheRequestHelper;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;

import app.api.AppApi;
import appcontext.AppContextHolder;
import eventbus.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import event.ConfigUpdateEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.DownloadCallback;
import callback.ReqCallback;
import callback.RequestCallback2;

/**
 * 多租户管理
 */
public final class TenantConfigManager {
    private static final String TAG = "TenantCenter";
    /**
     * Fallback preset asset for tenants that have no asset named after their own channel and org;
     * its account_channel and org_id must still match.
     */
    private static final String TENANT_CONFIG_FILE = "tenant_config.json";
    /**
     * Preset asset for the shared app UI config; it is copied only when its app_id matches the
     * current app id.
     */
    private static final String APP_UI_CONFIG_FILE = "app_ui_config.json";
    /**
     * Downloaded files are renamed to this name and preset assets are copied to it, one per
     * directory.
     */
    private static final String CONFIG_FILE = "config.json";
    private static final String KV_SOURCE = "kv";
    /**
     * Dedup window for tenant requests, measured with System.currentTimeMillis: a second request
     * for the same key within 10,000 ms returns without contacting the server.
     */
    private static final long REQUEST_INTERVAL_MS = 10000L;

    // Config keys
    public static final String OPTION_CHAIN_KEY = "option_chain";
    public static final String MARKET_SUPPORT_MARKETS_KEY = "market_support_markets";
    public static final String SHARE_LIST_KEY = "sharelist";

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, compared against SystemClock.elapsedRealtime stamps in
     * lastCheckTimes; a key stamped within this window is not requested again.
     */
    private static final Long CACHE_TTL_MS = 30 * 60 * 1000L;
    /**
     * Built eagerly when the class loads, so the constructor's router lookups and file reads
     * happen on the first thread that touches the class.
     */
    private static final TenantConfigManager INSTANCE = new TenantConfigManager();

    /**
     * Stays null if the router lookup throws or returns nothing; initAccountService repeats the
     * lookup on each refresh.
     */
    private AccountService accountService;
    /**
     * Whole app UI document, including any top-level version; replaced only through
     * applyAppUiConfig.
     */
    private JSONObject appUiConfig = new JSONObject();

    /**
     * 内部租户配置
     * {
     *   租户key1: configObject1,
     *   租户key2: configObject2,
     *   ...
     * }
     */
    private JSONObject tenantConfigs = new JSONObject();

    /**
     * 内部关于证券市场开关控制、基本面数据控制的配置
     */
    private JSONObject licenseConfig = new JSONObject();
    /**
     * Keeps the account switch listener to one registration even though initAccountService runs on
     * every refresh.
     */
    private boolean listenerRegistered = false;

    // Request deduplication
    HashMap<String, Long> downloadTimes = new HashMap<>();
    /**
     * Built with 60000L; pullTenantConfigs returns early whenever isValidClick answers false.
     */
    private ClickIntervalChecker requestThrottle = new ClickIntervalChecker(60000L);

    /**
     *  <租户的完整key，帐号的key>
     *  比如：
     *  <tenant.config.channel.orgId : channel-orgId>
     */
    private HashMap<String, String> tenantKeys = new HashMap<>();

    /**
     * 缓存上次检查时间，间隔内不再重复请求
     */
    HashMap<String, Long> lastCheckTimes = new HashMap<>();

    /**
     * 当前生效中的市场状态
     */
    private HashMap<String, Boolean> marketEnabledCache = new HashMap<>();

    /**
     * Order matters: the account service is resolved first because initTenantConfig asks it for
     * the current channel and org; without it both stay empty and the saved config is rejected.
     */
    private TenantConfigManager() {
        initAccountService();
        initAppUiConfig();
        initTenantConfig();
    }

    public static TenantConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any Throwable from the router is swallowed, so a failed lookup leaves the field with its
     * earlier value, which may be null.
     */
    private void initAccountService() {
        try {
            accountService = RouteTable
                    .instance
                    .getAccountService()
                    .navigate()
                    .get();
        } catch (Throwable ignored) {
        }
        // Registers the listener the first time a service is available, whether that is at
        // construction or on a later refresh.
        if (accountService != null && !listenerRegistered) {
            accountService.addAccountSwitchListener(item -> onAccountSwitched(item));
            listenerRegistered = true;
        }
    }

    /**
     * Yields the channel/org directory plus config.json and, through getTenantChannelDirectory,
     * creates that directory as a side effect.
     */
    public static String getConfigFilePath(String accountChannel, String orgId) {
        return new File(new File(getTenantChannelDirectory(accountChannel, orgId)), CONFIG_FILE).getPath();
    }

    /**
     * Returns the raw text of the tenant's config.json; callers pass it to saveTenantConfig, which
     * rejects empty or short text.
     */
    String readConfigFile(String accountChannel, String orgId) {
        return FileUtils.readText(getConfigFilePath(accountChannel, orgId));
    }

    public static String getTenantConfigRoot() {
        return FileUtils.getAppDir(AppContextHolder.getContext(), "tenant_config", true).getPath();
    }

    /**
     * Org nests under channel, e.g. ("hk", "42") gives <root>/hk/42; the directory is created when
     * absent.
     */
    public static String getTenantChannelDirectory(String accountChannel, String orgId) {
        File dir = new File(getTenantConfigRoot(), accountChannel + "/" + orgId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * One AppUI directory is shared by all accounts, separate from the per-channel ones.
     */
    private String getAppUiDirectoryPath() {
        File dir = new File(getTenantConfigRoot(), "AppUI");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    private String getAppUiConfigPath() {
        return new File(new File(getAppUiDirectoryPath()), CONFIG_FILE).getPath();
    }

    /**
     * Lower-cased app id, or "" when the service reports null; used for the app UI preset check
     * and the appui_ and app_license_ cache keys.
     */
    private String getAppIdLower() {
        String appId = RouteTable
                .instance
                .getLongPortService()
                .navigate()
                .get().getAppId();
        if (appId != null) {
            return appId.toLowerCase();
        }
        return "";
    }

    /**
     * Also records the key-to-"channel-orgId" pair that getAllTenantConfigs uses, so any call,
     * even a read-only lookup, adds an entry. Example: ("hk", "42") returns "tenant.config.hk.42"
     * and maps it to "hk-42".
     */
    private String tenantKey(String accountChannel, String orgId) {
        String key = "tenant.config." + accountChannel + "." + orgId;
        tenantKeys.put(key, accountChannel + "-" + orgId);
        return key;
    }

    /** Initialize app UI config from local cache or preset */
    private void initAppUiConfig() {
        // 读取本地配置
        File configFile = new File(getAppUiConfigPath());
        // The preset is accepted only when its app_id equals the current app id ignoring case; an
        // empty app id never matches, so no preset is copied then.
        loadLocalOrPresetConfig(configFile, new ConfigValidator() {
            @Override
            public boolean matches(HashMap<String, String> map) {
                String appIdLower = getAppIdLower();
                LogUtils.info(TAG, "preCheckParams appId = ", appIdLower);
                return !CollectionUtils2.isEmpty(map)
                        && map.containsKey("app_id")
                        && !TextUtils.isEmpty(appIdLower)
                        && appIdLower.equalsIgnoreCase(map.get("app_id"));
            }

            @Override
            public void onSuccess(String contents) {
                applyAppUiConfig(contents);
                LogUtils.info(TAG, "check in normal config=", contents);
            }

            @Override
            public void onFail() {
            }

            @Override
            public String getFileName() {
                return APP_UI_CONFIG_FILE;
            }
        });

        // 从普通目录下加载最终的配置文件（用于下载成功之前）
        String tenantContents = FileUtils.readText(configFile.getPath());
        // Runs after the preset step, so whatever file is on disk, a previous download or the
        // preset just copied, is applied; a fresh copy is therefore applied twice.
        if (!TextUtils.isEmpty(tenantContents)) {
            applyAppUiConfig(tenantContents);
            LogUtils.info(TAG, "init normal config=", tenantContents);
        }
    }

    /** Initialize tenant config from local cache */
    private void initTenantConfig() {
        // Without an account service both stay empty; saveTenantConfig rejects the empty channel,
        // so no tenant config is loaded at startup in that case.
        String accountChannel = "";
        String orgId = "";
        if (accountService != null) {
            accountChannel = accountService.getAccountChannel();
            orgId = accountService.getOrgId();
        }
        String configPath = getConfigFilePath(accountChannel, orgId);

        String contents = FileUtils.readText(configPath);
        if (!TextUtils.isEmpty(contents)) {
            saveTenantConfig(accountChannel, orgId, contents);
            LogUtils.info(TAG, "init config=", contents);
        }
    }

    /**
     * 判断配置内容是否无效
     */
    private boolean isInvalidContent(String contents) {
        // Text shorter than 10 characters is dropped before parsing, e.g. "{}" (2 chars) or
        // "{"a":1}" (7 chars).
        return TextUtils.isEmpty(contents) || contents.length() < 10;
    }

    /** Handle account switch event */
    private void onAccountSwitched(CapitalAccountItem account) {
        // Applies whatever is already on disk for the new account at once and announces it, then
        // asks the server; that request may be skipped by the 30-minute cache or the 10-second
        // dedup.
        String channel = account.getAccount_channel();
        String orgId = account.getOrgId();
        String content = readConfigFile(channel, orgId);
        saveTenantConfig(channel, orgId, content);
        LiveEventBusUtils.postEvent("tenant_config_load", Boolean.TRUE);

        // Fetch updated config from server
        requestTenantConfig(channel, orgId);
        HelpCenterConfig.Companion.getInstance().fetchConfigIfNeeded(channel, orgId, false);
    }

    /** Safe JSONObject put operation */
    private boolean putJsonSafely(JSONObject target, String key, JSONObject value) {
        try {
            target.put(key, value);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Whether the remote version differs from the local config */
    boolean isUpdateRequired(ConfigFileUrl configUrl, JSONObject localConfig) {
        // No local document means the remote file is always fetched.
        if (localConfig == null) {
            return true;
        }
        // Only a non-empty remote version equal to the local "version" skips the download; the
        // local value goes through String.valueOf, so remote "12" matches a numeric 12, and a
        // missing version on either side forces a download.
        if (!TextUtils.isEmpty(configUrl.version) && localConfig.has("version")) {
            Object localVersion = localConfig.opt("version");
            if (localVersion != null && configUrl.version.equals(String.valueOf(localVersion))) {
                return false;
            }
        }
        return true;
    }

    /** Use the preset asset file when the local file is missing */
    private void loadLocalOrPresetConfig(File file, ConfigValidator validator) {
        // An existing file wins: presets only seed a directory that has no config yet, and onFail
        // reports that nothing was copied.
        if (file.exists()) {
            if (validator != null) {
                validator.onFail();
            }
            return;
        }
        // getFileName is only asked when no file exists; the tenant validator picks a
        // channel-specific asset at this point.
        String fileName = validator != null ? validator.getFileName() : null;
        if (!TextUtils.isEmpty(fileName) && AssetUtils.hasAsset("", fileName)) {
            LogUtils.debug(TAG, "需要先使用预置的数据文件");
            String contents = AssetUtils.readAsset(fileName);
            if (TextUtils.isEmpty(contents)) {
                if (validator != null) {
                    validator.onFail();
                }
                return;
            }
            // The asset is parsed as a flat string map to check its identifying fields before
            // anything is copied.
            HashMap<String, String> params = parseStringMap(contents);
            // On a mismatch neither onSuccess nor onFail is called and no file is written, so the
            // server download is the only source.
            if (validator != null && !validator.matches(params)) {
                LogUtils.debug(TAG, "预置的数据文件参数不匹配");
                return;
            }
            // onSuccess receives the asset text read above, not a reread of the copied file.
            boolean copied = AssetUtils.copyAsset(fileName, file.getPath());
            LogUtils.debug(TAG, "预置的数据文件拷贝状态：" + copied + " path = " + file.getPath());
            if (copied && file.exists()) {
                if (validator != null) {
                    validator.onSuccess(contents);
                }
            } else if (validator != null) {
                validator.onFail();
            }
        } else if (validator != null) {
            validator.onFail();
        }
    }

    /** Download a file into the directory and rename it to config.json */
    void downloadToFile(File dir, String fileUrl, DownloadCallback<File> callback) {
        // A null directory fails at once with code 0.
        if (dir == null) {
            if (callback != null) {
                callback.onReqFailed(0, "下载文件存放目录不能为空");
            }
            return;
        }
        // The download goes to a millisecond-stamped .tmp name in the target directory; temp.json
        // is handed to the downloader as its second path and deleted first so no leftover from an
        // earlier run is present.
        String tmpPath = new File(dir, System.currentTimeMillis() + ".tmp").getPath();
        String tempJsonPath = new File(dir, "temp.json").getPath();
        File target = new File(dir.getPath(), CONFIG_FILE);
        FileUtils.deleteFile(new File(tempJsonPath));
        FileDownloader downloader = new FileDownloader();
        downloader.setDownloadInfo(fileUrl, tmpPath, tempJsonPath);
        LogUtils.info(TAG, "开始下载数据文件", "fileUrl = " + fileUrl + " , path =" + target.getPath());
        downloader.start(new DownloadCallback<File>() {
            @Override
            public void onProgress(long amount, long total, boolean isFinished) {
                if (callback != null) {
                    callback.onProgress(amount, total, isFinished);
                }
            }

            @Override
            public void onReqSuccess(File file) {
                // Clears the directory apart from the downloaded file, then renames it to
                // config.json; the caller receives the renamed target, not the .tmp file.
                if (file != null && file.exists()) {
                    FileUtils.clearDirExcept(dir, file);
                    // A failed rename is reported as a failure with code 0, as is a null or
                    // missing result file.
                    if (file.renameTo(target)) {
                        LogUtils.info(TAG, "下载数据文件成功", "path = " + target.getPath());
                        if (callback != null) {
                            callback.onReqSuccess(target);
                        }
                    } else if (callback != null) {
                        callback.onReqFailed(0, "下载的结果文件重命名失败");
                    }
                } else if (callback != null) {
                    callback.onReqFailed(0, "下载的结果文件为空");
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                if (callback != null) {
                    callback.onReqFailed(code, message);
                }
            }
        });
    }

    /** Config object of the account's tenant if it has the key, else the app UI config */
    @NonNull
    private JSONObject findConfigObject(CapitalAccountItem account, String key) {
        if (account != null) {
            // tenantKey also registers this account in tenantKeys, even when no config is stored
            // for it.
            String tenantKey = tenantKey(account.getAccount_channel(), account.getOrgId());
            // A tenant config is used only when its config object holds the key, so a tenant that
            // omits a setting inherits the app UI value; a null account skips straight to the app
            // UI config.
            JSONObject tenant = tenantConfigs.optJSONObject(tenantKey);
            if (tenant != null && tenant.has("config")) {
                JSONObject config = tenant.optJSONObject("config");
                if (config != null && config.has(key)) {
                    return config;
                }
            }
        }
        // appUiConfig starts as an empty object, so before any load a key missing from the tenant
        // falls through to a fresh empty object and its lookup returns the default.
        if (appUiConfig != null) {
            JSONObject config = appUiConfig.optJSONObject("config");
            if (config != null) {
                return config;
            }
            return new JSONObject();
        }
        return new JSONObject();
    }

    /**
     * Returns null when fastjson cannot read the text as a string-keyed map; the cast follows the
     * requested TypeReference type.
     */
    @Nullable
    private static HashMap<String, String> parseStringMap(String contents) {
        try {
            return (HashMap<String, String>) JsonUtils.fromJson(contents,
                    new TypeReference<HashMap<String, String>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Needs a non-empty document with a non-empty config object; otherwise the previous
     * appUiConfig stays in effect and false tells callers not to stamp the check time.
     */
    private boolean applyAppUiConfig(String contents) {
        JSONObject json = JsonUtils.parseJsonObject(contents);
        if (json != null && json.length() >= 1) {
            JSONObject config = json.optJSONObject("config");
            if (config != null && config.length() >= 1) {
                LogUtils.info(TAG, "app ui updateAppConfig:", contents);
                appUiConfig = json;
                return true;
            }
        }
        return false;
    }

    /**
     * Every failure path yields a new empty list: empty key, missing or non-array value, null
     * parse result or any exception.
     */
    @Nullable
    private <T> List<T> parseList(String key, CapitalAccountItem account, Class<T> clazz) {
        if (TextUtils.isEmpty(key)) {
            return new ArrayList<>();
        }
        try {
            JSONArray array = findConfigObject(account, key).optJSONArray(key);
            if (array == null) {
                return new ArrayList<>();
            }
            List<T> list = JsonUtils.parseArray(array.toString(), clazz);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Handles only String, Boolean and Integer; other classes give null. Missing keys map to "",
     * false and 0, so callers cannot tell an absent key from false or zero.
     */
    @Nullable
    private <T> T parseValue(String key, CapitalAccountItem account, Class<T> clazz) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            JSONObject config = findConfigObject(account, key);
            if (clazz == String.class) {
                return (T) config.optString(key, "");
            }
            if (clazz == Boolean.class) {
                return (T) Boolean.valueOf(config.optBoolean(key, false));
            }
            if (clazz == Integer.class) {
                return (T) Integer.valueOf(config.optInt(key));
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Fetch app UI config from server */
    private void fetchAppUiConfig() {
        // The cache key depends only on the app id, so all accounts share one 30-minute window; it
        // is stamped only when the server version matches or a download is applied.
        String cacheKey = "appui_" + getAppIdLower();
        Long lastCheck = lastCheckTimes.get(cacheKey);
        if (lastCheck != null && SystemClock.elapsedRealtime() - lastCheck < CACHE_TTL_MS) {
            return; // Cache valid, skip
        }

        // Channel and org are null for the app-wide config.
        AppApi.api.getConfigFileUrls("AppUI", KV_SOURCE, null, null)
                .enqueue(new RequestCallback2<FPageResult<ConfigFileUrl>>() {
                    @Override
                    public void onReqFailed(int code, @Nullable String message) {
                    }

                    @Override
                    public void onReqSuccess(FPageResult<ConfigFileUrl> result) {
                        if (result == null || CollectionUtils2.isEmpty(result.list)) return;

                        ConfigFileUrl configUrl = result.list.get(0);
                        if (TextUtils.isEmpty(configUrl.file_url)) return;

                        // Compares against the in-memory document, whose top-level version comes
                        // from the last applied file.
                        if (!isUpdateRequired(configUrl, appUiConfig)) {
                            lastCheckTimes.put(cacheKey, SystemClock.elapsedRealtime());
                            LogUtils.info(TAG, "app ui config 版本没变化", " version = " + configUrl.version);
                            return;
                        }

                        // Failures are ignored and stamp nothing, so the next refresh asks the
                        // server again.
                        File dir = new File(getAppUiDirectoryPath());
                        downloadToFile(dir, configUrl.file_url, new DownloadCallback<File>() {
                            @Override
                            public void onReqFailed(int code, String message) {
                            }

                            @Override
                            public void onReqSuccess(File file) {
                                try {
                                    String content = FileUtils.readText(file.getPath());
                                    if (applyAppUiConfig(content)) {
                                        lastCheckTimes.put(cacheKey, SystemClock.elapsedRealtime());
                                    }
                                    LogUtils.info(TAG, "app ui config:", content);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Posted after every completed download, even when the content is
                                // rejected or reading throws.
                                EventBusUtils.post(new ConfigUpdateEvent("tenant"));
                            }

                            @Override
                            public void onProgress(long amount, long total, boolean isFinished) {
                            }
                        });
                    }
                });
    }

    /** Request tenant config from server */
    private void requestTenantConfig(String accountChannel, String orgId) {
        // Nothing is requested while logged out or without an account service; empty arguments
        // fall back to the current account's channel and org.
        if (accountService == null || !accountService.isLoggedIn()) return;

        String channel = TextUtils.isEmpty(accountChannel) ? accountService.getAccountChannel() : accountChannel;
        String id = TextUtils.isEmpty(orgId) ? accountService.getOrgId() : orgId;

        // Both resolved values must be non-empty, which also keeps keys like "tenant.config.hk."
        // out of the maps.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(id)) return;

        String tenantCacheKey = tenantKey(channel, id);

        // Check cache first
        Long lastCheck = lastCheckTimes.get(tenantCacheKey);
        // A successful check within 30 minutes, stamped by the callbacks, suppresses the request.
        if (lastCheck != null && SystemClock.elapsedRealtime() - lastCheck < CACHE_TTL_MS) {
            return;
        }

        // Deduplication check
        synchronized (downloadTimes) {
            // Wall-clock time here, unlike the elapsedRealtime cache. Example: a request at
            // t=5,000 after one at t=0 returns since 5,000 < 10,000; at t=12,000 it proceeds and
            // stores 12,000. A missing entry counts as 0, so the first request passes.
            long now = System.currentTimeMillis();
            long lastRequest = downloadTimes.containsKey(tenantCacheKey)
                    ? downloadTimes.get(tenantCacheKey) : 0;
            if (now - lastRequest < REQUEST_INTERVAL_MS) return;
            // Stored before the request is sent, so callers within the window return; only the
            // failure callbacks remove it.
            downloadTimes.put(tenantCacheKey, now);
            LogUtils.info(TAG, "requestTenantConfig:", accountChannel + " -- " + orgId);
        }

        // Load preset config if exists
        File configFile = new File(getConfigFilePath(channel, id));
        // The same resolved channel and id, plus configFile, also go to TenantConfigCallback
        // below, which compares the server version with that file.
        final String channelFinal = channel;
        final String orgIdFinal = id;
        // When config.json is absent, a matching preset is copied and applied right away, before
        // the server answers.
        loadLocalOrPresetConfig(configFile, new ConfigValidator() {
            @Override
            public boolean matches(HashMap<String, String> map) {
                // Both account_channel and org_id must be present and equal to the resolved values
                // ignoring case.
                return !CollectionUtils2.isEmpty(map)
                        && map.containsKey("account_channel")
                        && map.containsKey("org_id")
                        && channelFinal.equalsIgnoreCase(map.get("account_channel"))
                        && orgIdFinal.equalsIgnoreCase(map.get("org_id"));
            }

            @Override
            public void onSuccess(String contents) {
                saveTenantConfig(channelFinal, orgIdFinal, contents);
                LiveEventBusUtils.postEvent("tenant_config_load", Boolean.TRUE);
            }

            @Override
            public void onFail() {
            }

            @Override
            public String getFileName() {
                // Example: channel "hk" and org "42" look for tenant_config_hk_42.json and fall
                // back to tenant_config.json, which still has to pass matches.
                String fileName = "tenant_config_" + channelFinal + "_" + orgIdFinal + ".json";
                boolean hasPreset = AssetUtils.hasAsset("", fileName);
                return hasPreset ? fileName : TENANT_CONFIG_FILE;
            }
        });

        // Fetch from server
        AppApi.api.getConfigFileUrls("TenantAppUI", KV_SOURCE, channel, id)
                .enqueue(new TenantConfigCallback(this, configFile, channel, tenantCacheKey, id));
    }

    /**
     * Each of US, SG, CN and HK is off when its switch is off, HKCN follows market_stock_connect,
     * and any other name counts as enabled, e.g. "JP" returns true.
     */
    private boolean isMarketEnabled(String market) {
        if (!getInstance().isFeatureEnabled("market_us") && "US".equalsIgnoreCase(market)) {
            return false;
        }
        if (!getInstance().isFeatureEnabled("market_sg") && "SG".equalsIgnoreCase(market)) {
            return false;
        }
        if (!getInstance().isFeatureEnabled("market_cn") && "CN".equalsIgnoreCase(market)) {
            return false;
        }
        if (!getInstance().isFeatureEnabled("market_hk") && "HK".equalsIgnoreCase(market)) {
            return false;
        }
        return getInstance().isFeatureEnabled("market_stock_connect") || !"HKCN".equalsIgnoreCase(market);
    }

    // ======================== Query Methods ========================

    /** Get localized string for the current language */
    public String getLocalizedString(String key) {
        return getLocalizedStringFor(key, currentAccount());
    }

    /**
     * The key must hold an object keyed by language code: with {"en": " Hi "} and language en the
     * result is "Hi"; a missing language, a non-object value or the text "null" gives "".
     */
    public String getLocalizedStringFor(String key, CapitalAccountItem account) {
        JSONObject configObj = findConfigObject(account, key);
        JSONObject media = configObj.optJSONObject(key);
        if (media == null) return "";

        String result = media.has(LanguageUtils.getLanguage())
                ? media.optString(LanguageUtils.getLanguage(), "") : null;
        return (result != null && !"null".equals(result)) ? result.trim() : "";
    }

    /** Get raw string value */
    public String getRawString(String key) {
        // parseValue gives "" for a missing key and null only after an exception, which becomes ""
        // here.
        String value = parseValue(key, currentAccount(), String.class);
        return value != null ? value.trim() : "";
    }

    /** Get URL value, processed by CommonConst when it is http(s) */
    public String getResolvedUrl(String key) {
        // Only http: and https: values go through UrlUtils.buildUrl; other values, including "",
        // are returned as read.
        String url = getRawString(key);
        if (url.startsWith("https:") || url.startsWith("http:")) {
            url = UrlUtils.buildUrl(url);
        }
        return url;
    }

    /** Get string list */
    public List<String> getStringList(String key) {
        return parseList(key, currentAccount(), String.class);
    }

    /** Check if feature is enabled */
    public boolean isFeatureEnabled(String key) {
        // A forced-on override wins before any config is read; otherwise a missing key or a
        // non-boolean value reads as false.
        if (FeatureSwitchOverride.Companion.isForcedOn(key)) return true;
        Boolean value = parseValue(key, currentAccount(), Boolean.class);
        return value != null && value;
    }

    /** Get all tenant configs */
    public JSONObject getAllTenantConfigs() {
        JSONObject result = new JSONObject();
        // Iterates a copy of the key set. Keys registered by lookups without a stored config are
        // skipped, and the result maps "channel-orgId" to each tenant's inner config object,
        // dropping entries whose put throws.
        for (String key : new HashSet<>(tenantKeys.keySet())) {
            JSONObject config = tenantConfigs.optJSONObject(key);
            if (config == null) continue;
            try {
                result.put(tenantKeys.get(key), config.optJSONObject("config"));
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /** Save tenant config */
    boolean saveTenantConfig(String accountChannel, String orgId, String content) {
        // An empty org is accepted but an empty channel is not.
        if (isInvalidContent(content) || TextUtils.isEmpty(accountChannel)) {
            return false;
        }
        JSONObject configJson = JsonUtils.parseJsonObject(content);
        if (configJson == null || configJson.length() < 1) {
            return false;
        }
        JSONObject config = configJson.optJSONObject("config");
        if (config == null || config.length() < 1) {
            return false;
        }
        LogUtils.info(TAG, accountChannel, configJson.toString());
        // Stores the whole document under the tenant key, replacing any earlier one;
        // findConfigObject later reads its config member.
        return putJsonSafely(tenantConfigs, tenantKey(accountChannel, orgId), configJson);
    }

    /** Pull all tenant configs */
    public void pullTenantConfigs() {
        String channel = accountService.getAccountChannel();
        String orgId = accountService.getOrgId();
        // The "not_exist_channel" value is treated like no channel.
        boolean hasValidAccount = !"not_exist_channel".equals(channel) && !TextUtils.isEmpty(channel);

        // The throttle is consulted last, so invalid accounts do not use up its interval.
        if (!hasValidAccount
                || TextUtils.isEmpty(orgId)
                || !requestThrottle.isValidClick()) {
            return;
        }

        LogUtils.debug(TAG, "pullTenantConfigs");

        // Request current tenant first
        HashSet<String> requestedKeys = new HashSet<>();
        // The current tenant is marked first so the loop does not request it twice.
        requestedKeys.add(tenantKey(channel, orgId));
        requestTenantConfig(channel, orgId);

        // Request other tenants with rate limiting
        List<CapitalAccountItem> accounts = new ArrayList<>(accountService.getAllAccounts());
        int requestCount = 0;
        // Requests the first 20 distinct other accounts regardless of cache, and after that only
        // those with no stored config. Example: with 25 others where only the 22nd is cached, 1 to
        // 21 and 23 to 25 are requested. Each request still passes requestTenantConfig's login,
        // cache and dedup checks.
        for (CapitalAccountItem account : accounts) {
            String key = tenantKey(account.getAccount_channel(), account.getOrgId());
            if (requestedKeys.contains(key)) continue;

            // Request config if not cached or under limit
            if (!tenantConfigs.has(key) || requestCount < 20) {
                requestTenantConfig(account.getAccount_channel(), account.getOrgId());
            }

            requestedKeys.add(key);
            requestCount++;
        }
    }

    /** The current capital account; null while the account service is unavailable. */
    private CapitalAccountItem currentAccount() {
        return accountService == null ? null : accountService.getCurrentAccount();
    }

    /** Refreshes the config of the current capital account. */
    public void refresh() {
        // Re-resolves the account service first, so one that became available after construction
        // is used.
        initAccountService();
        CapitalAccountItem account = currentAccount();
        // Empty strings let requestTenantConfig fall back to the service's current channel and
        // org.
        refresh(account == null ? "" : account.getAccount_channel(), account == null ? "" : account.getOrgId());
    }

    /** Refresh config */
    public void refresh(String accountChannel, String orgId) {
        initAccountService();
        // The app UI check runs regardless of login; the tenant request needs a logged-in account.
        fetchAppUiConfig();
        requestTenantConfig(accountChannel, orgId);
        HelpCenterConfig.Companion.getInstance().fetchConfigIfNeeded(accountChannel, orgId, false);
        CurrencyManager.getInstance().fetchCurrencyConfigs();
    }

    /** Fetch app license config from server */
    public void fetchAppLicense() {
        // Same 30-minute scheme as the app UI config, keyed by app id.
        String cacheKey = "app_license_" + getAppIdLower();
        Long lastCheck = lastCheckTimes.get(cacheKey);
        if (lastCheck != null && SystemClock.elapsedRealtime() - lastCheck < CACHE_TTL_MS) {
            return; // Cache valid, skip
        }

        // The callback may fire with a cached answer as well as a network one; successParseData
        // tells them apart by isCache.
        CacheRequestHelper.request(3,
                AppApi.api.getAppConfigByType(KV_SOURCE, "AppDataLicence"),
                new ReqCallback<String>() {
                    @Override
                    public void onReqSuccess(boolean isCache, String data) {
                        successParseData(data, isCache, cacheKey);
                    }
                });
    }

    private void successParseData(String data, boolean isCache, String cacheKey) {
        JSONObject json = JsonUtils.parseJsonObject(data);
        // A response without config leaves licenseConfig unchanged.
        if (json == null || !json.has("config")) {
            return;
        }
        licenseConfig = json.optJSONObject("config");
        // Cached answers replace licenseConfig but do not stamp the time, so only a network answer
        // starts the 30-minute window.
        if (!isCache) {
            lastCheckTimes.put(cacheKey, SystemClock.elapsedRealtime());
        }
    }

    /** Check if ST financials enabled */
    public boolean isStFinancialsEnabled(int symbolType) {
        // Only the "st" type is gated; any other type reports enabled.
        if (TextUtils.equals("st", CommonConst.getStockType(symbolType))) {
            return isFeatureEnabled("stock_st_financials");
        }
        return true;
    }

    /** Check overview feature availability by symbol type */
    public boolean isOverviewEnabled(int symbolType) {
        String symbolTypeStr = CommonConst.getStockType(symbolType);
        // Four types have their own switch; any other type reports enabled.
        if (TextUtils.equals("st", symbolTypeStr)) {
            return isFeatureEnabled("stock_st_overview");
        } else if (TextUtils.equals("etf", symbolTypeStr)) {
            return isFeatureEnabled("stock_fund_overview");
        } else if (TextUtils.equals("bk_lb", symbolTypeStr)) {
            return isFeatureEnabled("stock_bklb_overview");
        } else if (TextUtils.equals("bk_cp", symbolTypeStr)) {
            return isFeatureEnabled("stock_bkcp_overview");
        }
        return true;
    }

    /** Check if stock is ST or IPO first-day */
    public boolean isStOrIpoFirstDay(int symbolType) {
        String symbolTypeStr = CommonConst.getStockType(symbolType);
        return TextUtils.equals("st", symbolTypeStr)
                || TextUtils.equals("ipo_first_day", symbolTypeStr);
    }

    /** Check if relative stock feature is available */
    public boolean isRelativeStockEnabled(int symbolType) {
        String symbolTypeStr = CommonConst.getStockType(symbolType);
        // Only bk_lb and bk_cp are gated; other types report enabled.
        if (TextUtils.equals("bk_lb", symbolTypeStr)) {
            return isFeatureEnabled("stock_bklb_relativestock");
        } else if (TextUtils.equals("bk_cp", symbolTypeStr)) {
            return isFeatureEnabled("stock_bkcp_relativestock");
        }
        return true;
    }

    /** Check if stock list creation is available */
    public boolean isStockListEnabled() {
        return isFeatureEnabled("stocklist") && isFeatureEnabled("watchlist_create_stocklist");
    }

    /** Check if VA HK market summary is available */
    public boolean isVaHkSummaryEnabled(int symbolType) {
        // Unlike the checks above, a type other than va_hk gives false.
        if (TextUtils.equals("va_hk", CommonConst.getStockType(symbolType))) {
            return isFeatureEnabled("stock_st_summary");
        }
        return false;
    }

    /** Get app UI config */
    public JSONObject getAppUiConfig() {
        // Null until an app UI config with a config object has been applied, since appUiConfig
        // starts empty.
        return appUiConfig.optJSONObject("config");
    }

    /** Get a cached app config value (returns empty if not found) */
    public String getCachedAppConfigValue(String key) {
        // On a miss it asks HelpCenterConfig to fetch with the last argument true and still
        // returns the current, trimmed value.
        String value = HelpCenterConfig.Companion.getInstance().getConfigValue(key);
        if (TextUtils.isEmpty(value)) {
            // If not in cache, request it
            HelpCenterConfig.Companion.getInstance().fetchConfigIfNeeded(
                accountService.getAccountChannel(), 
                accountService.getOrgId(), 
                true
            );
        }
        return value.trim();
    }

    /** Get fundamental feature permission */
    public boolean isFundamentalEnabled(String fundamental) {
        // The name is upper-cased, e.g. "pe" checks "fundamental.PE"; a missing key means
        // disabled.
        return licenseConfig.optBoolean("fundamental." + fundamental.toUpperCase(), false);
    }

    /** Check if fundamentals data comes from quote */
    public boolean isFundamentalsDataQuote() {
        return licenseConfig.optBoolean("fundamentals_data_quote", false);
    }

    /** Get app license config */
    public JSONObject getLicenseConfig() {
        return licenseConfig;
    }

    /** Check if market is enabled for securities trading */
    public boolean isSecuritiesMarketEnabled(String market) {
        // E.g. "us" checks "securities.market_US" in the license config, not the tenant switches.
        return licenseConfig.optBoolean("securities.market_" + market.toUpperCase(), false);
    }

    /** Check if new user guide is enabled */
    public boolean isNewUserGuideEnabled() {
        return TenantConfigManager.getInstance().isFeatureEnabled("newuser_guide_process");
    }

    /** Get number of enabled markets */
    public int getEnabledMarketCount() {
        // Counts only the four market switches; HKCN and stock connect are not counted.
        TenantConfigManager manager = getInstance();
        int count = 0;
        if (manager.isFeatureEnabled("market_us")) count++;
        if (manager.isFeatureEnabled("market_sg")) count++;
        if (manager.isFeatureEnabled("market_hk")) count++;
        if (manager.isFeatureEnabled("market_cn")) count++;
        return count;
    }

    /** List enabled markets */
    public List<String> getEnabledMarkets() {
        // The list order is US, CN, SG, HK.
        List<String> markets = new ArrayList<>();
        if (isUsMarketEnabled()) markets.add("US");
        if (isCnMarketEnabled()) markets.add("CN");
        if (isSgMarketEnabled()) markets.add("SG");
        if (isHkMarketEnabled()) markets.add("HK");
        return markets;
    }

    /** Check if CN market is enabled */
    public boolean isCnMarketEnabled() {
        return isFeatureEnabled("market_cn");
    }

    /** Check if HK market is enabled */
    public boolean isHkMarketEnabled() {
        return isFeatureEnabled("market_hk");
    }

    /** Check if SG market is enabled */
    public boolean isSgMarketEnabled() {
        return isFeatureEnabled("market_sg");
    }

    /** Check if US market is enabled */
    public boolean isUsMarketEnabled() {
        return isFeatureEnabled("market_us");
    }

    /** Check if market is supported */
    public boolean isMarketSupported(String market) {
        // Each call evaluates the current configs and records the latest answer for the market.
        boolean enabled = isMarketEnabled(market);
        marketEnabledCache.put(market, enabled);
        return enabled;
    }

    /**
     * Hooks that loadLocalOrPresetConfig drives. getFileName picks the asset, matches vets its
     * parsed map, and onSuccess gets the copied text. onFail covers an existing file, a missing or
     * empty asset, or a failed copy.
     */
    private interface ConfigValidator {
        boolean matches(HashMap<String, String> map);

        String getFileName();

        void onFail();

        void onSuccess(String contents);
    }
}
