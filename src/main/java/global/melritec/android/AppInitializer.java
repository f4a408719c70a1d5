/*
 * Runs the app's one-time startup of SDKs and modules, gated on privacy consent. init first checks
 * that the caller is on the launch path or that the user has agreed to the privacy terms. It then
 * runs analytics, network, captcha, ad-event, tracker, URL-handler, floating-window and market
 * setup in a fixed order and records success in a static flag. Several steps only queue work on
 * ThreadUtils pools, so the flag means the tasks were submitted, not that they finished. APM, the
 * Rust log bridge and push are started through separate public methods, and RustLogCallback reads
 * apmStarted through isApmStarted.
 */
package global.melritec.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.api.AppApi;
import callback.RequestCallback2;
import com.apm.insight.CrashType;
import com.apm.insight.MonitorCrash;
import com.apm.insight.log.VLog;
import com.bytedance.apm.insight.ApmInsight;
import com.bytedance.apm.insight.ApmInsightInitConfig;
import com.bytedance.apm.insight.IDynamicParams;
import com.facebook.FacebookSdk;
import com.melritec.account.geetest.GeetestHelper;
import com.melritec.account.geetest.GeetestManager;
import com.melritec.account.utils.AccountConfigUtils;
import com.melritec.common.env.EnvConfig;
import com.melritec.common.manager.ChangeDomainHelper;
import com.melritec.common.manager.CrashReporter;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.manager.quotenotify.QuoteNotifyManager;
import com.melritec.common.push.PushManager;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.router.service.LongPortService;
import com.melritec.common.router.Router;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.tracker.PropertiesTracker;
import com.melritec.common.tracker.TaskPageTracker;
import com.melritec.common.tracker.TrackProperties;
import com.melritec.common.tracker.TrackerSetup;
import com.melritec.common.utils.AssetUtils;
import com.melritec.common.utils.DebugUtil;
import com.melritec.common.utils.UrlUtils;
import com.melritec.common.utils.ClickIntervalChecker;
import com.melritec.common.utils.trackdata.PageTracker;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.common.utils.trackdata.TrackDataConfig;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.BlockRequestSwitch;
import com.melritec.core.rust.RustEngine;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.NetworkAddressUtils;
import com.melritec.market.config.IndicatorConfigManager;
import com.melritec.market.config.MarketConfigLoader;
import com.melritec.market.config.MarketConfigManager;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.qiyu.QiyuSdk;
import com.lzf.easyfloat.EasyFloat;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import db.PreferenceKeys;
import db.SessionStore;
import com.sensorsdata.analytics.android.autotrack.core.pageleave.ActivityPageLeaveCallbacks;
import com.sensorsdata.analytics.android.autotrack.core.pageleave.FragmentPageLeaveCallbacks;
import com.sensorsdata.analytics.android.autotrack.core.pageleave.PageLeaveListener;
import uniffi.engine_uniffi.Engine_uniffiKt;

import global.longbridge.android.R;

public class AppInitializer {
    /**
     * Set only after every step in init returns without an exception and reset when one throws, so
     * a later init runs the sequence again; initSensors and initGeetest still skip themselves
     * through their own flags.
     */
    private static boolean appInitialized;
    /**
     * Becomes true only at the end of initApm, after VLog is initialised and ApmInsight is
     * started.
     */
    private static boolean apmStarted;
    /**
     * Checked and set inside the task that registerRustLogCallback submits, so a call made after
     * that task has run registers nothing further.
     */
    private static boolean rustLogRegistered;
    /**
     * Shared by every routable link the QiyuSdk URL handler sees, so rapid taps on different links
     * count against the same interval.
     */
    private static ClickIntervalChecker routeHelper = new ClickIntervalChecker();

    static boolean isApmStarted() {
        return apmStarted;  // 供 RustLogCallback 跨类访问
    }

    private static boolean geetestInitialized = false;
    private static boolean sensorsInitialized = false;

