/*
 * Holds app-wide settings and shares them with the rest of the client: server app config, feature
 * flags, banners, market quote status, stock indices and web offline package settings.
 * Construction submits two IO-pool tasks that restore cached values from CacheStore and
 * preferences, so getters can see defaults or empty lists until those tasks finish. loadAllConfigs
 * then starts the remote loads. Each response handler parses fields, writes the raw JSON back to
 * the cache for the next launch, and pushes values into helpers such as OfflinePkgManager and
 * PreferenceKeys. Callers register listener interfaces and are called back after config,
 * quote-status, stock-index or banner updates.
 */
package com.melritec.common.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.melritec.common.CacheUtils;
import com.melritec.common.R;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.AccountConfig;
import com.melritec.common.global.entity.Banner;
import com.melritec.common.global.entity.BannerList;
import com.melritec.common.global.entity.BannerResultBean;
import com.melritec.common.global.entity.CommonFilterGroup;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.FeatureFlags;
import com.melritec.common.global.entity.Language;
import com.melritec.common.global.entity.MarketStatus;
import com.melritec.common.global.entity.NewsLanguageConfig;
import com.melritec.common.global.entity.OrderFilterItem3;
import com.melritec.common.global.entity.SimpleLabel;
import com.melritec.common.global.entity.SocialConfig;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.global.entity.StockIndex;
import com.melritec.common.global.entity.WebPkgConfig;
import com.melritec.common.global.entity.re.ReQuoteConfig;
import com.melritec.common.quoteCenter.DelayPolicy;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.uiLib.activity.FeatureSwitchOverride;
import com.melritec.common.manager.net.NetworkTestHelper;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.biometric.BiometricUtils;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.common.webview.offlinepkg.OfflinePkgManager;
import com.melritec.core.cache.CacheStore;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.MultilingualHelper;
import com.melritec.core.network.BlockRequestSwitch;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.json.FastJsonConfig;
import db.PreferenceKeys;
import share.MiniProgramShareConfigs;
import xa.QuoteFilterParam;
import app.api.AppApi;
import callback.RequestCallback2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One instance is shared through getInstance. Its fields are written from IO and work pool threads
 * and from request callbacks, and read by any caller.
 */
public class AppConfigManager {
    /**
     * Key into lastRequestTimes that throttles requestAppConfig; it is not a CacheStore key.
     */
    private static final String LIMIT_APP_CONFIG_KEY = "limit_app_config";
    /**
     * CacheStore key under which requestAppConfig stores appConfig as JSON; loadCachedConfig reads
     * it back at startup.
     */
    private static final String ALL_APP_CONFIG_KEY = "cache_all_app_config";
    private static final String NET_BLACK_ERROR_KEY = "cache_net_black_error";
    private static final String EXCHANGE_FILTER_KEY = "cache_exchange_filter";
    private static final String FUND_FILTER_KEY = "cache_fund_filter";
    private static final String STOCK_INDICES_KEY = "cache_transaction_stockIndices_v2";
    private static final String TRANSACTION_REPORTS_KEY = "cache_transaction_reports";
    private static final String FEED_REPORTS_KEY = "cache_transaction_feed_reports";
    private static final String SOCIAL_REWARD_KEY = "cache_social_reward_amounts";
    private static final String ACCOUNT_CONFIG_KEY = "account_config";
    private static final String WEB_PKG_HEADERS_KEY = "cache_web_pkg_config_response_headers";
    private static final String LIVE_DETAIL_NOTICE_KEY = "cache_live_detail_notice";
    private static final String LIVE_REPORT_KEY = "cache_live_report";
    private static final String STOCK_EVENT_MARKETS_KEY = "stock_event_markets";
    private static final String STOCK_EVENT_DESC_KEY = "stock_event_desc";
    /**
     * Caches the raw activity_disable_save_state JSON so that applySaveStateConfig can replay it
     * at startup before fresh config arrives.
     */
    private static final String ACTIVITY_SAVE_STATE_KEY = "cache_activity_disable_save_state";

    /**
     * Keys exposed to other classes. IMAGE_CONFIG_KEY, OPTION_CHAIN_TUTORIAL_KEY,
     * DEVICE_BLACK_LIST_KEY, NETWORK_TEST_KEY, BACKGROUND_DELAY_KEY, WEALTH_MENU_URLS_KEY and
     * WEALTH_MERGE_DEMO_KEY are in the key list that requestAppConfig asks for, so their raw
     * values can be read back with getAppConfigValue.
     */
    public static final String OPTION_CHAIN_TUTORIAL_KEY = "option_chain_investment_tutorial";
    /**
     * A CacheStore key, not a server key. It holds the custom_trace_ids JSON so that
     * customTraceIds can be restored at startup.
     */
    public static final String CUSTOM_TRACE_IDS_KEY = "cache_custom_trace_ids";
    public static final String DEVICE_BLACK_LIST_KEY = "android_engine_http_device_black_list";
    public static final String ORDER_TODAY_FILTER_KEY = "cache_order_today_filter_item_config";
    public static final String ORDER_HISTORY_FILTER_KEY = "cache_order_history_filter_item_config";
    public static final String ORDER_DONE_FILTER_KEY = "cache_order_done_filter_item_config";
    public static final String IMAGE_CONFIG_KEY = "image_config";
    public static final String NETWORK_TEST_KEY = "network_test";
    public static final String BACKGROUND_DELAY_KEY = "android_background_delay";
    public static final String WEALTH_MENU_URLS_KEY = "wealth_menu_urls";
    public static final String WEALTH_MERGE_DEMO_KEY = "icon_wealth_merge_show_demo";
    /**
     * Throttle window for requestAppConfig: 1800_000 ms is 30 minutes. It is a boxed Long that is
     * unboxed when compared with the primitive interval.
     */
    private static final Long CACHE_EXPIRE_MS = 1800_000L;
    /**
     * Public fields filled from the server config in requestAppConfig. Each keeps its initial
     * value (null, true or "true") until a response carries the matching key.
     */
    public String nicknameTip;
    public SocialConfig socialConfig;
    public String portaiWikiUrl;
    public String portaiArticleUrl;
    public String portaiAnalyzeUrl;
    public String portaiSummaryUrl;
    public String portaiImUrl;
    public boolean portaiBeta = true;
    /**
     * Kept as the raw string from auto_download_apk_in_wifi and never parsed to a boolean here.
     */
    public String autoDownloadApk = "true";

    /**
     * The listener sets are plain HashSets, so registering the same listener twice keeps one
     * entry. The notify loops skip null entries.
     */
    private final Set<ConfigChangeListener> configListeners = new HashSet<>();
    private final Set<ReloadListener> reloadListeners = new HashSet<>();
    private final Set<StockIndexListener> stockIndexListeners = new HashSet<>();
    private final Set<BannerListener> bannerListeners = new HashSet<>();
    /**
     * Each callback receives the market name whenever updateMarketStatus records a new market or a
     * different level.
     */
    private final Set<StringCallback> marketStatusListeners = new HashSet<>();
    /**
     * The market maps use upper-case market names as keys. marketStatuses and marketTimestamps are
     * cleared and rebuilt from each quote config response, while marketLevels only gains or
     * overwrites entries.
     */
    private final Map<String, MarketStatus> marketStatuses = new ConcurrentHashMap<>();
    /**
     * Values are epoch milliseconds. Quote config sends seconds, which are multiplied by 1000 on
     * the way in.
     */
    private final Map<String, Long> marketTimestamps = new ConcurrentHashMap<>();
    private final Map<String, Integer> marketLevels = new ConcurrentHashMap<>();

    private ArrayList<CommonFilterGroup> exchangeFilters;//可筛选交易所
    private ArrayList<CommonFilterGroup> fundFilters;//可筛选基金
    private ArrayList<SimpleLabel> transactionReports;//交易动态的举报理由
    private ArrayList<SimpleLabel> feedReports;//交易动态的Feed流
    private ArrayList<Number> socialRewardAmounts;//打赏金额选项列表
    /**
     * Starts empty rather than null, but loadCachedConfig can replace it with whatever JSON
     * parsing returns, so readers still check for null.
     */
    private ArrayList<StockIndex> stockIndices = new ArrayList<>();
    private boolean appStateFlag;
    private long lastActiveTime; //记录当前应用最后活跃时间
    /**
     * Parsed from the server's "config" entry. applyAppConfig replaces it only with a non-empty
     * map, so an empty or broken response keeps the previous map.
     */
    private Map<String, String> appConfig; //all app conf
    private ArrayList<String> netBlackErrors;
    /**
     * The raw 7_24_markets string, exposed only through getOvernightMarkets.
     */
    private String overnightMarkets;
    private AccountConfig accountConfig;
    /**
     * The raw account_config JSON, kept next to the parsed accountConfig.
     */
    private String accountConfigJson;
    private boolean quoteRequesting;
    private ArrayList<Map<String, String>> stockEventMarkets;
    private Map<String, String> stockEventDesc;
    private NewsLanguageConfig newsLanguageConfig;
    private Map<String, Boolean> featureFlags; // The only map stored feature flags
    private Map<String, BannerList> bannerLists;
    /**
     * Resolved once when the singleton is built, by navigating the route table's account service.
     */
    private final AccountService accountService = (AccountService) RouteTable.instance.getAccountService().build().navigation();
    /**
     * These three switches default to true. Each changes only when applySaveStateConfig reads an
     * explicit non-null boolean for its key.
     */
    private boolean disableViewPagerSaveState = true;
    private boolean disableActivitySaveState = true;
    private boolean isLargeMaxBundleSize = true; // 是否开启大Bundle包配置

