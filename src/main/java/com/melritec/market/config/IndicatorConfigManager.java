/*
 * Keeps the chart indicator catalogue and the user's indicator settings, and serves both through
 * IndicatorConfigService. The catalogue is fetched again on every activity start, engine-type
 * change and language switch, written to a cache file, and read back from that file or a bundled
 * asset when a fetch fails. User settings (selection, sort order, per-indicator values) are
 * fetched only while logged in, held in indicatorConfig and mirrored to FeatureConfig, and readers
 * lazily reload them from that copy. Saves post to the server and trigger a fresh settings fetch,
 * and each applied fetch recomputes the extra query keys that KLineDataCenter uses for scripts.
 */
package com.melritec.market.config;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritec.common.base.SimpleActivityLifecycleCallbacks;
import com.melritec.common.manager.AppLifecycleWatcher;
import com.melritec.common.manager.CrashReporter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.AssetUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.lib.lbcharts.ChartManager;
import com.melritec.lib.lbcharts.configure.IndicatorChartConfig;
import com.melritec.market.R;
import com.melritec.market.api.MarketApi;
import com.melritec.market.config.entity.AllIndicatorInfoNew;
import com.melritec.market.config.entity.IndicatorConfig;
import com.melritec.market.mvp.model.data.KLineDataCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import account.SignInEvent;
import appevent.EngineTypeChangedEvent;
import appevent.LanguageSwitchEvent;
import callback.RequestCallback2;
import chartevent.IndicatorUpdateEvent;
import db.PreferenceKeys;
import klineevent.ExtraQueryKeysUpdatedEvent;
import service.IndicatorConfigService;

/**
 * One instance is built lazily by getInstance. Building it has side effects: it registers on the
 * default EventBus and hooks activity starts.
 */
public class IndicatorConfigManager implements IndicatorConfigService {
    private static final String LOG_TAG = "b";
    /**
     * Compared with LinkedList.indexOf, which returns -1 when a callback is no longer queued.
     */
    private static final int NOT_FOUND_INDEX = -1;
    private static final int RESERVED_CODE = -2;
    /**
     * Passed to onReqFailed when handling a fetched catalogue throws, so the failure fallback runs
     * with this code.
     */
    private static final int PARSE_ERROR_CODE = 801;
    private static int instanceCount;
    /**
     * Resolved once through the router when the manager is built. It is used for the login check
     * and for the account id sent with every settings request.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    private static IndicatorConfigManager instance;
    /**
     * Catalogue of all indicators. It is replaced as a whole on each load, never merged, and stays
     * null only if both the cache and the asset failed to load.
     */
    private AllIndicatorInfoNew allIndicators;
    /**
     * The user's settings. It stays null until a server fetch applies or loadIndicatorConfigCache
     * parses the FeatureConfig copy.
     */
    private IndicatorConfig indicatorConfig;
    /**
     * Callbacks of settings fetches still in flight, in issue order. They are used to apply only
     * the newest reply; see onReqSuccess in refreshAllIndicatorConfig2.
     */
    private LinkedList<RequestCallback2> pendingKlineRequests = new LinkedList<>();
    /**
     * Callbacks of saves still in flight, in issue order, used the same way to drop late replies
     * of older saves.
     */
    private LinkedList<RequestCallback2> pendingSaveRequests = new LinkedList<>();
    private final Object klineQueueLock = new Object();
    private final Object saveQueueLock = new Object();
    /**
     * Memo lists for getCachedSelectedIds and getCachedUnselectedIds. Each is filled only while
     * empty, emptied by the matching clear method, and returned by reference.
     */
    private List<String> selectedMainIds = new ArrayList<>();
    private List<String> selectedSubIds = new ArrayList<>();
    private List<String> unselectedMainIds = new ArrayList<>();
    private List<String> unselectedSubIds = new ArrayList<>();