    /**
     * With isLaunch true the privacy check is skipped; exceptions from any step are caught and
     * printed rather than passed to the caller.
     */
    public static void init(final Application context, boolean isLaunch) {
        // Outside launch nothing starts before consent, and no flag is set, so a later call made
        // after consent runs the full sequence.
        if (!isLaunch && !AccountConfigUtils.isPrivacyAgreed()) {
            AccountConfigUtils.isPrivacyAgreed();
            return;
        }
        try {
            if (appInitialized) {
                return;
            }
            // NetworkManager is initialised before initUrlHandler queues initChannel, which sends
            // a request through AppApi.
            initSensors(context, isLaunch);
            NetworkManager.getInstance().init();
            initGeetest(context, isLaunch);
            initFacebook();
            initTrackerModule(context);
            initTrackerEnv(context);
            initUrlHandler(context);
            initEasyFloat(context);
            initMarket(context);
            appInitialized = true;
        } catch (Exception e) {
            appInitialized = false;
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the long-port service reports a logged-in user, and only once per process
     * after it has succeeded.
     */
    public static void initApm(Context context) {
        boolean hasLogin = RouteTable.instance.getLongPortService().navigate().get().hasLogin();

        if (!hasLogin || apmStarted)
            return;

        // In debug builds the text of the apk_module.json asset is appended to the channel; for
        // example, channel "beta" and asset text "-x" give "beta-x", and an empty result leaves
        // the plain channel.
        String channel = DebugUtil.getChannel();
        if (DebugUtil.isDebug()) {
            String apkTagMsg = AssetUtils.readAsset("apk_module.json");
            if (!TextUtils.isEmpty(apkTagMsg)) {
                channel = DebugUtil.getChannel() + apkTagMsg;
            }
        }
        //监听自定义数据
        MonitorCrash monitorCrash = MonitorCrash.init(context, "YOUR_APM_APP_ID", 62282L, AppUtils.getVersionName())
                .setCustomDataCallback(type -> {
                    // Built each time the crash monitor asks for custom data, so the engine
                    // version, member id and block-request switch reflect the moment of the crash,
                    // not of init.
                    Map<String, String> customData = new HashMap<>();
                    customData.put("engine_version ", Engine_uniffiKt.engineVersion());
                    customData.put("member_id ", PreferenceKeys.getCurrentMemberId());
                    customData.put("rust_block_request_switch ", BlockRequestSwitch.isBlockRequest() + "");
                    return customData;
                });

        // The same CrashCallback singleton is registered for Java, launch and native crashes. The
        // monitor gets the channel, the device id and, when one is stored, the uid. It is then
        // handed to CrashReporter for later error reports.
        if (monitorCrash != null) {
            CrashCallback monitor = CrashCallback.INSTANCE;
            monitorCrash.registerCrashCallback(monitor, CrashType.JAVA);
            monitorCrash.registerCrashCallback(monitor, CrashType.LAUNCH);
            monitorCrash.registerCrashCallback(monitor, CrashType.NATIVE);
            monitorCrash.config().setChannel(channel);
            monitorCrash.config().setDeviceId(AppUtils.getDeviceId());
            String uid = SessionStore.getUid();
            if (!TextUtils.isEmpty(uid)) {
                monitorCrash.config().setUID(uid);
            }
            CrashReporter.setMonitor(monitorCrash);
        }
        // Performance monitoring is configured apart from crash monitoring: block, serious-block,
        // FPS, memory, battery and CPU monitors are on, WebView monitoring is off, and debug mode
        // follows the build type.
        ApmInsightInitConfig.Builder builder = ApmInsightInitConfig.builder();
        builder.aid("YOUR_APM_APP_ID");
        builder.blockDetect(true);
        builder.seriousBlockDetect(true);
        builder.fpsMonitor(true);
        builder.debugMode(DebugUtil.isDebug());
        builder.enableWebViewMonitor(false);
        builder.memoryMonitor(true);
        builder.batteryMonitor(true);
        // Identity values the APM SDK can query; returning null supplies no value for that field.
        builder.setDynamicParams(new IDynamicParams() {
            @Override
            public String getSsid() {
                return null;
            }

            @Override
            public String getDid() {
                String did = AppUtils.getDeviceId();
                // An empty device id is turned into null so that no empty id is reported.
                if (did != null && did.length() > 0) {
                    return did;
                } else {
                    return null;
                }
            }

            @Override
            public String getUserId() {
                // String concatenation turns a null uid into the text "null" rather than null.
                return SessionStore.getUid() + "";
            }

            @Override
            public String getUserUniqueID() {
                return null;
            }

            @Override
            public String getAbSdkVersion() {
                return null;
            }
        });
        builder.enableLogRecovery(true);

        builder.enableAPMPlusLocalLog(true);

        builder.cpuMonitor(true);
        builder.setNetTraceId("x-trace-id");
        // VLog is initialised before start and apmStarted is set last, so RustLogCallback writes
        // to VLog only after both have run.
        VLog.init(context, 20);
        ApmInsight.getInstance().start(builder.build());
        apmStarted = true;
    }

    /**
     * 初始化urlHandler
     *
     * @param context
     */
    private static void initUrlHandler(Application context) {
        // Channel matching, the license fetch and handler registration all run on FIXED_POOL, so
        // init returns before links can be routed here.
        ThreadUtils.FIXED_POOL.submit(() -> {
            initChannel(context);
            TenantConfigManager.getInstance().fetchAppLicense();
            QiyuSdk.setUrlHandler((context1, url) -> {

                // The return value reports whether the link was handled here; false leaves it to
                // the SDK.
                if (TextUtils.isEmpty(url)) return false;

                // url 起始可能带有 https:// 或者 http://，需要用 replaceFirst 去掉
                String path = url;
                if (url.startsWith("https://")) {
                    path = url.replaceFirst("https://", "");
                } else if (url.startsWith("http://")) {
                    path = url.replaceFirst("http://", "");
                }

                if (Router.canHandle(path)) {
                    // A routable link that fails the interval check is reported as handled but not
                    // opened, which drops rapid repeat taps.
                    if (!routeHelper.isValidClick()) {
                        return true;
                    } else {
                        return Router.open(context1, path);
                    }
                } else if (UrlUtils.isWebUrl(url) && context1 instanceof Activity) {
                    WebUrlUtils.openUrl((Activity) context1, url);
                    return true;
                }
                return false;
            });
        });
    }

    private static void initTrackerEnv(Context context) {
        // If none of pre, prod or test matches, LbTrackerManager.environment keeps whatever value
        // it already had.
        ThreadUtils.SINGLE_POOL.execute(() -> {
            try {
                TrackerSetup.init();
                EnvConfig env = EnvConfig.INSTANCE;
                if (env.isPre()) {
                    LbTrackerManager.environment = "pre";
                } else if (env.isProd()) {
                    LbTrackerManager.environment = "prod";
                } else if (env.isTest()) {
                    LbTrackerManager.environment = "test";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static void initChannel(Context context) {
        // A stored non-empty web channel ends the method, so the request is sent only until a
        // reply stores one.
        if (!TextUtils.isEmpty(PreferenceKeys.getWebChannel())) return;
        // Screen size in dp, rounded up; for example, 1080 px at density 2.75 gives 392.7…, and
        // ceil gives 393.
        float screenWidthSize = (float) Math.ceil(DensityUtils.getScreenWidth(context) * 1.0f / DensityUtils.getDensity(context));
        float screenHeightSize = (float) Math.ceil(DensityUtils.getScreenHeight(context) * 1.0f / DensityUtils.getDensity(context));

        String width = NumberUtils.trailingZeros(screenWidthSize);
        String height = NumberUtils.trailingZeros(screenHeightSize);
        LogUtils.debug("initChannel", "Width: " + width + " Height: " + height);
        // Sends the package, OS release, model, dp width and height, density, local IP and build
        // channel. The callback runs when the reply arrives, after initChannel has returned.
        AppApi.api.matchPopupChannel(context.getPackageName(), Build.VERSION.RELEASE, AppUtils.getDeviceModel(), width, height, NumberUtils.trailingZeros(DensityUtils.getDensity(context)), NetworkAddressUtils.getLocalIp(context), "", "Android", DebugUtil.getChannel())
                .enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object object) {
                        // The reply is round-tripped through JSON into a string map. An empty map
                        // stores nothing, and a missing key is passed on as null, which leaves the
                        // channel check open for the next run.
                        HashMap<String, String> map = JsonUtils.jsonToMap(JsonUtils.toJson(object));
                        if (CollectionUtils2.isEmpty(map)) {
                            return;
                        }

                        String channel = map.get("channel");
                        PreferenceKeys.setWebChannel(channel);

                        String refererUrl = map.get("referer_url");
                        PreferenceKeys.setWebRefererUrl(refererUrl);

                        String inviteCode = map.get("invite_code");
                        PreferenceKeys.setWebInviteCode(inviteCode);

                        LogUtils.info("channel_from_web", "channel：" + channel);
                        LogUtils.info("channel_from_web", "referUrl：" + refererUrl);
                        LogUtils.info("channel_from_web", "invite_code：" + inviteCode);
                    }

                    // Failures store nothing, so the channel check lets the next run send the
                    // request again.
                    @Override
                    public void onReqFailed(int code, String msg) {

                    }
                });
    }

    /**
     * One listener is attached to activity lifecycle callbacks and, when the options enable
     * fragment page leave, to fragment callbacks. Pages take part by implementing TaskPageTracker
     * or PropertiesTracker.
     */
    private static void registerPageLeaveTracking(Application context, SAConfigOptions options) {
        PageLeaveListener listener = new PageLeaveListener() {
            @Override
            public void onPageLeave(int pageId, @Nullable String clsName, @Nullable Object instance, long durationToMS) {

                // Task pages are checked first, so a page implementing both interfaces is treated
                // only as a task page.
                if (TextUtils.isEmpty(clsName))
                    return;
                if (instance instanceof TaskPageTracker) {
                    // Task pages report a leave only after a stay of at least 10000 ms; for
                    // example, 9999 ms sends nothing and 10000 ms sends task_page_view_ten_sec.
                    if (durationToMS >= 10000) {
                        TrackProperties p = toTrackProperties(instance);
                        if (!TextUtils.isEmpty(p.pageName)) {
                            LogUtils.print("CustomPageLeave#onPageLeave", "pageClass=" + clsName + ",page_name=" + p.pageName + ",related_id=" + p.relatedId + ",duration=" + durationToMS);
                            trackTaskEvent("task_page_view_ten_sec", buildProperties(p));
                        }
                    }
                } else if (instance instanceof PropertiesTracker) {
                    // PropertiesTracker pages report app_page_stay on every leave, whatever the
                    // duration.
                    TrackProperties p = toTrackProperties(instance);
                    if (!TextUtils.isEmpty(p.pageName)) {
                        LogUtils.print("CustomPageLeave#onPageLeave", "pageClass=" + clsName + ",page_name=" + p.pageName + ",related_id=" + p.relatedId + ",duration=" + durationToMS);
                        SensorTracker.track("app_page_stay", buildProperties(p));
                    }
                }
            }

            @Override
            public void onPageStart(int pageId, @Nullable String clsName, @Nullable Object instance) {
                if (TextUtils.isEmpty(clsName))
                    return;
                // Only task pages report page starts.
                if (instance instanceof TaskPageTracker) {
                    TrackProperties p = toTrackProperties(instance);
                    if (!TextUtils.isEmpty(p.pageName)) {
                        LogUtils.print("CustomPageLeave#onPageStart", "pageClass=" + clsName + ",page_name=" + p.pageName + ",related_id=" + p.relatedId);
                        trackTaskEvent("task_page_view", buildProperties(p));
                    }
                }
            }

            private Map<String, String> buildProperties(TrackProperties tp) {
                Map<String, String> properties = new HashMap<>();
                properties.put("page_name", tp.pageName);
                // related_id is added only when non-empty, while page_name is always put; callers
                // skip pages whose name is empty.
                if (!TextUtils.isEmpty(tp.relatedId)) {
                    properties.put("related_id", tp.relatedId);
                }
                return properties;
            }

            private TrackProperties toTrackProperties(Object instance) {
                // Each tracker type fills a fresh TrackProperties through its own method.
                TrackProperties tp = new TrackProperties();
                if (instance instanceof TaskPageTracker) {
                    ((TaskPageTracker) instance).fillTrackProperties(tp);
                } else if (instance instanceof PropertiesTracker) {
                    ((PropertiesTracker) instance).track(tp);
                }
                return tp;
            }

            private void trackTaskEvent(String eventName, Map<String, String> properties) {
                // Task events go both to the analytics SDK and to the backend through
                // trackClientEvent, whose result is ignored.
                SensorTracker.track(eventName, properties);

                AppApi.api.trackClientEvent(eventName, properties).enqueue(new RequestCallback2<Object>() {
                    @Override
                    public void onReqSuccess(Object object) {

                    }

                    @Override
                    public void onReqFailed(int code, String msg) {

                    }
                });
            }

        };

        if (options.isTrackFragmentPageLeave()) {
            FragmentTrackHelper.addFragmentCallbacks(new FragmentPageLeaveCallbacks(null, listener));
        }
        context.registerActivityLifecycleCallbacks(new ActivityPageLeaveCallbacks(null, listener));
    }

    /**
     * The stored JSON holds a global "level", which a "members" entry for the current member id
     * overrides, and a "devices" entry for this device id overrides both. For example,
     * {"level":"info","members":{"42":"debug"},"devices":{"d1":"trace"}} gives debug to member 42
     * on device d2 and trace on device d1. No stored JSON returns null; JSON without "level"
     * returns an empty string even when a member or device matches.
     */
    private static String getLogLevel() {
        String logJson = PreferenceKeys.getRustEngineLog();
        if (logJson == null) {
            return logJson;
        }

        JSONObject logJsonObj = JsonUtils.parseJsonObject(logJson);
        if (!logJsonObj.has("level")) {
            return "";
        }

        String logLevel = logJsonObj.optString("level");
        if (logJsonObj.has("members")) {
            JSONObject members = logJsonObj.optJSONObject("members");
            if (members != null && members.length() > 0) {
                String currentMemberId = PreferenceKeys.getCurrentMemberId();
                if (members.has(currentMemberId)) {
                    logLevel = members.optString(currentMemberId);
                }
            }
        }

        if (logJsonObj.has("devices")) {
            JSONObject devices = logJsonObj.optJSONObject("devices");
            if (devices != null && devices.length() > 0) {
                String did = AppUtils.getDeviceId();
                if (devices.has(did)) {
                    logLevel = devices.optString(did);
                }
            }
        }
        return logLevel;
    }

    public static void registerRustLogCallback() {
        // The level is read from preferences when the task runs on SINGLE_POOL, not when this
        // method is called.
        ThreadUtils.SINGLE_POOL.submit(() -> {
            if (!rustLogRegistered) {
                RustEngine.getInstance().setLogCallback(new RustLogCallback(), getLogLevel());
                rustLogRegistered = true;
            }
        });
    }

    private static void initFacebook() {
        // Settings change only if the SDK is already initialised. Auto event logging and
        // advertiser-id collection are on only when privacy is agreed and tracking is allowed, so
        // a launch before consent switches both off.
        if (FacebookSdk.isInitialized()) {
            // facebook对接如果不需要上报个人信息，则关闭自动上报功能
            boolean trackUser = canTrackUser();
            boolean agreedPrivacy = AccountConfigUtils.isPrivacyAgreed();

            FacebookSdk.setAutoLogAppEventsEnabled(agreedPrivacy && trackUser);
            FacebookSdk.setAdvertiserIDCollectionEnabled(agreedPrivacy && trackUser);
        }
    }


    private static void initEasyFloat(Application context) {
        EasyFloat.init(context);
    }

    /**
     * Callable apart from init, with the same privacy gate. The flag is set only after init and
     * preload both return, so an exception leaves it false and the next call retries.
     */
    public static void initGeetest(Application context, boolean isLaunch) {
        //已加载则返回
        if (geetestInitialized) return;
        if (!isLaunch && !AccountConfigUtils.isPrivacyAgreed()) {
            AccountConfigUtils.isPrivacyAgreed();
            return;
        }

        GeetestManager.init(context, false);
        GeetestHelper.getInstance().preload();
        geetestInitialized = true;
    }

    private static void initMarket(Context context) {
        // A failure stops the remaining steps and is only logged; it never reaches init's catch
        // because it happens on the pool thread.
        ThreadUtils.FIXED_POOL.execute(() -> {
            try {
                MarketConfigLoader.init();
                QuoteDataCenter.init();
                MarketConfigManager.Companion.getInstance().init(context);
                IndicatorConfigManager.getInstance();
                QuoteNotifyManager.init();
                MarketConfigManager2.Companion.getInstance().load();
            } catch (Exception e) {
                LogUtils.info("alex", "initMarketModule error");
                e.printStackTrace();
            }
        });
    }

    public static void initPush(Context context) {
        PushManager.init();
    }

    /**
     * Callable apart from init, with the same privacy gate. The flag is set only after the super
     * properties and page-leave tracking are registered.
     */
    public static void initSensors(Application context, boolean isLaunch) {
        //已加载则返回
        if (sensorsInitialized) return;
        if (!isLaunch && !AccountConfigUtils.isPrivacyAgreed()) {

            return;
        }

        // Debug builds report to the test project and others to production; the URL then passes
        // through ChangeDomainHelper.replaceDomain.
        String url = DebugUtil.isDebug() ? "https://tracking-test.example/sa?project=whale_test" : "https://tracking.example/sa?project=whale_pro";

        url = ChangeDomainHelper.INSTANCE.replaceDomain(url);
        SAConfigOptions saConfigOptions = new SAConfigOptions(url);
        saConfigOptions.enableHeatMap(true);
        saConfigOptions.setAutoTrackEventType(15).enableLog(DebugUtil.isDebug());
        saConfigOptions.enableJavaScriptBridge(false);
        saConfigOptions.enableTrackPageLeave(true, true);
        // The SDK is started before TrackDataConfig, fragment screen tracking and the super
        // properties, which go through sharedInstance.
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);

        TrackDataConfig.init();

        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        PageTracker.getInstance().start();
        try {
            // Super properties are attached to every later event: platform, lower-cased vendor
            // name, channel when set, and account info.
            JSONObject properties = new JSONObject();
            properties.put("platform_type", "Android");
            properties.put("business_type", context.getString(R.string.lb_vendor_name).toLowerCase());
            String channel = DebugUtil.getChannel();
            if (!TextUtils.isEmpty(channel)) {
                properties.put("channel", channel);
            }
            putAccountInfo(properties);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        registerPageLeaveTracking(context, saConfigOptions);
        sensorsInitialized = true;
        SensorTracker.init();
    }

    /**
     * 埋点
     */
    private static void initTrackerModule(Application context) {
        StartupTracker.init(context);
    }

    /**
     * Any throwable from the account service is swallowed, so the other super properties are still
     * registered and only the account fields not yet put are missing.
     */
    private static void putAccountInfo(JSONObject properties) {
        try {
            AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
            properties.put("account_channel", accountService.getAccountChannel());
            properties.put("org_id", accountService.getOrgId());
        } catch (Throwable ignored) {

        }
    }

    private static boolean canTrackUser() {
        // A null long-port service counts as allowed; otherwise its isTrackEnabled decides.
        LongPortService service = RouteTable.instance.getLongPortService().navigate().get();
        return service == null || service.isTrackEnabled();
    }

    public static void initPushChannels(Context context) {
        // Unlike init, there is no launch bypass: push channels start only after privacy consent.
        if (!AccountConfigUtils.isPrivacyAgreed()) return;
        PushManager.initChannels(context,
                context.getString(R.string.app_lb_name),
                "android_xiaomi_id",
                "android_xiaomi_key",
                "android_fcm_push_id",
                "android_fcm_push_application_id",
                "android_fcm_project_id",
                "android_fcm_current_key",
                "android_oppo_key",
                "android_oppo_secret");
    }
}