    private boolean showVa = false;
    /**
     * Upper-case market name, as sent by the server, mapped to the level names the server lists
     * for it. Filled from the quote config.
     */
    private Map<String, List<String>> availableLevels = new ConcurrentHashMap<>();
    /**
     * Insertion-ordered set of the markets from the last quote config response. getMarkets returns
     * the set itself, so callers see later changes.
     */
    private final Set<String> markets = new LinkedHashSet<>();
    /**
     * Starts as an empty JSONObject so that getWealthMenuUrl works before any config has loaded.
     */
    private JSONObject wealthMenuUrls = new JSONObject();
    /**
     * Parsed from android_background_delay; it stays 0 until that key arrives.
     */
    private long finishAppDelay;
    /**
     * Interval checker built with 2000L. requestBanners uses it to limit banner requests that are
     * not forced.
     */
    private ClickIntervalChecker apiThrottler = new ClickIntervalChecker(2000L);
    /**
     * Time of the last successful config request for each throttle key, in epoch milliseconds. It
     * is written only after a non-empty response.
     */
    private HashMap<String, Long> lastRequestTimes = new HashMap<>();

    /**
     * Singleton holder
     */
    private static class SingletonHolder {
        /**
         * JVM class initialization creates INSTANCE once, the first time getInstance touches
         * SingletonHolder.
         */
        private static final AppConfigManager INSTANCE = new AppConfigManager();

        static AppConfigManager getInstance() {
            return INSTANCE;
        }
    }

    // Private constructor
    private AppConfigManager() {
        // Both loaders are submitted rather than run, so the constructor returns at once.
        // rootList, deviceBlackList and customTraceIds are declared further down, but their
        // initializers still run before this body, so the tasks find them ready.
        loadCacheAsync();
        loadLocalFlagsAsync();
    }

    public static AppConfigManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Runs loadCachedConfig on IO_POOL so that reading the cache never happens on the caller's
     * thread.
     */
    private void loadCacheAsync() {
        ThreadUtils.IO_POOL.submit(this::loadCachedConfig);
    }

    private void loadLocalFlagsAsync() {
        ThreadUtils.IO_POOL.submit(this::restoreFeatureFlags);
    }

    /**
     * Runs initAccountDependents on WORK_POOL. loadAllConfigs also calls it.
     */
    public void loadAccountDependentsAsync() {
        ThreadUtils.WORK_POOL.submit(this::initAccountDependents);
    }

    private void scheduleVaSwitch() {
        // Waits 2000 ms before it submits the VA request to the IO pool.
        ThreadUtils.postDelayed(this::loadVaSwitchAsync, 2000L);
    }

    private void initAccountDependents() {
        // Reads the channel and org id when the task runs, so the refresh uses whatever account is
        // signed in at that moment.
        TenantConfigManager.getInstance().refresh(accountService.getAccountChannel(), accountService.getOrgId());
        AppStatusChecker.check();
    }

    public void loadAppConfigAsync() {
        ThreadUtils.IO_POOL.submit(this::requestAppConfig);
    }

    private void loadFeatureFlagsAsync() {
        ThreadUtils.IO_POOL.submit(this::loadFeatureFlags);
    }

    //cache
    private void loadCachedConfig() {
        // Restores every cached section in turn on an IO thread. appConfig is restored first
        // because the device black list and the wealth menu URLs at the end of this method read
        // from it.
        String allConfig = CacheStore.getString(ALL_APP_CONFIG_KEY);
        if (!TextUtils.isEmpty(allConfig)) {
            applyAppConfig(JsonUtils.fromJson(allConfig, new TypeReference<HashMap<String, String>>() {
            }.getType()));
        }

        // Each section follows one pattern: read the raw JSON string and, only when it is
        // non-empty, replace the field with the parsed value. An absent entry leaves the field at
        // its initial value.
        String netBlackError = CacheStore.getString(NET_BLACK_ERROR_KEY);
        if (!TextUtils.isEmpty(netBlackError)) {
            netBlackErrors = JsonUtils.fromJson(netBlackError, new TypeReference<ArrayList<String>>() {
            }.getType());
        }
        String exchangeStr = CacheStore.getString(EXCHANGE_FILTER_KEY);
        if (!TextUtils.isEmpty(exchangeStr)) {
            exchangeFilters = JsonUtils.fromJson(exchangeStr, new TypeReference<ArrayList<CommonFilterGroup>>() {
            }.getType());
        }

        String fundStr = CacheStore.getString(FUND_FILTER_KEY);
        if (!TextUtils.isEmpty(fundStr)) {
            fundFilters = JsonUtils.fromJson(fundStr, new TypeReference<ArrayList<CommonFilterGroup>>() {
            }.getType());
        }

        String indices = CacheStore.getString(STOCK_INDICES_KEY);
        if (!TextUtils.isEmpty(indices)) {
            stockIndices = JsonUtils.fromJson(indices, new TypeReference<ArrayList<StockIndex>>() {
            }.getType());
        }

        String cachedAccountConfig = CacheStore.getString(ACCOUNT_CONFIG_KEY);
        if (!TextUtils.isEmpty(cachedAccountConfig)) {
            accountConfig = JsonUtils.fromJson(cachedAccountConfig, new TypeReference<AccountConfig>() {
            }.getType());
        }

        // Read without an emptiness check, so a missing entry sets overnightMarkets to whatever
        // CacheStore returns for it.
        overnightMarkets = CacheStore.getString("7_24_markets");
        // Reads the same cache entry as cachedAccountConfig above and keeps it as raw text.
        accountConfigJson = CacheStore.getString(ACCOUNT_CONFIG_KEY);

        String transactions = CacheStore.getString(TRANSACTION_REPORTS_KEY);
        if (!TextUtils.isEmpty(transactions)) {
            transactionReports = JsonUtils.fromJson(transactions, new TypeReference<ArrayList<SimpleLabel>>() {
            }.getType());
        }

        String reports = CacheStore.getString(FEED_REPORTS_KEY);
        if (!TextUtils.isEmpty(reports)) {
            feedReports = JsonUtils.fromJson(reports, new TypeReference<ArrayList<SimpleLabel>>() {
            }.getType());
        }

        String socialReward = CacheStore.getString(SOCIAL_REWARD_KEY);
        if (!TextUtils.isEmpty(socialReward)) {
            socialRewardAmounts = JsonUtils.fromJson(socialReward, new TypeReference<ArrayList<Number>>() {
            }.getType());
        }

        // The root list is stored in preferences as one comma-joined string and split back here;
        // for example, "a,b" becomes ["a","b"]. The list is cleared only when a stored value
        // exists.
        String rootStr = PreferenceKeys.getWebPkgRootList();
        if (!TextUtils.isEmpty(rootStr)) {
            rootList.clear();
            String[] split = rootStr.split(",");
            rootList.addAll(Arrays.asList(split));
        }

        // Cached web package response headers are replayed into OfflinePkgManager before any fresh
        // config arrives.
        String headers = CacheStore.getString(WEB_PKG_HEADERS_KEY);
        if (!TextUtils.isEmpty(headers)) {
            applyResponseHeaders(JsonUtils.parseObject(headers, WebPkgConfig.ResponseHeaders.class));
        }


        String stockEventMarkets = CacheStore.getString(STOCK_EVENT_MARKETS_KEY);
        if (!TextUtils.isEmpty(stockEventMarkets)) {
            this.stockEventMarkets = JsonUtils.fromJson(stockEventMarkets, new TypeReference<ArrayList<Map<String, String>>>() {
            }.getType());
        }


        String stockEventDesc = CacheStore.getString(STOCK_EVENT_DESC_KEY);
        if (!TextUtils.isEmpty(stockEventDesc)) {
            this.stockEventDesc = JsonUtils.fromJson(stockEventDesc, new TypeReference<HashMap<String, String>>() {
            }.getType());
        }
        // Extends the built-in device black list with the entry from the restored appConfig.
        if (appConfig != null && appConfig.containsKey(DEVICE_BLACK_LIST_KEY)) {
            addDeviceBlackList(appConfig.get(DEVICE_BLACK_LIST_KEY));
        }

        // Load save state config
        applySaveStateConfig(CacheStore.getString(ACTIVITY_SAVE_STATE_KEY));
        // Trace ids go through parseCustomTraceIds, so an empty cache leaves the list as it is.
        String customIds = CacheStore.getString(CUSTOM_TRACE_IDS_KEY);
        parseCustomTraceIds(customIds);

        if (appConfig != null && appConfig.containsKey(WEALTH_MENU_URLS_KEY)) {
            // The wealth menu URLs have no cache key of their own and are restored from appConfig.
            wealthMenuUrls = JsonUtils.toJSONObject(appConfig.get(WEALTH_MENU_URLS_KEY));
        }
    }

    /**
     * Replaces customTraceIds with the parsed JSON array. An empty input leaves the list
     * untouched. A non-empty input that parses to null clears the list and adds nothing.
     */
    private void parseCustomTraceIds(String json) {
        if (!TextUtils.isEmpty(json)) {
            customTraceIds.clear();
            List<String> list = JsonUtils.fromJson(json, new TypeReference<ArrayList<String>>() {
            }.getType());
            if (list != null) {
                customTraceIds.addAll(list);
            }
        }
    }

    /**
     * Starts a feature flag request with no completion callback.
     */
    private void loadFeatureFlags() {
        requestFeatureFlags(null);
    }