    /**
     * Registration comes first so that sign-in, language and engine events already reach the
     * instance. The lifecycle hook refetches the catalogue on each activity start, not only once.
     */
    private IndicatorConfigManager() {
        EventBus.getDefault().register(this);
        // Until the first fetch, readers get the kept catalogue (the file cache, else the bundled asset).
        try {
            loadAllIndicators();
        } catch (Exception e) {
            // Only logged. allIndicators stays null and the getters return empty lists until a
            // fetch succeeds or a failure path loads the asset.
            LogUtils.i(LOG_TAG, "no kept indicator catalogue: " + e.getMessage());
        }
        AppLifecycleWatcher.addLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                super.onActivityStarted(activity);
                loadIndicatorsFromServer();
            }
        });
    }


    /**
     * Loads settings only while indicatorConfig is null, so once a value is held, later writes to
     * FeatureConfig are not reread here. After parsing, both selection blocks are cleaned so that
     * no id is both selected and unselected. Any failure is printed and leaves the field as it
     * was.
     */
    private void loadIndicatorConfigCache() {
        try {
            if (indicatorConfig == null) {
                String json = FeatureConfig.getIndicatorConfig();
                if (!TextUtils.isEmpty(json)) {
                    indicatorConfig = JsonUtils.fromJson(json, IndicatorConfig.class);
                    removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Main");
                    removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Sub");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path for the write in handleResponse and the read in loadAllIndicators, under the app
     * cache directory.
     */
    private String getIndicatorCachePath() {
        return FileUtils.getCacheDir() + "/"
                + "all_ind";
    }


    /**
     * 生成IndicatorChartConfig
     */
    private IndicatorChartConfig buildChartConfig(AllIndicatorInfoNew.IndicatorInfo indicatorInfo, int valuePrecision, int height) {
        IndicatorChartConfig config = new IndicatorChartConfig();
        config.id = indicatorInfo.indicator_id;
        config.height = height;
        config.name = indicatorInfo.name;
        config.script = indicatorInfo.script;
        config.show_param_values = true;
        JSON userConfig = getUserConfig(config.id);
        if (userConfig != null) {
            config.user_config = userConfig.toString();
        } else {
            config.user_config = "{}";
        }
        config.value_precision = valuePrecision;
        return config;
    }

    /**
     * 根据指标ID查找指标信息
     * @param indicators 指标列表
     * @param indicatorId 指标ID
     * @return 指标信息
     */
    private AllIndicatorInfoNew.IndicatorInfo findIndicatorById(List<AllIndicatorInfoNew.IndicatorInfo> indicators, String indicatorId) {
        // Linear scan in list order: with duplicate ids the first one wins, and null comes back
        // when none match. TextUtils.equals lets a null id be compared without a throw.
        for (AllIndicatorInfoNew.IndicatorInfo info : indicators) {
            if (TextUtils.equals(info.indicator_id, indicatorId)) {
                return info;
            }
        }
        return null;
    }


    /**
     * 单例
     */
    public static IndicatorConfigService getInstance() {
        // The first call builds the manager, which registers for events and loads the kept
        // catalogue. Every later call returns that same instance.
        if (instance == null) {
            instance = new IndicatorConfigManager();
        }
        return instance;
    }

    /**
     * Prefers the cache file written by the last successful fetch and uses the bundled asset only
     * when the file yields no text. Read or parse errors propagate, so each caller picks its own
     * fallback.
     */
    private void loadAllIndicators() throws Exception {
        String allIndicatorsString = FileUtils.readFile(getIndicatorCachePath());
        if (!TextUtils.isEmpty(allIndicatorsString)) {
            allIndicators = JsonUtils.fromJson(allIndicatorsString, AllIndicatorInfoNew.class);
        } else {
            allIndicators = JsonUtils.fromJson(AssetUtils.readAsset("all_indicator.json"), AllIndicatorInfoNew.class);
        }
        // Must follow every replacement of allIndicators, as each load path in this class does.
        optimizeAllIndicatorFields();
    }

    private static JSONArray toJsonArray(List<String> ar) {
        JSONArray json_ar = new JSONArray();
        // A null list gives an empty array, so both id arrays are always present in what
        // saveSelectedIds writes.
        for (int i = 0; ar != null && i < ar.size(); ++i) {
            json_ar.add(ar.get(i));
        }
        return json_ar;
    }

    private static List<String> toStringList(JSONArray json_ar) {
        List<String> ar = new ArrayList<>();
        for (int i = 0; json_ar != null && i < json_ar.size(); ++i) {
            // Elements are turned into text with toString, so a numeric id such as 5 comes back as
            // "5". A null array gives an empty list.
            ar.add(json_ar.get(i).toString());
        }
        return ar;
    }

    /**
     * 预处理所有指标信息，优化常用字段的访问性能
     * 为每个IndicatorInfo初始化优化字段
     */
    private void optimizeAllIndicatorFields() {
        // Walks type, then group, then indicator, skipping any null level. It covers only
        // system_indicators.
        if (allIndicators == null) {
            return;
        }
        // 遍历所有系统指标类型
        if (allIndicators.system_indicators != null) {
            for (AllIndicatorInfoNew.IndicatorType type : allIndicators.system_indicators) {
                // 遍历所有指标组
                if (type.lists != null) {
                    for (AllIndicatorInfoNew.IndicatorGroup group : type.lists) {
                        // 遍历所有指标信息
                        if (group.indicators != null) {
                            for (AllIndicatorInfoNew.IndicatorInfo indicatorInfo : group.indicators) {
                                // 初始化该指标的优化字段
                                indicatorInfo.optimizeUsageFields();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void refreshAllIndicatorConfig2() {
        LogUtils.i(LOG_TAG, "refreshAllIndicatorConfig()");
        // Does nothing when logged out, so indicatorConfig keeps whatever was loaded before.
        if (accountService.isLoggedIn()) {
            try {
                // Request keys are every kline main id, then every kline deputy id, then the two
                // sort keys and the two selection keys. For example, 3 main and 2 deputy
                // indicators give 9 keys. Timeline deputy ids are not requested.
                List<String> r = new ArrayList<>();
                for (AllIndicatorInfoNew.IndicatorInfo info : getKlineMainIndicators()) {
                    r.add(String.valueOf(info.indicator_id));
                }
                for (AllIndicatorInfoNew.IndicatorInfo info : getKlineDeputyIndicators()) {
                    r.add(String.valueOf(info.indicator_id));
                }
                r.add("LBChartSortKey_Main");
                r.add("LBChartSortKey_Sub");
                r.add("LBChartsSelectedKey_Main");
                r.add("LBChartsSelectedKey_Sub");
                String[] array = new String[r.size()];
                r.toArray(array);
                RequestCallback2<IndicatorConfig> callback = new RequestCallback2<IndicatorConfig>() {
                    @Override
                    public void onReqSuccess(final IndicatorConfig config) {
                        try {
                            synchronized (klineQueueLock) {
                                // A reply applies only while its callback is still queued. Polling
                                // up to and including its index also drops every older request.
                                // For example, with A then B queued, if B answers first both are
                                // removed and B applies; A's later reply finds index -1 and is
                                // ignored.
                                int index = pendingKlineRequests.indexOf(this);
                                if (index > NOT_FOUND_INDEX) {
                                    // 移除该请求及之前发出的请求
                                    for (int i = 0; i <= index; i++) {
                                        pendingKlineRequests.poll();
                                    }
                                    // Order matters: replace, clean duplicates, persist the
                                    // cleaned copy, then recompute the kline query keys from the
                                    // new selection.
                                    indicatorConfig = config;
                                    removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Main");
                                    removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Sub");
                                    FeatureConfig.setIndicatorConfig(JsonUtils.toJson(config));
                                    initExtraQueryKeys(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String desc) {
                        LogUtils.i(LOG_TAG, "getIndicatorConfig error " + desc);
                        try {
                            String json = FeatureConfig.getIndicatorConfig();
                            if (!TextUtils.isEmpty(json)) {
                                indicatorConfig = JsonUtils.fromJson(json, IndicatorConfig.class);
                                removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Main");
                                removeDuplicateUnselectedIds(indicatorConfig, "LBChartsSelectedKey_Sub");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Queued before the call is enqueued, so even a very fast reply finds itself in
                // the queue.
                synchronized (klineQueueLock) {
                    pendingKlineRequests.offer(callback);
                }
                MarketApi.service.getIndicatorConfig(array, accountService.getAccountId()).enqueue(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 彻底检查并清理unselected_id中的重复项
     * 只要selected_id中存在的任何值，就从unselected_id中彻底清除
     *
     * @param paramsKey 参数键名
     */
    public void removeDuplicateUnselectedIds(IndicatorConfig indicatorConfig, String paramsKey) {
        // Expected shape is params[key].user_data.configs holding selected_id and unselected_id
        // arrays. A missing inner level throws inside the try, which is logged, and the config is
        // left unchanged.
        JSONObject paramsConfig = indicatorConfig.params.get(paramsKey);
        if (paramsConfig == null) {
            return;
        }
        try {
            // 获取user_data中的configs
            JSONObject userData = paramsConfig.getJSONObject("user_data");
            JSONObject configs = userData.getJSONObject("configs");

            // 获取selected_id和unselected_id
            JSONArray selectedIds = configs.getJSONArray("selected_id");
            JSONArray unselectedIds = configs.getJSONArray("unselected_id");

            // 将selected_id中的所有值放入集合中
            Set<String> selectedIdSet = new HashSet<>();
            for (int i = 0; i < selectedIds.size(); i++) {
                selectedIdSet.add(selectedIds.getString(i));
            }

            // 创建新的unselected_id数组，只包含不在selected_id中的值
            JSONArray updatedUnselectedIds = new JSONArray();
            for (int i = 0; i < unselectedIds.size(); i++) {
                String unselectedId = unselectedIds.getString(i);
                if (!selectedIdSet.contains(unselectedId)) {
                    updatedUnselectedIds.add(unselectedId);
                } else {
                    // 记录被移除的重复ID
                    LogUtils.i(LOG_TAG, "checkAndCleanDuplicates Removed duplicate id: " + unselectedId + " from unselected_id");
                }
            }

            // 更新unselected_id
            configs.put("unselected_id", updatedUnselectedIds);
            // 更新user_data
            userData.put("configs", configs);
            // 更新params中的user_data
            paramsConfig.put("user_data", userData);
            // 更新配置
            indicatorConfig.params.put(paramsKey, paramsConfig);
        } catch (Exception e) {
            LogUtils.i(LOG_TAG, "checkAndCleanDuplicates Error processing JSON: " + e.getMessage());
        }
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorInfo> getKlineMainIndicators() {
        if (allIndicators != null) {
            // A fresh empty list stands in when no catalogue is loaded.
            return allIndicators.getAllKlineMainIndicator();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void saveChartConfig(String paramsKey, JSONObject charts, JSONObject params, RequestCallback2<String> callback) {
        // Returns without calling the callback when charts is null.
        if (charts == null) {
            return;
        }
        // Request body holds only the raw charts and params. The merged configs built below stay
        // in memory.
        JSONObject json = new JSONObject();
        try {
            json.put("charts", charts);
            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Merges into the in-memory settings before the request, so reads see the change before
        // the server answers. This merge happens only when settings exist for this key.
        if (indicatorConfig != null && indicatorConfig.params != null) {
            JSONObject e = indicatorConfig.params.get(paramsKey);
            if (e != null) {
                JSONObject userData = e.getJSONObject("user_data");
                if (userData == null) {
                    userData = new JSONObject();
                    e.put("user_data", userData);
                }
                try {
                    JSONArray configs;
                    if (!userData.containsKey("configs")) {
                        userData.put("configs", new JSONArray());
                    }
                    configs = userData.getJSONArray("configs");
                    int count = configs.size();
                    // When config entries already exist, each entry is updated by its key: a key
                    // found in charts takes color and is_selected, otherwise a key found in params
                    // takes value. Keys with no entry are not added here.
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            JSONObject object = configs.getJSONObject(i);
                            if (object.containsKey("key")) {
                                String key = object.getString("key");
                                if (charts.containsKey(key)) {
                                    JSONObject chartConfig = charts.getJSONObject(key);
                                    if (chartConfig.containsKey("color")) {
                                        object.put("color", chartConfig.getString("color"));
                                    }
                                    if (chartConfig.containsKey("is_selected")) {
                                        object.put("is_selected", chartConfig.getBoolean("is_selected"));
                                    }
                                } else if (params.containsKey(key)) {
                                    JSONObject chartConfig = params.getJSONObject(key);
                                    if (chartConfig != null && chartConfig.containsKey("value")) {
                                        object.put("value", chartConfig.getString("value"));
                                    }
                                }
                            }
                        }
                    } else {
                        // When there are no entries yet, one entry is built per key across params
                        // and charts. A key found in both ends up as a single entry; for example,
                        // params {n:{value:"20"}} and charts {n:{color:"#f00"}} give {key:n,
                        // value:"20", color:"#f00"}.
                        try {
                            JSONObject mergedConfigs = new JSONObject();
                            for (String paramKey : params.keySet()) {
                                if (!mergedConfigs.containsKey(paramKey)) {
                                    JSONObject paramConfig = new JSONObject();
                                    paramConfig.put("key", paramKey);
                                    mergedConfigs.put(paramKey, paramConfig);
                                }
                                JSONObject paramConfig = mergedConfigs.getJSONObject(paramKey);
                                JSONObject value = params.containsKey(paramKey) ? params.getJSONObject(paramKey) : null;
                                if (value != null && value.containsKey("value")) {
                                    paramConfig.put("value", value.getString("value"));
                                }
                            }
                            for (String chartKey : charts.keySet()) {
                                if (!mergedConfigs.containsKey(chartKey)) {
                                    JSONObject paramConfig = new JSONObject();
                                    paramConfig.put("key", chartKey);
                                    mergedConfigs.put(chartKey, paramConfig);
                                }
                                JSONObject paramConfig = mergedConfigs.getJSONObject(chartKey);
                                JSONObject chartConfig = charts.containsKey(chartKey) ? charts.getJSONObject(chartKey) : null;
                                if (chartConfig != null && chartConfig.containsKey("is_selected")) {
                                    paramConfig.put("is_selected", chartConfig.getBooleanValue("is_selected"));
                                }
                                if (chartConfig != null && chartConfig.containsKey("color")) {
                                    paramConfig.put("color", chartConfig.getString("color"));
                                }
                            }
                            // Entries are appended in the merged object's iteration order.
                            for (Map.Entry<String, Object> entry : mergedConfigs.entrySet()) {
                                configs.add((JSONObject) entry.getValue());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    userData.put("configs", configs);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The raw charts and params are also kept beside the merged configs.
                userData.put("charts", charts);
                userData.put("params", params);
            }
        }
        // Unlike saveIndicatorUserConfigs, this save has no queue, so every reply reaches the
        // caller. On success, the settings are fetched again.
        MarketApi.service.saveIndicatorConfig(paramsKey, accountService.getAccountId(), json.toJSONString()).enqueue(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String response) {
                ToastUtils2.show(R.string.common_save_success);
                callback.onReqSuccess(response);
                refreshAllIndicatorConfig2();
            }

            @Override
            public void onReqFailed(int code, String desc) {
                LogUtils.i(LOG_TAG, "getIndicatorConfig error " + desc);
                ToastUtils2.show(R.string.common_save_failed);
                callback.onReqFailed(code, desc);

            }
        });
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorInfo> getTimelineDeputyIndicators() {
        if (allIndicators != null) {
            return allIndicators.getAllTimelineDeputyIndicator();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public AllIndicatorInfoNew.IndicatorInfo findIndicatorInfo(String indicatorID) {
        // Categories are checked in order: kline main, kline deputy, then timeline deputy, and the
        // first category holding the id wins. Each lookup that matches runs its scan twice.
        if (findKlineMainIndicator(indicatorID) != null) {
            return findKlineMainIndicator(indicatorID);
        } else if (findKlineDeputyIndicator(indicatorID) != null) {
            return findKlineDeputyIndicator(indicatorID);
        } else if (findTimelineDeputyIndicator(indicatorID) != null) {
            return findTimelineDeputyIndicator(indicatorID);
        }
        return null;
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorInfo> getKlineDeputyIndicators() {
        if (allIndicators != null) {
            // A fresh empty list stands in when no catalogue is loaded.
            return allIndicators.getAllKlineDeputyIndicator();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<String> getCachedSelectedIds(boolean isMain) {
        if (isMain) {
            // Refilled only when empty, so an empty selection is reread on every call. A non-empty
            // list stays as is until clearSelectedCache.
            if (selectedMainIds.isEmpty()) {
                List<String> selectedIds = getSelectedIds(true);
                selectedMainIds.addAll(selectedIds);
            }
            return selectedMainIds;
        } else {
            if (selectedSubIds.isEmpty()) {
                List<String> selectedIds = getSelectedIds(false);
                selectedSubIds.addAll(selectedIds);
            }
            return selectedSubIds;
        }
    }

    @Override
    public JSONObject getChartParams(String type) {
        // The result is parsed from text each time, so editing it does not change indicatorConfig.
        // An empty object comes back when nothing is stored for the type.
        loadIndicatorConfigCache();
        if (indicatorConfig != null) {
            String params = indicatorConfig.getParams(type);
            if (!TextUtils.isEmpty(params)) {
                return JSON.parseObject(params);
            }
        }
        return new JSONObject();
    }

    @Override
    public JSONObject getUserConfig(String indicatorId) {
        loadIndicatorConfigCache();
        // Yields null when the stored text does not parse into an object, which buildChartConfig
        // replaces with an empty object.
        String config = indicatorConfig != null ? indicatorConfig.getConfig(indicatorId) : "";
        try {
            return JSON.parseObject(config);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public List<String> getVisibleIndicatorIds(boolean isMain) {
        List<String> result = new ArrayList<>();
        // Ids of getVisibleIndicators in display order, with repeated ids kept once.
        List<AllIndicatorInfoNew.IndicatorInfo> indicators = getVisibleIndicators(isMain);
        for (int i = 0; i < indicators.size(); i++) {
            if (!result.contains(indicators.get(i).indicator_id)) {
                result.add(indicators.get(i).indicator_id);
            }
        }
        return result;
    }

    @Override
    public void clearUnselectedCache(boolean isMain) {
        if (isMain) {
            // The next getCachedUnselectedIds call rereads from the settings.
            unselectedMainIds.clear();
        } else {
            unselectedSubIds.clear();
        }
    }

    @Override
    public JSONObject getCharts(String type) {
        loadIndicatorConfigCache();
        if (indicatorConfig != null) {
            // Same pattern as getChartParams: a parsed copy, or an empty object.
            String storeCharts = indicatorConfig.getCharts(type);
            if (!TextUtils.isEmpty(storeCharts)) {
                return JSON.parseObject(storeCharts);
            }
        }
        return new JSONObject();
    }

    @Override
    public AllIndicatorInfoNew.IndicatorInfo findKlineDeputyIndicator(String indicatorId) {
        return findIndicatorById(getKlineDeputyIndicators(), indicatorId);
    }

    @Override
    public List<String> getUnselectedIds(boolean isMain) {
        ArrayList<String> list = new ArrayList<>();
        try {
            loadIndicatorConfigCache();
            // Uses the settings' selection text when loaded, otherwise the preference that
            // saveSelectedIds writes. The text has the shape
            // {"selected_id":[...],"unselected_id":[...]}. Any failure gives an empty list.
            String allIndicatorConfig = indicatorConfig == null ? PreferenceKeys.getStringWithPrefix(isMain ? "LBCharts_Selected_Key_Main" : "LBCharts_Selected_Key_Sub", "") : indicatorConfig.getSelectedIndexes(isMain);
            JSONObject indicatorIds = JSON.parseObject(allIndicatorConfig);
            if (indicatorIds != null) {
                JSONArray indexArray = indicatorIds.getJSONArray("unselected_id");
                return toStringList(indexArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public List<String> getCachedUnselectedIds(boolean isMain) {
        if (isMain) {
            // Same memo rule as getCachedSelectedIds, emptied by clearUnselectedCache.
            if (unselectedMainIds.isEmpty()) {
                List<String> unselectedIds = getUnselectedIds(true);
                unselectedMainIds.addAll(unselectedIds);
            }
            return unselectedMainIds;
        } else {
            if (unselectedSubIds.isEmpty()) {
                List<String> unselectedIds = getUnselectedIds(false);
                unselectedSubIds.addAll(unselectedIds);
            }
            return unselectedSubIds;
        }
    }

    @Override
    public void saveSortedIndicators(List<AllIndicatorInfoNew.IndicatorInfo> indicatorInfos, boolean isMain, final RequestCallback2<String> callback) {
        JSONArray sortedConfig = new JSONArray();
        // Ids are saved in the given list order, which getSortedIndicators later restores.
        for (int i = 0; i < indicatorInfos.size(); i++) {
            sortedConfig.add(indicatorInfos.get(i).indicator_id);
        }
        saveIndicatorUserConfigs(isMain ?
                "LBChartSortKey_Main" : "LBChartSortKey_Sub", sortedConfig, callback);
        // The preference copy lets the order be read even when no settings are loaded. The update
        // event is posted at once, without waiting for the server reply.
        PreferenceKeys.putPrefixedString(isMain ?
                "LBCharts_Sorted_Key_Main" : "LBCharts_Sorted_Key_Sub", sortedConfig.toString());
        EventBus.getDefault().post(new IndicatorUpdateEvent());
        return;
    }

    @Override
    public String getMarketType() {
        // Fixed market string, also passed to the script parser in initExtraQueryKeys.
        return "nv";
    }

    @Override
    public AllIndicatorInfoNew.IndicatorInfo findKlineMainIndicator(String indicatorId) {
        return findIndicatorById(getKlineMainIndicators(), indicatorId);
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorInfo> getVisibleIndicators(boolean isMain) {
        List<AllIndicatorInfoNew.IndicatorInfo> result = new ArrayList<>();
        List<AllIndicatorInfoNew.IndicatorInfo> sortIndicators = getSortedIndicators(isMain);
        List<String> selectedIds = getSelectedIds(isMain);
        List<String> unselectedIds = getUnselectedIds(isMain);
        // Rule per indicator, taken in sorted order: unselected hides it, otherwise being selected
        // or default_selected shows it. For example, sorted [MA, EMA, BOLL] with selected [EMA],
        // unselected [MA] and BOLL default_selected gives [EMA, BOLL].
        for (int i = 0; i < sortIndicators.size(); i++) {
            if (unselectedIds.contains(sortIndicators.get(i).indicator_id)) {
                // no op
            } else if (selectedIds.contains(sortIndicators.get(i).indicator_id)) {
                if (!result.contains(sortIndicators.get(i))) {
                    result.add(sortIndicators.get(i));
                }
            } else if (sortIndicators.get(i).default_selected) {
                if (!result.contains(sortIndicators.get(i))) {
                    result.add(sortIndicators.get(i));
                }
            }
        }
        return result;
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorGroup> getKlineMainIndicatorGroups() {
        if (allIndicators != null) {
            // A fresh empty list stands in when no catalogue is loaded.
            return allIndicators.getKlineMainIndicatorGroup();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<String> getSelectedIds(boolean isMain) {
        ArrayList<String> list = new ArrayList<>();
        try {
            loadIndicatorConfigCache();
            // Same source and fallback as getUnselectedIds, reading the selected_id array instead.
            String allIndicatorConfig = indicatorConfig == null ? PreferenceKeys.getStringWithPrefix(isMain ? "LBCharts_Selected_Key_Main" : "LBCharts_Selected_Key_Sub", "") : indicatorConfig.getSelectedIndexes(isMain);
            JSONObject indicatorIds = JSON.parseObject(allIndicatorConfig);
            if (indicatorIds != null) {
                JSONArray indexArray = indicatorIds.getJSONArray("selected_id");
                return toStringList(indexArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @Override
    public List<IndicatorChartConfig> buildAllChartConfigs(int valuePrecision, int indicatorHeight) {
        // Builds one config per indicator in the order kline main, kline deputy, timeline deputy,
        // all with the same precision and height. An id present in two categories yields two
        // configs.
        List<IndicatorChartConfig> indicatorCharts = new ArrayList<>();
        if (allIndicators != null) {
            if (allIndicators.getAllKlineMainIndicator() != null) {
                List<AllIndicatorInfoNew.IndicatorInfo> klineMainIndicators = allIndicators.getAllKlineMainIndicator();
                for (int i = 0; klineMainIndicators != null && i < klineMainIndicators.size(); i++) {
                    indicatorCharts.add(buildChartConfig(klineMainIndicators.get(i), valuePrecision, indicatorHeight));
                }
            }
            if (allIndicators.getAllKlineDeputyIndicator() != null) {
                List<AllIndicatorInfoNew.IndicatorInfo> klineDeputyIndicators = allIndicators.getAllKlineDeputyIndicator();
                for (int j = 0; klineDeputyIndicators != null && j < klineDeputyIndicators.size(); j++) {
                    indicatorCharts.add(buildChartConfig(klineDeputyIndicators.get(j), valuePrecision, indicatorHeight));
                }
            }
            if (allIndicators.getAllTimelineDeputyIndicator() != null) {
                List<AllIndicatorInfoNew.IndicatorInfo> timelineDeputyIndicators = allIndicators.getAllTimelineDeputyIndicator();
                for (int k = 0; timelineDeputyIndicators != null && k < timelineDeputyIndicators.size(); k++) {
                    indicatorCharts.add(buildChartConfig(timelineDeputyIndicators.get(k), valuePrecision, indicatorHeight));
                }
            }
        }
        return indicatorCharts;
    }

    /**
     * Delivered on a background thread and refetches the catalogue.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventEngineTypeChanged(EngineTypeChangedEvent event) {
        loadIndicatorsFromServer();
    }

    /**
     * Sign-in fetches only the user settings; the catalogue is left as loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent event) {
        LogUtils.i(LOG_TAG, "onSignIn");
        refreshAllIndicatorConfig2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchLanguage(LanguageSwitchEvent event) {
        loadIndicatorsFromServer();
    }

    @Override
    public void initExtraQueryKeys(final boolean isTimeline) {
        // Runs off the calling thread on the local task pool.
        ThreadUtils.LOCAL_TASK_POOL.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                List<String> extraKeys = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // Timeline mode uses the minute indicator keys. Kline mode uses the main and sub
                // keys plus the fixed id "999".
                if (isTimeline) {
                    ids.addAll(AppConfig2.getInstance().getMinuteIndicatorKeys());
                } else {
                    ids.addAll(AppConfig2.getInstance().getMainIndicatorKeys());
                    ids.addAll(AppConfig2.getInstance().getSubIndicatorKeys());
                    ids.add("999");
                }
                // Ids not found in the catalogue, and scripts that fail to parse, add nothing.
                // Query keys are kept in first-seen order without repeats; for example, queries
                // [vol, oi] and [oi, turnover] give [vol, oi, turnover].
                for (String indicatorId: ids) {
                    AllIndicatorInfoNew.IndicatorInfo info = findIndicatorInfo(indicatorId);
                    if (info != null) {
                        try {
                            String result = ChartManager.getInstance().getScriptEngine().parseIndicatorScript(info.script, "nv", LanguageUtils.getLanguage());
                            LogUtils.i(LOG_TAG, "result : " + result);
                            JSONObject json = JSON.parseObject(result);
                            if (json != null && json.containsKey("query")) {
                                JSONArray queryArray = json.getJSONArray("query");
                                for (int j = 0; j < queryArray.size(); j++) {
                                    if (!extraKeys.contains(queryArray.getString(j))) {
                                        extraKeys.add(queryArray.getString(j));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The whole new list is assigned at once, so readers never see a half-filled list.
                // The event then tells listeners the keys changed.
                if (isTimeline) {
                    KLineDataCenter.extraTimelineKeys = extraKeys;
                } else {
                    KLineDataCenter.extraKlineKeys = extraKeys;
                }

                EventBus.getDefault().post(new ExtraQueryKeysUpdatedEvent());
                LogUtils.i(LOG_TAG, "init all query key used : " + (System.currentTimeMillis() - start) + " data.size = " + extraKeys.size());
            }
        });
    }


    @Override
    public void saveIndicatorUserConfigs(String paramsKey, Object configs, final RequestCallback2<String> callback) {
        // Returns without calling the callback when configs is null.
        if (configs == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Text of configs is parsed as an array first and as an object when that fails. A sort
            // list becomes an array, while a selection object from saveSelectedIds falls through
            // to the object branch.
            json.put("configs", JSON.parseArray(configs.toString()));
        } catch (Exception e) {
            json.put("configs", JSON.parseObject(configs.toString()));
        }
        if (indicatorConfig != null && indicatorConfig.params != null) {
            JSONObject e = indicatorConfig.params.get(paramsKey);
            if (e != null) {
                JSONObject userData = e.getJSONObject("user_data");
                // Stores the caller's configs object itself in memory, and only when user_data
                // already exists.
                if (userData != null) {
                    userData.put("configs", configs);
                }
            }
        }
        RequestCallback2<String> realCallback = new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String response) {
                try {
                    synchronized (saveQueueLock) {
                        int index = pendingSaveRequests.indexOf(this);
                        // Same newest-wins rule as the settings fetch. An older save that answers
                        // after a newer one has been applied is not reported to its caller.
                        if (index > NOT_FOUND_INDEX) {
                            // 移除该请求及之前发出的请求
                            for (int i = 0; i <= index; i++) {
                                pendingSaveRequests.poll();
                            }
                            callback.onReqSuccess(response);
                            refreshAllIndicatorConfig2();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReqFailed(int code, String desc) {
                ToastUtils2.show(R.string.common_save_failed);
                callback.onReqFailed(code, desc);
                LogUtils.i(LOG_TAG, "getIndicatorConfig error " + desc);
            }
        };
        // Queued before the call is enqueued, so a fast reply can find itself.
        pendingSaveRequests.offer(realCallback);
        MarketApi.service.saveIndicatorConfig(paramsKey, accountService.getAccountId(), json.toJSONString()).enqueue(realCallback);
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorGroup> getKlineDeputyIndicatorGroups() {
        if (allIndicators != null) {
            return allIndicators.getKlineDeputyIndicatorGroup();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public boolean isTimelineDeputyIndicator(String onlyId) {
        return findTimelineDeputyIndicator(onlyId) != null;
    }

    @Override
    public String getSceneType() {
        // Fixed scene value sent with the catalogue request.
        return "2";
    }

    @Override
    public List<AllIndicatorInfoNew.IndicatorInfo> getSortedIndicators(boolean isMain) {
        List<AllIndicatorInfoNew.IndicatorInfo> result = new ArrayList<>();
        loadIndicatorConfigCache();
        // The saved order comes from the settings, or from the preference that
        // saveSortedIndicators writes when no settings are loaded.
        String sortedIndicatorIds = indicatorConfig == null ? PreferenceKeys.getStringWithPrefix(isMain ? "LBCharts_Sorted_Key_Main" : "LBCharts_Sorted_Key_Sub", "") : indicatorConfig.getIndicatorSortedConfig(isMain);
        // 获取所有可用的指标列表
        List<AllIndicatorInfoNew.IndicatorInfo> allAvailableIndicators = isMain ? getKlineMainIndicators() : getKlineDeputyIndicators();
        if (!TextUtils.isEmpty(sortedIndicatorIds)) {
            JSONArray jsonArray = JSON.parseArray(sortedIndicatorIds);
            // 首先添加已排序的指标
            for (int i = 0; i < jsonArray.size(); i++) {
                AllIndicatorInfoNew.IndicatorInfo indicatorInfo = isMain ? findKlineMainIndicator(jsonArray.getString(i)) : findKlineDeputyIndicator(jsonArray.getString(i));
                if (indicatorInfo != null) {
                    result.add(indicatorInfo);
                }
            }
            // 然后添加其他未排序的可用指标
            for (int i = 0; i < allAvailableIndicators.size(); i++) {
                if (!result.contains(allAvailableIndicators.get(i))) {
                    result.add(allAvailableIndicators.get(i));
                }
            }
        } else {
            // 如果没有保存的排序，就使用所有可用的指标进行默认排序
            result.addAll(allAvailableIndicators);
            // With no saved order, ids are sorted as strings, so "10" comes before "9".
            Collections.sort(result, new Comparator<AllIndicatorInfoNew.IndicatorInfo>() {
                @Override
                public int compare(AllIndicatorInfoNew.IndicatorInfo o1, AllIndicatorInfoNew.IndicatorInfo o2) {
                    return o1.indicator_id.compareTo(o2.indicator_id);
                }
            });
        }
        return result;
    }

    @Override
    public void clearSelectedCache(boolean isMain) {
        if (isMain) {
            selectedMainIds.clear();
        } else {
            selectedSubIds.clear();
        }
    }

    @Override
    public boolean isKlineDeputyIndicator(String onlyId) {
        return findKlineDeputyIndicator(onlyId) != null;
    }

    @Override
    public void saveSelectedIds(List<String> selectedIds, List<String> removeIds, boolean isMain, RequestCallback2<String> callback) {
        // Writes the preference first, so the fallback reads in getSelectedIds and
        // getUnselectedIds see the choice even without settings. The same object then goes to the
        // server and into memory.
        JSONObject json = new JSONObject();
        json.put("selected_id", toJsonArray(selectedIds));
        json.put("unselected_id", toJsonArray(removeIds));
        PreferenceKeys.putPrefixedString(isMain ?
                "LBCharts_Selected_Key_Main" : "LBCharts_Selected_Key_Sub", json.toJSONString());
        saveIndicatorUserConfigs(isMain
                ? "LBChartsSelectedKey_Main" : "LBChartsSelectedKey_Sub", json, callback);
    }

    @Override
    public void loadIndicatorsFromServer() {
        // Requests the catalogue for the "navi" source with the fixed scene type.
        MarketApi.service.getAllIndicators("navi", getSceneType()).enqueue(new RequestCallback2<AllIndicatorInfoNew>() {

            // A non-null reply replaces the catalogue and overwrites the cache file. A null reply
            // reloads from the file or the asset. Both paths then refetch the user settings and
            // clear the catalogue string in FeatureConfig. Any throw is routed to onReqFailed with
            // the parse error code and reported.
            private void handleResponse(AllIndicatorInfoNew aiin) {
                try {
                    if (aiin != null) {
                        allIndicators = aiin;
                        optimizeAllIndicatorFields();
                        FileUtils.writeFile(getIndicatorCachePath(), JsonUtils.toJson(aiin), false);
                    } else {
                        LogUtils.i(LOG_TAG, "req success but result is null");
                        loadAllIndicators();
                    }
                    refreshAllIndicatorConfig2();
                    FeatureConfig.setAllIndicatorCache("");
                } catch (Exception e) {
                    onReqFailed(PARSE_ERROR_CODE, e.getMessage());
                    e.printStackTrace();
                    CrashReporter.reportError(LOG_TAG, e.getMessage(), e);
                }
            }

            @Override
            public void onReqSuccess(AllIndicatorInfoNew aiin) {
                // Moves parsing and the file write onto the local task pool.
                ThreadUtils.LOCAL_TASK_POOL.execute(() -> handleResponse(aiin));
            }

            @Override
            public void onReqFailed(int code, String desc) {
                // Reloads from the cache file or the asset, then refetches the settings. If that
                // throws, the asset is loaded directly and the settings refetch is skipped.
                try {
                    loadAllIndicators();
                    refreshAllIndicatorConfig2();
                } catch (Exception e) {
                    allIndicators = JsonUtils.fromJson(AssetUtils.readAsset("all_indicator.json"), AllIndicatorInfoNew.class);
                    optimizeAllIndicatorFields();
                    e.printStackTrace();
                    CrashReporter.reportError(LOG_TAG, e.getMessage(), e);
                }
            }
        });
    }

    @Override
    public AllIndicatorInfoNew.IndicatorInfo findTimelineDeputyIndicator(String indicatorId) {
        return findIndicatorById(getTimelineDeputyIndicators(), indicatorId);
    }


}
