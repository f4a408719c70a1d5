/*
 * Sets out the chart indicator settings: the catalogue the server offers (K-line main, K-line
 * deputy and timeline deputy indicators) and the user's selection, order and parameters over it.
 * Most selection methods take an isMain flag, so two separate sets of choices are kept side by
 * side. Saving methods report their outcome through a RequestCallback2 of String instead of a
 * return value. The getters return at once, with no callback.
 */
package service;

import com.alibaba.fastjson.JSONObject;
import com.melritec.lib.lbcharts.configure.IndicatorChartConfig;
import com.melritec.market.config.entity.AllIndicatorInfoNew;

import java.util.List;

import callback.RequestCallback2;

/**
 * The chart indicators: the catalogue the server offers (K-line main and deputy, timeline deputy)
 * and the user's choices on it (selected, unselected, order, parameters).
 */
public interface IndicatorConfigService {

    void refreshAllIndicatorConfig2();

    void loadIndicatorsFromServer();

    List<AllIndicatorInfoNew.IndicatorInfo> getKlineMainIndicators();

    List<AllIndicatorInfoNew.IndicatorInfo> getKlineDeputyIndicators();

    List<AllIndicatorInfoNew.IndicatorInfo> getTimelineDeputyIndicators();

    List<AllIndicatorInfoNew.IndicatorGroup> getKlineMainIndicatorGroups();

    List<AllIndicatorInfoNew.IndicatorGroup> getKlineDeputyIndicatorGroups();

    /**
     * Takes any indicator id, while each of the three finders below is named for one list.
     */
    AllIndicatorInfoNew.IndicatorInfo findIndicatorInfo(String indicatorID);

    AllIndicatorInfoNew.IndicatorInfo findKlineMainIndicator(String indicatorId);

    AllIndicatorInfoNew.IndicatorInfo findKlineDeputyIndicator(String indicatorId);

    AllIndicatorInfoNew.IndicatorInfo findTimelineDeputyIndicator(String indicatorId);

    boolean isKlineDeputyIndicator(String onlyId);

    boolean isTimelineDeputyIndicator(String onlyId);

    List<String> getSelectedIds(boolean isMain);

    List<String> getUnselectedIds(boolean isMain);

    /**
     * The cached getters sit beside the plain ones, and the two clear methods take the same isMain
     * flag.
     */
    List<String> getCachedSelectedIds(boolean isMain);

    List<String> getCachedUnselectedIds(boolean isMain);

    void clearSelectedCache(boolean isMain);

    void clearUnselectedCache(boolean isMain);

    List<AllIndicatorInfoNew.IndicatorInfo> getSortedIndicators(boolean isMain);

    List<AllIndicatorInfoNew.IndicatorInfo> getVisibleIndicators(boolean isMain);

    List<String> getVisibleIndicatorIds(boolean isMain);

    /**
     * Both the ids to select and the ids to remove go in one call for a single isMain value, and
     * the result comes back only on the callback.
     */
    void saveSelectedIds(List<String> selectedIds, List<String> removeIds, boolean isMain, RequestCallback2<String> callback);

    void saveSortedIndicators(List<AllIndicatorInfoNew.IndicatorInfo> indicatorInfos, boolean isMain, RequestCallback2<String> callback);

    void saveIndicatorUserConfigs(String paramsKey, Object configs, RequestCallback2<String> callback);

    /**
     * Chart and parameter objects are stored under one paramsKey.
     */
    void saveChartConfig(String paramsKey, JSONObject charts, JSONObject params, RequestCallback2<String> callback);

    JSONObject getChartParams(String type);

    JSONObject getCharts(String type);

    JSONObject getUserConfig(String indicatorId);

    List<IndicatorChartConfig> buildAllChartConfigs(int valuePrecision, int indicatorHeight);

    /**
     * The flag says whether the keys are worked out for the timeline chart or for the K-line
     * chart.
     */
    void initExtraQueryKeys(boolean isTimeline);

    String getMarketType();

    String getSceneType();
}