    //feature flags
    private void loadLocalFeatureFlags() {
        // The block-request switch is turned on only when rust_block_request_switch is present and
        // true. A missing map or key turns it off.
        if (featureFlags != null && featureFlags.containsKey("rust_block_request_switch")) {
            BlockRequestSwitch.setBlockRequest(Boolean.TRUE.equals(featureFlags.get("rust_block_request_switch")));
        } else {
            BlockRequestSwitch.setBlockRequest(false);
        }
    }

    private void loadVaSwitch() {
        // Runs only for a logged-in account and blocks the pool thread with execute2. A null or
        // empty body keeps the previous showVa.
        if (accountService.isLoggedIn()) {
            Map<String, Boolean> result = AppApi.api.getVaConfig().execute2().getBody();
            if (result != null && !result.isEmpty()) {
                this.showVa = Boolean.TRUE.equals(result.get("show_va"));
            }
        }
    }

    private void loadVaSwitchAsync() {
        ThreadUtils.IO_POOL.submit(this::loadVaSwitch);
    }

    public boolean isShowVa() {
        return showVa;
    }


    /**
     * Entry point that starts every remote load: app config and feature flags on the IO pool, a
     * forced banner refresh, account dependents on the work pool, and the VA switch two seconds
     * later. Each call only schedules or enqueues work, so the order in which the loads finish is
     * not fixed.
     */
    public void loadAllConfigs() {
        loadAppConfigAsync();
        loadFeatureFlagsAsync();
        requestBanners(true);
        loadAccountDependentsAsync();
        scheduleVaSwitch();
    }

    private void requestAppConfig() {//获取配置
        // Skips the request when the last successful one is less than CACHE_EXPIRE_MS old. For
        // example, a call 10 minutes after the last one gives 600000 ms, which is below 1800000,
        // so it returns. If the clock has moved backwards, the interval is clamped to 0, fails the
        // > 0 test, and the request runs.
        Long lastCacheTime = lastRequestTimes.get(LIMIT_APP_CONFIG_KEY);
        if (lastCacheTime != null) {
            long intervalFromLastRequest = System.currentTimeMillis() - lastCacheTime;
            intervalFromLastRequest = Math.max(intervalFromLastRequest, 0);
            if (intervalFromLastRequest > 0 && intervalFromLastRequest < CACHE_EXPIRE_MS) {
                return;
            }
        }

        // Names of the config entries requested. The code below reads them from the JSON object
        // that the response carries under "config". A key handled below but missing from this list
        // would never arrive.
        String[] keys = new String[]{
                "net_black_error",
                "biometric_face_model_list",
                "activity_disable_save_state",
                "translate_locales",
                "social_report",
                "social_feed_reports",
                "social_reward_amounts",
                "exchange_filter_config",
                "fund_filter_config",
                "mini_program_config",
                "7_24_markets",
                ACCOUNT_CONFIG_KEY,
                STOCK_EVENT_MARKETS_KEY,
                STOCK_EVENT_DESC_KEY,
                "web_pkg",
                "social_config",
                "nickname_tip",
                "auto_download_apk_in_wifi",
                "live_detail_notice",
                "live_report",
                "portai_beta",
                "portai_wiki",
                "portai_article",
                "portai_analyze",
                DEVICE_BLACK_LIST_KEY,
                "custom_trace_ids",
                "engine_log",
                "local_string",
                IMAGE_CONFIG_KEY,
                OPTION_CHAIN_TUTORIAL_KEY,
                "domain_map_config",
                "webview_protection",
                "portai_im",
                "portai_summary",
                NETWORK_TEST_KEY,
                BACKGROUND_DELAY_KEY,
                WEALTH_MENU_URLS_KEY,
                WEALTH_MERGE_DEMO_KEY,
                "fastjson2_config"
        };

        // execute2 is a blocking call, which is why this method runs on IO_POOL.
        Map<String, String> config = AppApi.api
                .getAppConfig("android", keys)
                .execute2().getBody();
        // applyAppConfig unwraps the "config" entry into appConfig. The rest of the method reads
        // appConfig, which keeps its earlier contents if the response's entry was empty or
        // unparseable.
        applyAppConfig(config);

        // The throttle timestamp is recorded only after this check, so an empty response lets the
        // next call retry at once.
        if (CollectionUtils2.isEmpty(config) || CollectionUtils2.isEmpty(appConfig)) {
            return;
        }
        lastRequestTimes.put(LIMIT_APP_CONFIG_KEY, System.currentTimeMillis());

        // configFirst keeps a reference to the current map, so every handler below reads the same
        // snapshot even if appConfig is replaced meanwhile.
        Map<String, String> configFirst = appConfig;
        // The raw "config" JSON string is kept aside and handed to CacheUtils near the end.
        String rawConfig = config.get("config");
        CacheStore.putString(ALL_APP_CONFIG_KEY, JsonUtils.toJson(configFirst));


        // Sections that parse a value and cache its raw string do so only when the value is
        // non-empty. An empty value leaves both the field and the cached copy from the previous
        // run.
        String netBlackError = configFirst.get("net_black_error");


        if (!TextUtils.isEmpty(netBlackError)) {
            netBlackErrors = JsonUtils.fromJson(netBlackError, new TypeReference<ArrayList<String>>() {
            }.getType());
            CacheStore.putString(NET_BLACK_ERROR_KEY, netBlackError);
        }

        // Presence, not content, decides here: a present but empty value is still passed to
        // BiometricUtils.
        if (configFirst.containsKey("biometric_face_model_list")) {
            String faceModel = configFirst.get("biometric_face_model_list");
            BiometricUtils.setFaceModelList(faceModel);
        }

        // Save state configuration
        if (configFirst.containsKey("activity_disable_save_state")) {
            // Cached before it is applied, so loadCachedConfig replays the same JSON on the next
            // start.
            String clickInterval = configFirst.get("activity_disable_save_state");
            CacheStore.putString(ACTIVITY_SAVE_STATE_KEY, clickInterval);
            applySaveStateConfig(clickInterval);
        }

        String languages = configFirst.get("translate_locales");
        // Locales go straight to LanguageManager and are not cached here.
        if (!TextUtils.isEmpty(languages)) {
            ArrayList<Language> languageArrayList = JsonUtils.fromJson(languages, new TypeReference<ArrayList<Language>>() {
            }.getType());
            LanguageManager.INSTANCE.setConfigs(languageArrayList);
        }

        String transactions = configFirst.get("social_report");
        if (!TextUtils.isEmpty(transactions)) {
            //noinspection unchecked
            transactionReports = JsonUtils.fromJson(transactions, new TypeReference<ArrayList<SimpleLabel>>() {
            }.getType());
            CacheStore.putString(TRANSACTION_REPORTS_KEY, transactions);
        }

        String reports = configFirst.get("social_feed_reports");
        if (!TextUtils.isEmpty(reports)) {
            //noinspection unchecked
            feedReports = JsonUtils.fromJson(reports, new TypeReference<ArrayList<SimpleLabel>>() {
            }.getType());
            CacheStore.putString(FEED_REPORTS_KEY, reports);
        }

        String socialReward = configFirst.get("social_reward_amounts");
        if (!TextUtils.isEmpty(socialReward)) {
            //noinspection unchecked
            socialRewardAmounts = JsonUtils.fromJson(socialReward, new TypeReference<ArrayList<Number>>() {
            }.getType());
            CacheStore.putString(SOCIAL_REWARD_KEY, socialReward);
        }

        String exchangeStr = configFirst.get("exchange_filter_config");
        if (!TextUtils.isEmpty(exchangeStr)) {
            exchangeFilters = JsonUtils.fromJson(exchangeStr, new TypeReference<ArrayList<CommonFilterGroup>>() {
            }.getType());
            CacheStore.putString(EXCHANGE_FILTER_KEY, exchangeStr);
        }

        String fundStr = configFirst.get("fund_filter_config");
        if (!TextUtils.isEmpty(fundStr)) {
            fundFilters = JsonUtils.fromJson(fundStr, new TypeReference<ArrayList<CommonFilterGroup>>() {
            }.getType());
            CacheStore.putString(FUND_FILTER_KEY, fundStr);
        }

        // Mini program share settings are parsed into a string map and are not cached.
        String miniProgramStr = configFirst.get("mini_program_config");
        if (!TextUtils.isEmpty(miniProgramStr)) {
            Map<String, String> miniShareConfigJson = JsonUtils.fromJson(miniProgramStr, new TypeReference<Map<String, String>>() {
            }.getType());
            MiniProgramShareConfigs.INSTANCE.setMiniShareConfigJson(miniShareConfigJson);
        }

        // Assigned without a check, so a missing 7_24_markets entry sets the in-memory value to
        // null while the cached copy stays.
        overnightMarkets = configFirst.get("7_24_markets");
        if (!TextUtils.isEmpty(overnightMarkets)) {
            CacheStore.putString("7_24_markets", overnightMarkets);
        }

        // Also assigned without a check, whereas accountConfig and its cache entry change only
        // when the value is non-empty.
        accountConfigJson = configFirst.get(ACCOUNT_CONFIG_KEY);

        if (!TextUtils.isEmpty(accountConfigJson)) {
            CacheStore.putString(ACCOUNT_CONFIG_KEY, accountConfigJson);
            accountConfig = JsonUtils.fromJson(accountConfigJson, new TypeReference<AccountConfig>() {
            }.getType());
        }

        String stockEventMarkets = configFirst.get(STOCK_EVENT_MARKETS_KEY);
        if (!TextUtils.isEmpty(stockEventMarkets)) {
            CacheStore.putString(STOCK_EVENT_MARKETS_KEY, stockEventMarkets);
            this.stockEventMarkets = JsonUtils.fromJson(stockEventMarkets, new TypeReference<ArrayList<Map<String, String>>>() {
            }.getType());
        }

        String stockEventDesc = configFirst.get(STOCK_EVENT_DESC_KEY);
        if (!TextUtils.isEmpty(stockEventDesc)) {
            CacheStore.putString(STOCK_EVENT_DESC_KEY, stockEventDesc);
            this.stockEventDesc = JsonUtils.fromJson(stockEventDesc, new TypeReference<HashMap<String, String>>() {
            }.getType());
        }

        if (configFirst.containsKey("web_pkg")) {
            String web_pkg = configFirst.get("web_pkg");

            // Web package flow: parse the config, decide whether it is enabled, apply the version
            // rules, rebuild the root list and push the response headers.
            WebPkgConfig webPkgConfig = JsonUtils.parseObject(web_pkg, WebPkgConfig.class);
            if (webPkgConfig != null) {
                // Enabled only when enable_v2 is exactly "YES". Even then, a signed-in member
                // whose id is in disable_member_list is switched off.
                boolean enabled = TextUtils.equals(webPkgConfig.enable_v2, "YES");

                if (enabled && !CollectionUtils2.isEmpty(webPkgConfig.disable_member_list)) {
                    String memberId = ((AccountService) RouteTable.instance.getAccountService().build().navigation()).getMemberId();
                    if (webPkgConfig.disable_member_list.contains(memberId)) {
                        enabled = false;
                    }
                }

                // version_configs is serialized back to JSON because applyWebPkgConfig takes it as
                // a string.
                applyWebPkgConfig(enabled, webPkgConfig.enable_mini_version, JsonUtils.toJson(webPkgConfig.version_configs));

                // The root list is emptied whenever web_pkg parses. A config without root_list
                // therefore leaves the list empty in memory, while the preference string keeps its
                // last value.
                rootList.clear();
                if (!CollectionUtils2.isEmpty(webPkgConfig.root_list)) {
                    // The roots are joined with commas and the trailing comma is removed, so
                    // ["a","b"] becomes "a,b", the form that loadCachedConfig splits.
                    StringBuilder builder = new StringBuilder();
                    for (String s : webPkgConfig.root_list) {
                        builder.append(s);
                        builder.append(",");
                    }
                    if (builder.length() >= 1) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    PreferenceKeys.setWebPkgRootList(builder.toString());
                    rootList.addAll(webPkgConfig.root_list);
                }
                // Headers are passed on even when null, and applyResponseHeaders ignores null.
                // Only non-null headers are cached.
                applyResponseHeaders(webPkgConfig.response_headers);
                if (webPkgConfig.response_headers != null) {
                    CacheStore.putString(WEB_PKG_HEADERS_KEY, JsonUtils.toJson(webPkgConfig.response_headers));
                }
            }
        }

        // Applied on every pass, even when webview_protection is missing from the config.
        WebUrlUtils.setProtectionConfig(JsonUtils.toJSONObject(configFirst.get("webview_protection")));

        // Recomputed after the web_pkg handling, because setWebPkgEnabled may just have changed
        // the preference that isOfflinePkgEnabled reads.
        OfflinePkgManager.getInstance().setEnabled(isOfflinePkgEnabled());

        if (configFirst.containsKey("social_config")) {
            // Each present key overwrites its public field; absent keys keep the earlier value.
            socialConfig = JsonUtils.parseObject(configFirst.get("social_config"), SocialConfig.class);
        }

        if (configFirst.containsKey("nickname_tip")) {
            nicknameTip = configFirst.get("nickname_tip");
        }

        if (configFirst.containsKey("auto_download_apk_in_wifi")) {
            autoDownloadApk = configFirst.get("auto_download_apk_in_wifi");
        }

        if (configFirst.containsKey("live_detail_notice")) {
            CacheStore.putString(LIVE_DETAIL_NOTICE_KEY, configFirst.get("live_detail_notice"));
        }

        if (configFirst.containsKey("live_report")) {
            CacheStore.putString(LIVE_REPORT_KEY, configFirst.get("live_report"));
        }

        if (configFirst.containsKey("portai_beta")) {
            // Only the exact string "1" turns beta on; any other present value, such as "true" or
            // "0", gives false.
            portaiBeta = TextUtils.equals("1", configFirst.get("portai_beta"));
        }


        if (configFirst.containsKey("portai_wiki")) {
            // Each portai entry is a JSON object whose "url" field becomes the matching public
            // URL. A value that yields a null map keeps the old URL.
            HashMap<String, String> portaiWikiJson = JsonUtils.toStringMap(configFirst.get("portai_wiki"));
            if (portaiWikiJson != null) {
                portaiWikiUrl = portaiWikiJson.get("url");
            }
        }

        if (configFirst.containsKey("portai_article")) {
            HashMap<String, String> portaiArticle = JsonUtils.toStringMap(configFirst.get("portai_article"));
            if (portaiArticle != null) {
                portaiArticleUrl = portaiArticle.get("url");
            }
        }

        if (configFirst.containsKey("portai_analyze")) {
            HashMap<String, String> portaiAnalyze = JsonUtils.toStringMap(configFirst.get("portai_analyze"));
            if (portaiAnalyze != null) {
                portaiAnalyzeUrl = portaiAnalyze.get("url");
            }
        }

        if (configFirst.containsKey("portai_im")) {
            HashMap<String, String> portaiIm = JsonUtils.toStringMap(configFirst.get("portai_im"));
            if (portaiIm != null) {
                portaiImUrl = portaiIm.get("url");
            }
        }

        if (configFirst.containsKey("portai_summary")) {
            HashMap<String, String> portaiSummary = JsonUtils.toStringMap(configFirst.get("portai_summary"));
            if (portaiSummary != null) {
                portaiSummaryUrl = portaiSummary.get("url");
            }
        }

        if (configFirst.containsKey(DEVICE_BLACK_LIST_KEY)) {
            addDeviceBlackList(configFirst.get(DEVICE_BLACK_LIST_KEY));
        }

        if (configFirst.containsKey(NETWORK_TEST_KEY)) {
            NetworkTestHelper.INSTANCE.setOverrideConfigJson(configFirst.get(NETWORK_TEST_KEY));
        }

        if (configFirst.containsKey(BACKGROUND_DELAY_KEY)) {
            // Parsed with NumberUtils.parseLong and read later through getFinishAppDelay.
            finishAppDelay = NumberUtils.parseLong(configFirst.get(BACKGROUND_DELAY_KEY));
            LogUtils.i("AppLifecycleWatcher", "init finishAppDelay = " + finishAppDelay);
        }

        // Parsed into customTraceIds and cached only if non-empty, which matches the restore at
        // startup.
        if (configFirst.containsKey("custom_trace_ids")) {
            String customIds = configFirst.get("custom_trace_ids");
            parseCustomTraceIds(customIds);
            if (!TextUtils.isEmpty(customIds)) {
                CacheStore.putString(CUSTOM_TRACE_IDS_KEY, customIds);
            }
        }

        // rawConfig is null when the response has no "config" entry, and in that case CacheUtils
        // keeps whatever it held.
        if (rawConfig != null) {
            CacheUtils.put("config", rawConfig);
        }

        if (configFirst.containsKey("engine_log")) {
            String engineLog = configFirst.get("engine_log");
            PreferenceKeys.setRustEngineLog(engineLog);
        }

        if (configFirst.containsKey(IMAGE_CONFIG_KEY)) {
            String img = configFirst.get(IMAGE_CONFIG_KEY);
            JSONObject object = JsonUtils.toJSONObject(img);
            // optDouble returns NaN when jpg_compression_quality is absent, and that value is
            // passed on as it is.
            PreferenceKeys.setImageJpgQuality(object.optDouble("jpg_compression_quality"));
        }

        if (configFirst.containsKey(WEALTH_MENU_URLS_KEY)) {
            wealthMenuUrls = JsonUtils.toJSONObject(configFirst.get(WEALTH_MENU_URLS_KEY));
        }

        // The domain map is applied on every pass, whether or not its key is present.
        ChangeDomainHelper.INSTANCE.applyDomainMap(JsonUtils.jsonToMap(configFirst.get("domain_map_config")));

        if (configFirst.containsKey("fastjson2_config")) {
            FastJsonConfig.INSTANCE.updateEnabled(configFirst.get("fastjson2_config"));
        }

        // Listeners are posted through ThreadUtils.post instead of being called from this IO
        // thread.
        ThreadUtils.post(this::notifyConfigListeners);
    }

    private void notifyConfigListeners() {
        // Nothing fires until appConfig holds entries, so listeners are never told about an empty
        // config.
        if (!CollectionUtils2.isEmpty(appConfig)) {
            for (ConfigChangeListener listener : configListeners) {
                if (listener != null) {
                    listener.onConfigChanged();
                }
            }
        }
    }

    private void applyAppConfig(Map<String, String> config) {
        if (CollectionUtils2.isEmpty(config)) {
            return;
        }
        // The response wraps the real config as a JSON string under "config", and only that inner
        // map is kept.
        String configJson = config.get("config");
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        Map<String, String> json = JsonUtils.fromJson(configJson, new TypeReference<Map<String, String>>() {
        }.getType());
        if (CollectionUtils2.isEmpty(json)) {
            return;
        }
        // Reached only with a non-empty map, so an existing appConfig survives empty or broken
        // input.
        appConfig = json;
    }

    private void applySaveStateConfig(String configJson) {
        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        // Expects an object of booleans. For example, {"disableActivitySaveState":false} turns
        // that switch off and leaves the other two at their current values.
        Map<String, Boolean> configMap = JsonUtils.fromJson(configJson, new TypeReference<Map<String, Boolean>>() {
        }.getType());

        if (CollectionUtils2.isEmpty(configMap)) {
            return;
        }

        // If key is missing or value is null, keep the default value
        if (configMap.containsKey("disableViewPagerSaveState")) {
            Boolean value = configMap.get("disableViewPagerSaveState");
            if (value != null) {
                disableViewPagerSaveState = value;
            }
        }

        if (configMap.containsKey("disableActivitySaveState")) {
            Boolean value = configMap.get("disableActivitySaveState");
            if (value != null) {
                disableActivitySaveState = value;
            }
        }

        if (configMap.containsKey("isLargeMaxBundleSize")) {
            Boolean value = configMap.get("isLargeMaxBundleSize");
            if (value != null) {
                isLargeMaxBundleSize = value;
            }
        }
    }

    private void addDeviceBlackList(String addedList) {
        if (TextUtils.isEmpty(addedList)) {
            return;
        }
        // Entries are lower-cased and appended with a trailing comma, so the list stays a
        // comma-terminated string like the built-in one.
        addedList = addedList.toLowerCase();
        String[] list = addedList.split(",");
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // String.contains is a substring test, so an entry that already appears inside a
            // longer stored entry is also skipped. For example, "x1" is not added when "brand x1
            // pro," is already stored.
            if (!deviceBlackList.contains(item)) {
                builder.append(item);
                builder.append(",");
            }
        }
        deviceBlackList += builder.toString();
    }


    /**
     * Filters the stored list in place and returns that same list. Entries whose market is not in
     * QuoteCenterUtils.getAvailableMarkets are removed for good, with markets accepted by
     * isCnMarket merged to "CN" first. Null entries and entries with an empty market stay.
     */
    public ArrayList<StockIndex> getStockIndexList() {
        if (stockIndices == null) {
            stockIndices = new ArrayList<>();
        }
        Set<String> set = QuoteCenterUtils.getAvailableMarkets();
        for (Iterator<StockIndex> iterator = stockIndices.iterator(); iterator.hasNext(); ) {
            StockIndex item = iterator.next();
            if (item != null) {
                String market = QuoteCenterUtils.getMarket(item.getCounter_id());
                if (QuoteCenterUtils.isCnMarket(market)) {
                    market = "CN";
                }
                if (!TextUtils.isEmpty(market) && !set.contains(market)) {
                    iterator.remove();
                }
            }
        }
        return stockIndices;
    }

    public long getNewGuideCondition() {
        // Defaults to 5 until an account config is loaded.
        long condition;
        if (accountConfig == null) {
            condition = 5;
        } else {
            condition = accountConfig.getNew_guide_show_recommend_stock_condition();
        }
        return condition;
    }

    public void addStockIndexListener(StockIndexListener listener) {
        if (listener == null) {
            return;
        }
        stockIndexListeners.add(listener);
    }

    /**
     * Registers the listener, then calls it back at once when indices are already held, so a late
     * subscriber does not wait for the next request.
     */
    public void addStockIndexListenerIfReady(StockIndexListener listener) {
        addStockIndexListener(listener);
        if (CollectionUtils2.isEmpty(stockIndices)) {
            return;
        }
        listener.onStockIndicesChanged();
    }

    public void removeStockIndexListener(StockIndexListener listener) {
        if (listener == null) {
            return;
        }
        stockIndexListeners.remove(listener);
    }

    public void addReloadListener(ReloadListener listener) {
        if (listener == null) {
            return;
        }
        reloadListeners.add(listener);
    }

    public void removeReloadListener(ReloadListener listener) {
        if (listener == null) {
            return;
        }
        reloadListeners.remove(listener);
    }

    public void addConfigListener(ConfigChangeListener listener) {
        if (listener == null) {
            return;
        }
        configListeners.add(listener);
    }

    public void removeConfigListener(ConfigChangeListener listener) {
        // Unlike the other removers, this one has no null guard. Removing null from a HashSet
        // simply returns false.
        configListeners.remove(listener);
    }

    /**
     * Public, so other code can push a refresh after changing the indices.
     */
    public void notifyStockIndexListeners() {
        for (StockIndexListener listener : stockIndexListeners) {
            if (listener != null) {
                listener.onStockIndicesChanged();
            }
        }
    }

    private void notifyReloadListeners() {
        for (ReloadListener listener : reloadListeners) {
            if (listener != null) {
                listener.onReload();
            }
        }
    }

    public void setAppStateFlag(boolean appStateFlag) {
        this.appStateFlag = appStateFlag;
    }

    public boolean isAppStateFlagSet() {
        //noinspection ConstantConditions
        return appStateFlag;
    }

    /**
     * 0 means the time was never set, and it is read as the current time.
     */
    public long getLastActiveTime() {
        return lastActiveTime == 0 ? System.currentTimeMillis() : lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public long getFinishAppDelay() {
        return finishAppDelay;
    }

    public ArrayList<CommonFilterGroup> getExchangeFilters() {
        // The list getters return a fresh empty list when nothing is loaded. Otherwise they return
        // the stored list itself, so changes made by callers affect this manager.
        return exchangeFilters == null ? new ArrayList<>() : exchangeFilters;
    }

    public ArrayList<CommonFilterGroup> getFundFilters() {
        return fundFilters == null ? new ArrayList<>() : fundFilters;
    }

    public Map<String, String> getStockEventDesc() {
        return stockEventDesc == null ? new HashMap<>() : stockEventDesc;
    }

    public ArrayList<Map<String, String>> getStockEventMarkets() {
        return stockEventMarkets == null ? new ArrayList<>(0) : stockEventMarkets;
    }

    /**
     * The static builders create new filter lists on each call from string resources. Each
     * OrderFilterItem3 gets a code, a label, and a third string that counts up from "0" in list
     * order.
     */
    public static ArrayList<OrderFilterItem3> getStatusFilters(Context context) {
        OrderFilterItem3 statusFilterItem1 = new OrderFilterItem3("0", context.getString(R.string.common_status_all), "0");
        OrderFilterItem3 statusFilterItem2 = new OrderFilterItem3("1", context.getString(R.string.common_order_status_filled_status), "1");
        OrderFilterItem3 statusFilterItem3 = new OrderFilterItem3("2", context.getString(R.string.common_order_status_canceled_status), "2");
        OrderFilterItem3 statusFilterItem4 = new OrderFilterItem3("3", context.getString(R.string.common_order_status_rejected_status), "3");
        OrderFilterItem3 statusFilterItem5 = new OrderFilterItem3("4", context.getString(R.string.common_order_status_expired_status), "4");
        ArrayList<OrderFilterItem3> dataList = new ArrayList<>();
        dataList.add(statusFilterItem1);
        dataList.add(statusFilterItem2);
        dataList.add(statusFilterItem3);
        dataList.add(statusFilterItem4);
        dataList.add(statusFilterItem5);
        return dataList;
    }

    /**
     * Differs from getStatusFilters: the "all" entry carries code "1" here, and codes 7 to 11
     * follow it.
     */
    public static ArrayList<OrderFilterItem3> getStatusFiltersSubmitting(Context context) {
        OrderFilterItem3 statusFilterItem1 = new OrderFilterItem3("1", context.getString(R.string.common_status_all), "0");
        OrderFilterItem3 statusFilterItem2 = new OrderFilterItem3("7", context.getString(R.string.common_order_status_submitting), "1");
        OrderFilterItem3 statusFilterItem3 = new OrderFilterItem3("8", context.getString(R.string.common_order_status_OQ), "2");
        OrderFilterItem3 statusFilterItem4 = new OrderFilterItem3("9", context.getString(R.string.common_order_status_wait_to_replace), "3");
        OrderFilterItem3 statusFilterItem5 = new OrderFilterItem3("10", context.getString(R.string.common_order_status_wait_to_cancel), "4");
        OrderFilterItem3 statusFilterItem6 = new OrderFilterItem3("11", context.getString(R.string.common_order_status_PD), "5");
        ArrayList<OrderFilterItem3> dataList = new ArrayList<>();
        dataList.add(statusFilterItem1);
        dataList.add(statusFilterItem2);
        dataList.add(statusFilterItem3);
        dataList.add(statusFilterItem4);
        dataList.add(statusFilterItem5);
        dataList.add(statusFilterItem6);
        return dataList;
    }


    /**
     * Inserts the underway entry at code "1", which shifts each later code up by one compared with
     * getStatusFilters.
     */
    public static ArrayList<OrderFilterItem3> getStatusFiltersUnderway(Context context) {
        OrderFilterItem3 statusFilterItem1 = new OrderFilterItem3("0", context.getString(R.string.common_status_all), "0");
        OrderFilterItem3 statusFilterItem0 = new OrderFilterItem3("1", context.getString(R.string.common_filter_status_underway), "1");
        OrderFilterItem3 statusFilterItem2 = new OrderFilterItem3("2", context.getString(R.string.common_order_status_filled_status), "2");
        OrderFilterItem3 statusFilterItem3 = new OrderFilterItem3("3", context.getString(R.string.common_order_status_canceled_status), "3");
        OrderFilterItem3 statusFilterItem4 = new OrderFilterItem3("4", context.getString(R.string.common_order_status_rejected_status), "4");
        OrderFilterItem3 statusFilterItem5 = new OrderFilterItem3("5", context.getString(R.string.common_order_status_expired_status), "5");
        ArrayList<OrderFilterItem3> dataList = new ArrayList<>();
        dataList.add(statusFilterItem1);
        dataList.add(statusFilterItem0);
        dataList.add(statusFilterItem2);
        dataList.add(statusFilterItem3);
        dataList.add(statusFilterItem4);
        dataList.add(statusFilterItem5);
        return dataList;
    }

    /**
     * Here the "all" entry carries code "2", followed by codes "12" and "11".
     */
    public static ArrayList<OrderFilterItem3> getStatusFiltersPd(Context context) {
        OrderFilterItem3 statusFilterItem1 = new OrderFilterItem3("2", context.getString(R.string.common_status_all), "0");
        OrderFilterItem3 statusFilterItem2 = new OrderFilterItem3("12", context.getString(R.string.common_order_status_fully_filled_status), "1");
        OrderFilterItem3 statusFilterItem3 = new OrderFilterItem3("11", context.getString(R.string.common_order_status_PD), "2");
        ArrayList<OrderFilterItem3> dataList = new ArrayList<>();
        dataList.add(statusFilterItem1);
        dataList.add(statusFilterItem2);
        dataList.add(statusFilterItem3);

        return dataList;
    }

    /**
     * Direction codes: "0" for all, "1" for buy and "2" for sell, matching the labels.
     */
    public static ArrayList<OrderFilterItem3> getDirectionFilters(Context context) {
        OrderFilterItem3 directionFilterAll = new OrderFilterItem3("0", context.getString(R.string.common_ipo_record_filter_directions_all), "0");
        OrderFilterItem3 directionFilterBuy = new OrderFilterItem3("1", context.getString(R.string.common_buy), "1");
        OrderFilterItem3 directionFilterSell = new OrderFilterItem3("2", context.getString(R.string.common_sell), "2");
        ArrayList<OrderFilterItem3> dataList = new ArrayList<>();
        dataList.add(directionFilterAll);
        dataList.add(directionFilterBuy);
        dataList.add(directionFilterSell);
        return dataList;
    }

    public List<SimpleLabel> getTransactionReports() {
        return transactionReports == null ? new ArrayList<>() : transactionReports;
    }

    /**
     * Returns the live rootList, which requestAppConfig clears and refills.
     */
    public List<String> getWebPkgRootList() {
        return rootList;
    }

    public List<SimpleLabel> getFeedLabels() {
        return feedReports == null ? new ArrayList<>() : feedReports;
    }

    public ArrayList<Number> getSocialRewardAmounts() {
        return socialRewardAmounts == null ? new ArrayList<>() : socialRewardAmounts;
    }

    /**
     * Answers only for the key "7_24_markets"; any other key gives null.
     */
    public String getOvernightMarkets(String key) {
        return "7_24_markets".equals(key) ? overnightMarkets : null;
    }

    /**
     * Returns null until a config has been restored or fetched.
     */
    public String getAppConfigValue(String key) {
        if (null == appConfig) {
            return null;
        }
        return appConfig.get(key);
    }

    public ArrayList<String> getNetBlackErrors() {
        return netBlackErrors == null ? new ArrayList<String>() : netBlackErrors;
    }

    public Set<String> getMarkets() {
        return markets;
    }

    /**
     * True only for an HK market while the HK status from quote config reports level 0.
     */
    public boolean isHkDelayedMarket(String market) {
        return QuoteCenterUtils.isHkMarket(market) && isHkLevelZero();  // 港股则判断是否是0档位
    }

    /**
     * Market names are upper-cased before the lookup, so "hk" and "HK" match.
     */
    public boolean isMarketHalfDay(String market) {
        if (CollectionUtils2.isEmpty(marketStatuses) || TextUtils.isEmpty(market)) {
            return false;
        }
        market = market.toUpperCase();
        if (!marketStatuses.containsKey(market)) {
            return false;
        }
        MarketStatus status = marketStatuses.get(market);
        return status != null && status.isHalf_day();
    }

    /**
     * A quote is allowed only when three conditions hold: the code is not an HK delayed market
     * whose quoteLevel is refused, DelayPolicy does not hit for this code and filter, and
     * QuoteCenterUtils supports the code. For example, with HK at level 0 and a refused
     * quoteLevel, the first condition fails and the result is false. An empty code is refused
     * here, while the two variants below let it through.
     */
    public boolean isQuoteAllowed(String code, int quoteLevel, @Nullable QuoteFilterParam defaultFilterParam) {
        if (StringUtils.isEmpty(code)) {
            return false;
        }
        boolean m = isHkDelayedMarket(QuoteCenterUtils.getMarket(code));
        boolean hitDelayPolicy = DelayPolicy.getInstance().isDelayed(code, defaultFilterParam);
        boolean support = QuoteCenterUtils.isSupported(code);
        boolean quoteAllowed = QuoteCenterUtils.isQuoteLevelAllowed(quoteLevel);//可接收行情的档位
        //1.港股未获取港股权限，走延迟逻辑；2.命中港股/美股延迟逻辑
        return !(m && !quoteAllowed) && !hitDelayPolicy && support;
    }

    /**
     * The same rule, but DelayPolicy judges the code from the stock detail instead of a filter
     * parameter.
     */
    public boolean isQuoteAllowedWithDetail(String code, int quoteLevel, @Nullable StockDetail detail) {
        if (StringUtils.isEmpty(code)) {
            // 非标的不受约束，允许通过
            return true;
        }
        boolean m = isHkDelayedMarket(QuoteCenterUtils.getMarket(code));
        boolean hitDelayPolicy = DelayPolicy.getInstance().isDelayedByDetail(code, detail);
        boolean support = QuoteCenterUtils.isSupported(code);
        boolean quoteAllowed = QuoteCenterUtils.isQuoteLevelAllowed(quoteLevel);//可接收行情的档位
        //1.港股未获取港股权限，走延迟逻辑；2.命中港股/美股延迟逻辑
        return !(m && !quoteAllowed) && !hitDelayPolicy && support;
    }

    /**
     * The same rule, with the caller's flag taking the place of the delay policy result: a true
     * flag refuses the quote.
     */
    public boolean isQuoteAllowedWithFlag(String code, int quoteLevel, boolean flag) {
        if (StringUtils.isEmpty(code)) {
            // 非标的不受约束，允许通过
            return true;
        }
        boolean m = isHkDelayedMarket(QuoteCenterUtils.getMarket(code));
        boolean support = QuoteCenterUtils.isSupported(code);
        boolean quoteAllowed = QuoteCenterUtils.isQuoteLevelAllowed(quoteLevel);//可接收行情的档位
        //1.港股未获取港股权限，走延迟逻辑；2.命中 目标规则 逻辑
        return !(m && !quoteAllowed) && !flag && support;
    }

    @Deprecated
    public void requestReQuoteConfig() {
        // Requires a logged-in account; otherwise nothing is requested and no listener fires.
        if (accountService == null || !accountService.isLoggedIn()) {
            return;
        }
        // quoteRequesting stops a second request from starting while one is in flight. It is reset
        // when the request answers or fails.
        if (quoteRequesting) {
            return;
        }
        quoteRequesting = true;
        AppApi.api.getQuoteConfig()
                .enqueue(new RequestCallback2<ReQuoteConfig>() {
                    @Override
                    public void onReqSuccess(ReQuoteConfig reQuoteConfig) {
                        quoteRequesting = false;
                        if (reQuoteConfig == null) {
                            return;
                        }
                        // A non-empty market list replaces all earlier levels, markets, statuses
                        // and timestamps. marketLevels is not cleared; it is only updated for each
                        // market in the list.
                        List<MarketStatus> marketStatuses = reQuoteConfig.getMarkets();
                        if (!CollectionUtils2.isEmpty(marketStatuses)) {
                            if (availableLevels == null) {
                                availableLevels = new ConcurrentHashMap<>();
                            }
                            availableLevels.clear();
                            markets.clear();
                            AppConfigManager.this.marketStatuses.clear();
                            AppConfigManager.this.marketTimestamps.clear();
                            for (MarketStatus status : marketStatuses) {
                                List<String> l = status.getAvailable_levels();
                                if (!CollectionUtils2.isEmpty(l)) {
                                    // Only markets with at least one level get an availableLevels
                                    // entry, but every market still goes into markets and
                                    // marketStatuses.
                                    availableLevels.put(status.getName().toUpperCase(), l);
                                }
                                final String market = status.getName().toUpperCase();
                                markets.add(market);
                                AppConfigManager.this.marketStatuses.put(market, status);
                                // Converts seconds to milliseconds: a timestamp of 1000 is stored
                                // as 1000000.
                                AppConfigManager.this.marketTimestamps.put(market, status.getTimestamp() * 1000L);
                                updateMarketStatus(market, status.getMarket_status());

                            }

                        }
                        // Runs even when the response had no markets, so listener calls and the
                        // stock index request follow every successful reply.
                        notifyReloadListeners();
                        notifyConfigListeners();
                        requestStockIndices();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        quoteRequesting = false;
                    }
                });
    }

    /**
     * Returns the stored list itself when found, otherwise a new empty list. Markets that
     * isCnMarket accepts are merged to "CN" first, so they all share one entry.
     */
    public List<String> getMarketAvailableLevels(String market) {
        if (CollectionUtils2.isEmpty(availableLevels) || TextUtils.isEmpty(market)) {
            return new ArrayList<>();
        }
        market = market.toUpperCase();
        if (QuoteCenterUtils.isCnMarket(market)) {//对上海和深圳看做为同一个
            market = "CN";
        }
        if (!availableLevels.containsKey(market)) {
            return new ArrayList<>();
        }
        return availableLevels.get(market);
    }

    /**
     * 获取行情等级
     */
    public int getMarketLevel(String market) {
        // Returns -1 when no level has been recorded for the market.
        if (CollectionUtils2.isEmpty(marketLevels) || TextUtils.isEmpty(market)) {
            return -1;
        }
        market = market.toUpperCase();
        if (!marketLevels.containsKey(market)) {
            return -1;
        }
        Integer level = marketLevels.get(market);
        //noinspection ConstantConditions
        return level == null ? -1 : level;
    }


    public void updateMarketStatus(String market, int level) {
        if (TextUtils.isEmpty(market)) {
            return;
        }
        // Listeners hear only about a new market or a changed level; recording the same level
        // again is silent.
        boolean changed = !marketLevels.containsKey(market) || marketLevels.get(market) != level;
        String upperMarket = market.toUpperCase();
        marketLevels.put(upperMarket, level);
        if (changed) {
            for (StringCallback callback : marketStatusListeners) {
                callback.onResult(market);
            }
        }
    }

    public void addMarketStatusListener(StringCallback callback) {
        if (callback != null && !marketStatusListeners.contains(callback)) {
            marketStatusListeners.add(callback);
        }
    }

    public void removeMarketStatusListener(StringCallback callback) {
        if (callback != null && marketStatusListeners.contains(callback)) {
            marketStatusListeners.remove(callback);
        }
    }

    public void updateMarketTimestamp(String market, long timestamp) {
        // Does nothing until at least one market level has been recorded; otherwise it overwrites
        // the timestamp stored for the upper-cased market.
        if (CollectionUtils2.isEmpty(marketLevels) || TextUtils.isEmpty(market)) {
            return;
        }
        market = market.toUpperCase();
        marketTimestamps.put(market, timestamp);
    }


    /**
     * 获取行情状态的时间戳
     */
    public long getLastMarketTimestamp(String market) {
        // Returns -1 when the market is unknown; otherwise the epoch milliseconds stored by quote
        // config or updateMarketTimestamp.
        if (CollectionUtils2.isEmpty(marketTimestamps) || TextUtils.isEmpty(market)) {
            return -1;
        }
        market = market.toUpperCase();
        if (!marketTimestamps.containsKey(market)) {
            return -1;
        }
        Long timestamp = marketTimestamps.get(market);
        //noinspection ConstantConditions
        return timestamp == null ? -1 : timestamp;
    }

    /**
     * Fetches only when no indices are held, and that includes indices restored from the cache.
     */
    public void requestStockIndicesIfEmpty() {
        if (CollectionUtils2.isEmpty(stockIndices)) {
            requestStockIndices();
        }
    }

    private void requestStockIndices() {
        AppApi.api
                .getMarketIndexes("ALL")
                .enqueue(new RequestCallback2<FPageResult<StockIndex>>() {
                    @Override
                    public void onReqSuccess(FPageResult<StockIndex> result) {
                        // An empty page keeps the old indices and cache, and listeners are not
                        // told.
                        if (CollectionUtils2.isEmpty(result.getList())) {
                            return;
                        }
                        if (stockIndices == null) {
                            stockIndices = new ArrayList<>();
                        }
                        // Cleared and refilled in place, so the list already handed out by
                        // getStockIndexList shows the new data.
                        stockIndices.clear();
                        stockIndices.addAll(result.getList());
                        if (!CollectionUtils2.isEmpty(stockIndices)) {
                            CacheStore.putString(STOCK_INDICES_KEY, JsonUtils.toJson(stockIndices));
                        }
                        notifyStockIndexListeners();
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }
                });
    }

    public boolean isHalfDayByCode(String code) {

        return isMarketHalfDay(QuoteCenterUtils.getMarket(code));
    }

    /**
     * False when no quote config has arrived or when HK is missing from it.
     */
    public boolean isHkLevelZero() {
        if (CollectionUtils2.isEmpty(marketStatuses)) {
            return false;
        }
        if (!marketStatuses.containsKey("HK")) {
            return false;
        }
        MarketStatus status = marketStatuses.get("HK");
        return status != null && status.getLevel() == 0;
    }

    public long getBigBannerExpireSeconds() {
        if (accountConfig == null) {
            // 86400 seconds, one day, until an account config is loaded.
            return 86400;
        } else {
            return accountConfig.getBig_banner_expire_seconds();
        }
    }

    public String getBigFollowBannerUrl() {
        if (accountConfig == null || TextUtils.isEmpty(accountConfig.getBig_follow_banner_url())) {
            return String.format(CommonConst.WebUrl.BANNER_URL_FORMAT, "follow");
        }
        return accountConfig.getBig_follow_banner_url();
    }

    public long getNotifyDialogExpireSeconds(@Nullable String key) {
        if (accountConfig == null) {
            // 1296000 seconds, 15 days, when there is no account config; otherwise the value for
            // the given key.
            return 1296000;
        } else {
            return accountConfig.getNotify_dialog_expire_seconds_by_key(key);
        }
    }

    public int getBigBannerShowTimes() {
        // 3 by default, the same default as getInterestPointShowTimes.
        if (accountConfig == null) {
            return 3;
        } else {
            return accountConfig.getBig_banner_show_times();
        }
    }

    public int getInterestPointShowTimes() {
        if (accountConfig == null) {
            return 3;
        } else {
            return accountConfig.getInterest_point_show_times();
        }
    }

    public long getInterestPointExpireSeconds() {
        if (accountConfig == null) {
            return 86400;
        } else {
            return accountConfig.getInterest_point_expire_seconds();
        }
    }

    public String getWealthMenuUrl(String key) {
        // An unknown key passes "" to getFullUrl.
        return CommonConst.WebUrl.getFullUrl(wealthMenuUrls.optString(key, ""));
    }

    public boolean isMarketTimeTypeOne(String market) {
        // Case-sensitive: unlike the other lookups, the market is not upper-cased here.
        if (marketStatuses.containsKey(market)) {
            MarketStatus marketStatus = marketStatuses.get(market);
            if (marketStatus != null) {
                return marketStatus.getTime_type() == 1;
            }
        }
        return false;
    }

    public String getBigWealthBannerUrl() {
        // Starts from the banner URL format filled with "wealth", and is replaced only when the
        // configured route resolves to a non-empty URL.
        String url = String.format(CommonConst.WebUrl.BANNER_URL_FORMAT, "wealth");
        if (accountConfig != null) {
            String route = CommonConst.WebUrl.getFullUrl(accountConfig.getBig_wealth_banner_url_v2());
            if (!TextUtils.isEmpty(route)) {
                url = route;
            }
        }
        return url;
    }

    public String getNickname() {
        return nicknameTip;
    }

    public SocialConfig getSocialConfig() {
        return socialConfig;
    }

    public String getLiveDetailNotice() {
        // Read from CacheStore on each call, so a value saved in an earlier run is available
        // before config loads.
        return CacheStore.getString(LIVE_DETAIL_NOTICE_KEY);
    }

    public String getLiveReport() {
        return CacheStore.getString(LIVE_REPORT_KEY);
    }

    public boolean isOfflinePkgEnabled() {
        if (accountService == null) {
            return false;
        }
        // All three switches must be on: the preference written by setWebPkgEnabled, and the
        // account's support and user setting.
        return PreferenceKeys.isWebOfflinePkgEnable() && accountService.isWebPkgSupported() && accountService.isWebPkgUserEnabled();
    }

    public void restoreFeatureFlags() {
        // Restores at startup the flags saved by requestFeatureFlags. Unparsable JSON becomes an
        // empty map, which still replaces featureFlags.
        String flags = PreferenceKeys.getFeatureJsonCache();
        if (TextUtils.isEmpty(flags)) {
            return;
        }
        Map<String, Boolean> map = JsonUtils.fromJson(flags, new TypeReference<HashMap<String, Boolean>>() {
        }.getType());
        if (map == null) {
            map = new HashMap<>();
        }
        featureFlags = new ConcurrentHashMap<>(map);
        loadLocalFeatureFlags();
        // Copies the biometric login flag into preferences for code that reads it there.
        PreferenceKeys.setLoginFeature("biometric_login", isFeatureOn("biometric_login"));
    }

    public boolean getFeatureFlag(String key, boolean defaultValue) {
        if (CollectionUtils2.isEmpty(featureFlags) || TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        if (!featureFlags.containsKey(key)) {
            return defaultValue;
        }
        Boolean value = featureFlags.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public boolean isFeatureOn(String key) {
        // A forced override wins over the server value, and a missing flag counts as off.
        if (FeatureSwitchOverride.Companion.isForcedOn(key)) {
            return true;
        }
        return getFeatureFlag(key, false);
    }

    /**
     * With no account or a logged-out account, it returns without calling callback. Otherwise
     * callback.onFinish runs from onReqFinish.
     */
    public void requestFeatureFlags(ConfigCallback callback) {
        if (accountService == null) {
            return;
        }
        if (!accountService.isLoggedIn()) {
            return;
        }
        AppApi.api
                .fetchFeatureFlags(FeatureSwitches.KEYS.toArray(new String[0]))
                .enqueue(new RequestCallback2<FeatureFlags>() {
                    @Override
                    public void onReqSuccess(FeatureFlags result) {
                        if (result == null) {
                            return;
                        }
                        Map<String, Boolean> map = result.getFlags();
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        // A fresh concurrent copy is built and then assigned, so readers never see
                        // a map that is still being filled.
                        featureFlags = new ConcurrentHashMap<>(map);
                        // The host flags are always written: a missing key stores false rather
                        // than leaving an old true in place.
                        if (featureFlags.containsKey("api.host.cn")) {
                            PreferenceKeys.setPreferenceFlag("api.host.cn", featureFlags.get("api.host.cn"));
                        } else {
                            PreferenceKeys.setPreferenceFlag("api.host.cn", false);
                        }
                        if (featureFlags.containsKey("api.host.hk")) {
                            PreferenceKeys.setPreferenceFlag("api.host.hk", featureFlags.get("api.host.hk"));
                        } else {
                            PreferenceKeys.setPreferenceFlag("api.host.hk", false);
                        }

                        loadLocalFeatureFlags();
                        PreferenceKeys.setLoginFeature("biometric_login", isFeatureOn("biometric_login"));

                        PreferenceKeys.setEngineFeature("feature.engine.doh", isFeatureOn("feature.engine.doh"));
                        PreferenceKeys.setEngineFeature("feature.engine.http2", isFeatureOn("feature.engine.http2"));

                        PreferenceKeys.setFlagValue("logger.arouter", isFeatureOn("logger.arouter"));

                        // The raw flags are saved off the callback thread, and restoreFeatureFlags
                        // reads them on the next start.
                        ThreadUtils.WORK_POOL.submit(() -> {
                            PreferenceKeys.setFeatureJsonCache(JsonUtils.toJson(result.getFlags()));
                        });
                    }

                    @Override
                    public void onReqFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                    }
                });
    }

    public void requestBanners(boolean needRefresh) {
        // A forced refresh always sends a request. Otherwise a request goes out only when no
        // banners are held and apiThrottler accepts it. isValidClick is evaluated before
        // needRefresh, so forced calls reach it as well.
        if (needRefresh || CollectionUtils2.isEmpty(bannerLists)) {
            if (apiThrottler.isValidClick() || needRefresh) {
                AppApi.api
                        .getAppBanners()
                        .enqueue(new RequestCallback2<BannerResultBean>() {
                            @Override
                            public void onReqSuccess(BannerResultBean result) {
                                if (result != null) {
                                    // The banner map is replaced as a whole, and listeners are
                                    // told after each non-null result.
                                    bannerLists = result.getResult();
                                    for (BannerListener listener : bannerListeners) {
                                        if (listener != null) {
                                            listener.onBannersChanged();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onReqFailed(int code, String message) {
                            }
                        });
            }
        }
    }

    /**
     * Returns an empty list for an empty or unknown position, otherwise the list held by that
     * BannerList.
     */
    public List<Banner> getBanners(String position) {
        if (CollectionUtils2.isEmpty(bannerLists) || TextUtils.isEmpty(position)) {
            return new ArrayList<>();
        }
        if (!bannerLists.containsKey(position)) {
            return new ArrayList<>();
        }
        BannerList bannerList = bannerLists.get(position);
        if (bannerList == null) {
            return new ArrayList<>();
        } else {
            return bannerList.getBanners();
        }
    }

    /**
     * Has no null guard; the notify loop skips null entries.
     */
    public void addBannerListener(BannerListener listener) {
        bannerListeners.add(listener);
    }

    public void removeBannerListener(BannerListener listener) {
        bannerListeners.remove(listener);
    }

    public boolean hasBannerListener(BannerListener listener) {
        return bannerListeners.contains(listener);
    }

    public boolean isDeviceAllowed() {
        // Built once as "brand model" in lower case, for example "brand x1", and matched as a
        // substring of the black list string, so an entry "brand x1," in the list blocks the
        // device.
        if (deviceModelLower == null) {
            deviceModelLower = (Build.BRAND + " " + Build.MODEL).toLowerCase();
        }
        return !deviceBlackList.contains(deviceModelLower);
    }

    public boolean isViewPagerSaveStateDisabled() {
        return disableViewPagerSaveState;
    }

    public boolean isActivitySaveStateDisabled() {
        return disableActivitySaveState;
    }

    public boolean isLargeMaxBundleSize() {
        return isLargeMaxBundleSize;
    }

    /**
     * Declared here but initialized with the other fields before the constructor body runs, so
     * loadCachedConfig can use it.
     */
    private final List<String> rootList = new ArrayList<>();

    private void setWebPkgEnabled(boolean webPkgEnabled) {
        // Saves the switch to preferences. Turning it off also resets OfflinePkgManager; turning
        // it on does not reload anything here.
        PreferenceKeys.setWebOfflinePkgEnable(webPkgEnabled);
        //刷新离线包开关
        if (!webPkgEnabled) {
            OfflinePkgManager.getInstance().reset();
        }
    }

    private void applyResponseHeaders(WebPkgConfig.ResponseHeaders headers) {
        if (headers != null) {
            if (headers.common != null) {
                OfflinePkgManager.getInstance().setCommonHeaders(headers.common);
            }
            if (headers.origin != null) {
                OfflinePkgManager.getInstance().setOriginHeaders(headers.origin);
            }
        }
    }

    /**
     * Decision order: a disabled config turns packages off; a non-zero enableMiniVersion at or
     * above the app version code turns them off; next, the first version config whose version
     * equals the app version decides, on only if its enable is "YES"; otherwise packages are on.
     * For example, enableMiniVersion 100 with version code 100 gives off, and version code 101
     * with an entry {version:101, enable:"NO"} also gives off.
     */
    public void applyWebPkgConfig(boolean enabled, int enableMiniVersion, String versionConfigs) {
        if (!enabled) {
            setWebPkgEnabled(false);
            return;
        }

        int versionCode = AppUtils.getVersionCode();
        if (enableMiniVersion != 0 && versionCode <= enableMiniVersion) {
            setWebPkgEnabled(false);
            return;
        }

        if (!TextUtils.isEmpty(versionConfigs)) {
            List<WebPkgConfig.PkgVersionConfig> configs = JsonUtils.fromJson(versionConfigs, new TypeReference<ArrayList<WebPkgConfig.PkgVersionConfig>>() {
            }.getType());
            if (!CollectionUtils2.isEmpty(configs)) {
                for (WebPkgConfig.PkgVersionConfig config : configs) {
                    // A version of 0 never matches, so such entries are ignored.
                    if (config.version != 0 && config.version == versionCode) {
                        setWebPkgEnabled(TextUtils.equals("YES", config.enable));
                        return;
                    }
                }
            }
        }

        setWebPkgEnabled(true);
    }

    public NewsLanguageConfig getNewsLanguageConfig() {
        return newsLanguageConfig;
    }

    public void loadNewsLanguageConfig() {
        AppApi.api.getAllNewsLanguageConfig().enqueue(new RequestCallback2<NewsLanguageConfig>() {
            @Override
            public void onReqSuccess(NewsLanguageConfig result) {
                newsLanguageConfig = result;
                // The translation switch follows the response.
                MultilingualHelper.setTransferOpen(result.isTransferOpen());
            }

            @Override
            public void onReqFailed(int code, String message) {
            }
        });
    }

    public void setNewsLanguageConfigValue(NewsLanguageConfig newsLanguageConfig) {
        this.newsLanguageConfig = newsLanguageConfig;
    }

    /**
     * Fired after each successful quote config response.
     */
    public interface ReloadListener {
        void onReload();
    }

    /**
     * Fired after new stock indices arrive, or at once for a late subscriber when indices are
     * already held.
     */
    public interface StockIndexListener {
        void onStockIndicesChanged();
    }

    public interface BannerListener {
        void onBannersChanged();
    }

    public interface ConfigChangeListener {
        void onConfigChanged();
    }

    /**
     * Called from onReqFinish of requestFeatureFlags.
     */
    public interface ConfigCallback {
        void onFinish();
    }

    /**
     * A lower-case, comma-terminated list. addDeviceBlackList appends to it and isDeviceAllowed
     * does a substring match against it.
     */
    private String deviceBlackList = "samsung SM-A135F,samsung SM-A136B,".toLowerCase();
    /**
     * Cached by isDeviceAllowed on first use.
     */
    private String deviceModelLower = null;
    /**
     * A copy-on-write list, so readers iterating over it are not disturbed when
     * parseCustomTraceIds clears and refills it.
     */
    public final CopyOnWriteArrayList<String> customTraceIds = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<String> getCustomTraceIds() {
        return customTraceIds;
    }

    /**
     * True only when the first listed level is "Delay". A market with no levels gives 404, so it
     * returns false.
     */
    public boolean hasNoQuoteLevel(String market) {
        return -1 == getMarketQuoteLevel(market);
    }

    /**
     * Uses only the first level the server lists; for example, ["LV2","LV1"] gives 2. A missing or
     * empty first entry falls through to 404.
     */
    public int getMarketQuoteLevel(String market) {
        List<String> levels = getMarketAvailableLevels(market);
        if (!CollectionUtils2.isEmpty(levels) && !StringUtils.isEmpty(levels.get(0))) {
            return parseQuoteLevel(levels.get(0));
        } else {
            return parseQuoteLevel("");
        }
    }

    /**
     * Case-insensitive. NBBO, UTP and LV1 all give 1, and NLS and BMP both give 0. Any other text,
     * including an empty string, gives 404.
     */
    public int parseQuoteLevel(String quoteLevel) {
        if ("Delay".equalsIgnoreCase(quoteLevel)) {
            return -1;
        } else if ("NLS".equalsIgnoreCase(quoteLevel)) {
            return 0;
        } else if ("NBBO".equalsIgnoreCase(quoteLevel)) {
            return 1;
        } else if ("UTP".equalsIgnoreCase(quoteLevel)) {
            return 1;
        } else if ("BMP".equalsIgnoreCase(quoteLevel)) {
            return 0;
        } else if ("LV2".equalsIgnoreCase(quoteLevel)) {
            return 2;
        } else if ("LV1".equalsIgnoreCase(quoteLevel)) {
            return 1;
        }
        return 404;
    }

}
