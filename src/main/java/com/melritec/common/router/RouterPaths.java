/*
 * Holds the string constants that name router destinations, along with the extra keys and tab
 * names passed with them, grouped into nested classes by feature area, plus a small lookup layer
 * over a few of those paths. Two private maps are filled once in static initializers: moduleByPath
 * ties certain paths to a module name, and redirectByPath ties certain paths to a replacement
 * path. getModuleByPath and getRedirectPath read those maps by exact string match and return null
 * for empty or unknown input, and buildPageUrl turns a path into a page URL by prefixing it. Every
 * path is a compile-time String constant, so code that names one gets the literal inlined and does
 * not trigger initialization of the nested class that declares it.
 */
package com.melritec.common.router;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 路由路径常量
 */
public class RouterPaths {

    /**
     * Module names are bare words with no slashes, unlike the path constants further down, so they
     * cannot be passed to buildPageUrl as paths. The module for a path is never derived from the
     * path text; it comes only from an explicit moduleByPath entry.
     */
    public static final String commonModule = "common";

    /**
     * Most paths in this class, including every "/trade/..." path in TradeOrderPaths, have no
     * moduleByPath entry, so getModuleByPath returns null for them even though their first segment
     * equals this value.
     */
    public static final String tradeModule = "trade";

    /**
     * Holds the same string, "mine", as HomeTabs.mineTab. The two live in different nested scopes,
     * so any comparison between them works only by value. The path "/mine/panda_ai" starts with
     * this segment yet maps to pandaModule, which shows that the first segment is not what decides
     * the module.
     */
    public static final String mineModule = "mine";

    /**
     * Matches the first segment of many AccountPaths constants such as "/account/welcome", but
     * none of those is a moduleByPath key, so getModuleByPath("/account/welcome") returns null
     * rather than this value.
     */
    public static final String accountModule = "account";

    /**
     * Matches the first segment of the "/fortune/..." paths declared in WealthPaths. None of them
     * is registered in moduleByPath, so getModuleByPath returns null for each of them.
     */
    public static final String fortuneModule = "fortune";

    /**
     * Distinct from fortuneModule even though both kinds of paths sit together in WealthPaths;
     * this class contains no entry that maps any path to this value.
     */
    public static final String wealthModule = "wealth";

    /**
     * Appears as the value of the moduleByPath entry for AccountPaths.minePandaAi, so
     * getModuleByPath("/mine/panda_ai") returns "panda".
     */
    public static final String pandaModule = "panda";

    /**
     * Appears as the value of the moduleByPath entry for NewsSinglePaths.settingsNewsLive.
     * NewsSinglePaths.libnewsSettingsNewsLive begins with the same word, "/libnews/...", but it is
     * not a key, so getModuleByPath returns null for it.
     */
    public static final String libNewsModule = "libnews";

    /**
     * Maps a full path string to a module name. It is private, and the class exposes no method
     * that writes to it, so its two entries stay fixed after class initialization. Keys must match
     * exactly, including case and any trailing slash.
     */
    private static final HashMap<String, String> moduleByPath;

    static {
        // Filled inside a static initializer, so the map is complete before any static method of
        // this class can run. Class initialization under the Java memory model also makes the
        // filled map visible to every thread that later calls getModuleByPath.
        moduleByPath = new HashMap<>();
        // NewsSinglePaths.settingsNewsLive is a compile-time constant, so this reference inlines
        // "/settings/news_live" and does not depend on the order in which the nested classes are
        // initialized. After this put, getModuleByPath("/settings/news_live") returns "libnews".
        moduleByPath.put(NewsSinglePaths.settingsNewsLive, libNewsModule);
        // The two keys differ, so the order of these puts does not affect the result. A second put
        // with an existing key would silently replace the earlier module, because HashMap keeps
        // one value per key.
        moduleByPath.put(AccountPaths.minePandaAi, pandaModule);
    }

    /**
     * Maps an old path to the path to use in its place. getRedirectPath resolves only one step:
     * the returned path is not looked up in this map again, and no path is rewritten unless its
     * exact string is a key here.
     */
    private static final HashMap<String, String> redirectByPath;

    static {
        // This block runs after the moduleByPath block because static initializers execute in
        // textual order. Neither map reads the other during setup, so swapping the blocks would
        // not change either one.
        redirectByPath = new HashMap<>();
        // The key is the @Deprecated AccountPaths.mineAccountSecuritySetting.
        // getRedirectPath("/mine/account/security_setting") returns "/settings/account_safety",
        // and that result is not itself a key, so a second lookup on it returns null.
        redirectByPath.put(AccountPaths.mineAccountSecuritySetting, AccountPaths.settingsAccountSafety);
        // Worked chain: getRedirectPath("/mine/account/news_setting") returns
        // "/settings/news_live". That result is also a moduleByPath key, so getModuleByPath
        // applied to it gives "libnews". Calling getRedirectPath("/settings/news_live") returns
        // null, because the map holds only one hop.
        redirectByPath.put(AccountPaths.mineAccountNewsSetting, NewsSinglePaths.settingsNewsLive);
        // Maps "/mine/account/message_notify" to "/settings/notification". The map holds exactly
        // these three entries, so other @Deprecated paths such as TradeOrderPaths.orderService get
        // null from getRedirectPath.
        redirectByPath.put(AccountPaths.mineAccountMessageNotify, AccountPaths.settingsNotification);
    }

    public static final String pathReplacePath = "/common/router/path_replace";

    public static String buildPageUrl(String path) {
        return "lb://page" + path;
    }

    /**
     * Looks the path up in moduleByPath by exact, case-sensitive match. For example,
     * "/mine/panda_ai" gives "panda", but "/mine/panda_ai/" or "/Mine/panda_ai" gives null. The
     * method returns null both for empty input and for a path with no entry, so a caller cannot
     * tell those two cases apart from the result.
     */
    public static String getModuleByPath(String path) {
        // TextUtils.isEmpty is true for null and for a zero-length string. A whitespace-only
        // string such as " " passes this check, reaches the map lookup and returns null there
        // because no key matches it.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // HashMap.get returns null when the key is absent, which is the outcome for every path
        // other than the two registered keys.
        return moduleByPath.get(path);
    }

    /**
     * Returns the replacement path for one of the three registered old paths and null otherwise.
     * It follows the same empty-input rule as getModuleByPath, and its result is a path, not a
     * module name, so a caller that needs the module must pass the result to getModuleByPath
     * separately.
     */
    public static String getRedirectPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The result is a single hop from redirectByPath. It is returned without being looked up
        // again and without being wrapped by buildPageUrl.
        return redirectByPath.get(path);
    }

    /***********************  For App *****************************/

    public static class AppConstants {
        /**
         * A key name, not a path. The literal "notifycation" is the key exactly as written, so any
         * reader and writer of this extra must use the same spelling to find the value.
         * notificationIdKey below is the same text with "_id" appended.
         */
        public static final String notificationKey = "notifycation";

        /**
         * A separate key from notificationKey. Because keys are compared as whole strings,
         * "notifycation_id" and "notifycation" never collide even though one begins with the
         * other.
         */
        public static final String notificationIdKey = "notifycation_id";

        /**
         * A plain key name. The type and allowed values of the extra stored under it are not fixed
         * anywhere in this class.
         */
        public static final String startAppFromKey = "start_app_from";

        /**
         * A key name written in snake_case, matching the style of the other keys in this group.
         * Only the key is defined here; the value type stored under it is decided wherever the
         * extra is written.
         */
        public static final String isColdStartKey = "is_cold_start";

        /**
         * Another key, distinct from the path constants that follow. Keys here have no leading
         * slash, which keeps them apart from router paths.
         */
        public static final String outLinkJumpKey = "out_link_jump";


        /**
         * app
         */
        public static final String appMainPath = "/app/main";

        /**
         * Has two segments and does not sit under "/app/" like the neighboring paths; the router
         * treats it as its own exact string.
         */
        public static final String tabSelectPath = "/tab/select";

        public static final String appChangeHostPath = "/app/change_host";

        /**
         * Each tab name is paired with an index constant only by being declared next to it:
         * homeTab with 0, marketTab with 1, feedTab with 2, socialTab and newsTab with 3, and
         * portfolioTab with 4. mineTab has no index constant, so its position cannot be read from
         * this class.
         */
        public static class HomeTabs {

            /**
             * The key under which a tab name is passed. The names below are its possible values,
             * and positionTab is a separate key-like word rather than a tab name.
             */
            public static final String tabKey = "tab";

            /**
             * Lowercase word with no slash, like the other tab values, so it is not usable as a
             * path.
             */
            public static final String positionTab = "position";

            /**
             * 首页
             */
            public static final String homeTab = "home";
            /**
             * Indices start at 0 and rise by one through fifthTabIndex = 4. Code that treats them
             * as array positions needs at least five slots.
             */
            public static final int firstTabIndex = 0;

            /**
             * 行情
             */
            public static final String marketTabLabel = "market";
            /**
             * Holds the same value, "market", as marketTabLabel and MainTabNames.marketTab, so a
             * received string cannot reveal which of the three constants produced it.
             */
            public static final String marketTab = "market";
            /**
             * Declared right after the two "market" names, which places it as the index paired
             * with the market tab.
             */
            public static final int secondTabIndex = 1;

            /**
             * 社区
             */
            public static final String feedTab = "feed";
            /**
             * Paired by placement with feedTab, "feed".
             */
            public static final int thirdTabIndex = 2;

            /**
             * 社交、资讯
             */
            public static final String socialTab = "social";
            /**
             * socialTab and newsTab are two different strings declared before a single index, so
             * both names sit next to position 3.
             */
            public static final String newsTab = "news";
            /**
             * The only index that follows two tab names; the other indices each follow one name.
             */
            public static final int fourthTabIndex = 3;

            /**
             * 持仓
             */
            public static final String portfolioTab = "portfolio";
            /**
             * The highest index here. Six tab names share five index constants, and mineTab is the
             * one without a neighbor.
             */
            public static final int fifthTabIndex = 4;

            /**
             * 我的
             */
            public static final String mineTab = "mine";
        }

        /**
         * A separate set of tab names with no index constants. marketTab repeats the HomeTabs
         * value "market", while the other entries use snake_case words that do not appear in
         * HomeTabs.
         */
        public static class MainTabNames {
            public static final String marketTab = "market";
            public static final String fundTab = "fund";
            public static final String discoverTab = "discover";
            public static final String structuredProductTab = "structured_product";
            /**
             * A multi-word snake_case value, matched as a whole string like the other tab names.
             */
            public static final String fictitiousAssetsTab = "fictitious_assets";
        }

        /**
         * Page names rather than paths: plain words without slashes, in the same snake_case style.
         */
        public static class ListPageNames {
            public static final String watchListPage = "watch_list";
            public static final String shareListPage = "share_list";
        }
    }


    /***********************  For LongPort *****************************/

    public static class LongPortPaths {
        /**
         * The single path in this group. Its first segment, "longPort", is camelCase, and because
         * lookups are case-sensitive, "/longport/service" would be a different string.
         */
        public static final String longPortService = "/longPort/service";
    }

    /***********************  For Flutter *****************************/
    public static class FlutterPaths {
        /**
         * The single path in this group, declared in the same one-constant form as LongPortPaths.
         */
        public static final String flutterService = "/flutter/service";
    }


    /**
     * Paths are grouped here by feature area, not by their first segment. This class also holds
     * "/discovery/...", "/stock/...", "/fund/...", "/watchlist/...", "/ipo/...",
     * "/factor_chart/...", "/calc_screener/..." and "/wealth/..." paths. Segment styles are mixed,
     * including camelCase ("/market/rankList"), snake_case ("/market/all_function") and hyphens
     * ("/discovery/search-stocks"), so each literal has to be copied exactly. None of these paths
     * is a moduleByPath or redirectByPath key.
     */
    public static class MarketPaths {

        /**
         * 行情页面
         */
        public static final String marketTab = "/market/tab";

        /**
         * 大涨大跌
         */
        public static final String marketQuoteChange = "/market/quote/change";

        /**
         * 大涨大跌 设置
         */
        public static final String marketQuoteChangeSetting = "/market/quoteChangeSetting";

        /**
         * 全部功能
         */
        public static final String marketAllFunction = "/market/all_function";

        /**
         * 排行榜
         */
        public static final String marketRankList = "/market/rankList";

        /**
         * ETF 排行榜
         */
        public static final String marketEtfRankList = "/market/etf/rankList";

        /**
         * ETF 筛选
         */
        public static final String marketEtfFilter = "/market/etf/filter";

        /**
         * 概念板块
         */
        public static final String marketConceptBoard = "/market/conceptBoard";

        /**
         * 热门板块
         */
        public static final String marketHotBoard = "/market/hotBoard";

        /**
         * 概念
         */
        public static final String marketConcept = "/market/concept";

        /**
         * 概念 列表
         */
        public static final String marketNewConcept = "/market/newConcept";

        /**
         * 基金
         */
        public static final String marketFund = "/market/fund";

        /**
         * 市场 行业
         */
        public static final String marketMarketIndustry = "/market/marketIndustry";

        /**
         * 行情设置
         */
        public static final String marketSetting = "/market/setting";

        /**
         * 行情服务
         */
        public static final String marketMarketService = "/market/marketService";

        /**
         * 自选 tab
         */
        public static final String marketFollowTab = "/market/followTab";

        /**
         * 选择业务
         */
        public static final String marketChooseBusiness = "/market/chooseBusiness";

        /**
         * 发现 tab
         */
        public static final String marketFindTab = "/market/findTab";

        /**
         * 排序设置
         */
        public static final String marketMarketSortSetting = "/market/marketSortSetting";

        /**
         * 排行中的 筛选
         */
        public static final String marketStockFilterPicker = "/market/stock/filter_picker";

        /*
         * 排行中的 筛选结果
         * */
        public static final String marketStockFilterResult = "/market/stock/filter_result";

        /**
         * 深度盘口 委托明细
         */
        public static final String marketDepthOrderDetail = "/market/depth_order_detail";
        /**
         * 推荐阅读
         */
        public static final String marketStockRecommendRead = "/market/stock/recommend_read";

        /**
         * 股票列表
         */
        public static final String marketStockList = "/market/stock/list";
        /**
         * 股票列表 管理
         */
        public static final String marketStockListManage = "/market/stock/list_manage";
        /**
         * 股票列表 创建
         */
        public static final String marketStockListCreator = "/market/stock/list_creator";

        /**
         * Shares the "/market/stock/" prefix with several neighbors. The router in this class
         * compares whole strings, so a shared prefix gives no grouping behavior.
         */
        public static final String marketStockEnterpriseDistribution = "/market/stock/enterprise_distribution";
        /**
         * 选股
         */
        public static final String marketStockChoose = "/market/stock_choose";
        /**
         * 行情服务
         */
        public static final String marketService = "/market/service";

        /**
         * 关注服务
         */
        public static final String marketServiceFollow = "/market/service/follow";

        /**
         * 常用股票服务
         */
        public static final String marketServiceCommonStock = "/market/service/commonStock";

        /**
         * 关注代理服务
         */
        public static final String marketServiceFollowAgent = "/market/service/follow_agent";

        /**
         * 概览图表设置
         */
        public static final String marketOverviewChartSet = "/market/overview_chartSet";
        /**
         * 个股图表参数
         */
        public static final String marketChartSet = "/market/chartSet";
        /**
         * 新股
         */
        public static final String marketIpo = "/market/ipo";
        /**
         * 热门股票 异动
         */
        public static final String marketHotStockMove = "/market/hot_stock_move";

        /**
         * 市场特色
         */
        public static final String marketMarketFeatures = "/market/MarketFeatures";
        /**
         * 供应链
         */
        public static final String marketSupplyChains = "/market/supply_chains";
        /**
         * 产业链 详情
         */
        public static final String marketIndustrialChainDetail = "/market/industrial_chain_detail";
        /**
         * 供应链 巨头
         */
        public static final String marketSupplyBig = "/market/supply_big";
        /**
         * 供应链 明星
         */
        public static final String marketSupplyStarList = "/market/supply_star_list";
        /**
         * 供应链 产业链图
         */
        public static final String marketSupplyIndustryChain = "/market/supply_industry_chain";
        /**
         * 供应链 明星详情
         */
        public static final String marketSupplyStarDetail = "/market/supply_star_detail";
        /**
         * 个股详情设置
         */
        public static final String marketStockDetailSetting = "/market/stock_detail_setting";
        /**
         * 股票风格 推荐列表
         */
        public static final String marketStockStyleRecommendList = "/market/stock_style_recommend_list";

        /**
         * 股票风格 分析详情
         */
        public static final String marketStockStyleAnalysisDetail = "/market/stock_style_analysis_detail";

        /**
         * 股票行业评分详情
         */
        public static final String marketStockIndustryScoreDetail = "/market/stock_industry_score_detail";

        /**
         * 供应链 筛选
         */
        public static final String marketSupplyFilter = "/market/supply/filter";

        /**
         * 供应链 筛选结果
         */
        public static final String marketSupplyFilterResult = "/market/supply/filter_result";


        /**
         * 发现: 深度板块
         */
        public static final String discoveryDeepSector = "/discovery/deep_sector";

        /**
         * 发现: 行业地图
         */
        public static final String discoveryIndustryMap = "/discovery/industry_map";

        /**
         * 发现: 搜索股票
         */
        public static final String discoverySearchStocks = "/discovery/search-stocks";

        /**
         * 发现: 机构页面
         */
        public static final String discoveryAgencyPage = "/discovery/agency_page";

        /**
         * K 线 设置 KDJ
         */
        public static final String marketSettingKdj = "/market/setting/kdj";

        /**
         * K 线 设置 MA
         */
        public static final String marketSettingMa = "/market/setting/ma";

        /**
         * K 线 设置 RSI
         */
        public static final String marketSettingRsi = "/market/setting/rsi";

        /**
         * K 线 设置 EMA
         */
        public static final String marketSettingEma = "/market/setting/ema";

        /**
         * 图表 图表设置
         */
        public static final String marketChartTimelineSetting = "/market/chart/timelineSetting";

        /**
         * 图表 图表设置
         */
        public static final String marketChartDisplayKlineSetting = "/market/chart/displayKlineSetting";

        /**
         * 图表 图表设置
         */
        public static final String marketChartExtendTimeSetting = "/market/chart/extendTimeSetting";

        /**
         * K 线 设置 BBI
         */
        public static final String marketSettingBbi = "/market/setting/bbi";

        /**
         * K 线 设置 BOLL
         */
        public static final String marketSettingBoll = "/market/setting/boll";

        /**
         * K 线 设置 OBV
         */
        public static final String marketSettingObv = "/market/setting/obv";

        /**
         * K 线 设置 WMSR
         */
        public static final String marketSettingWmsr = "/market/setting/wmsr";

        /**
         * K 线 设置 CYC
         */
        public static final String marketSettingCyc = "/market/setting/cyc";

        /**
         * K 线 设置 DMI
         */
        public static final String marketSettingDmi = "/market/setting/dmi";

        /**
         * K 线 设置 CCI
         */
        public static final String marketSettingCci = "/market/setting/cci";

        /**
         * K 线 设置 MACD
         */
        public static final String marketSettingMacd = "/market/setting/macd";

        /**
         * 设置 OpenGL
         */
        public static final String marketSettingOpengl = "/market/setting/opengl";

        /**
         * 列表 设置 OpenGL
         */
        public static final String marketSettingListOpengl = "/market/setting/list/opengl";

        /**
         * K 线 设置 MAVOL
         */
        public static final String marketSettingMavol = "/market/setting/mavol";

        /**
         * 热点话题列表
         */
        public static final String marketHotTopicList = "/market/hotTopicList";

        /**
         * 热力图
         */
        public static final String marketHeatingMap = "/market/heating_map";

        /**
         * 因子图表详情
         */
        public static final String factorChartDetail = "/factor_chart/detail";

        /**
         * 日内融资
         */
        public static final String marketIntradayFinancing = "/market/IntradayFinancing";

        /**
         * 个股详情
         */
        public static final String stockDetail = "/stock/detail";

        /**
         * Extends the "/stock/detail" path with one more segment. Lookups match whole strings, so
         * this and stockDetail are unrelated keys for any map lookup.
         */
        public static final String stockDetailTestConfig = "/stock/detail/test_config";

        /**
         * 个股详情 横屏
         */
        public static final String stockDetailHorizontal = "/stock/detail/horizontal";

        /**
         * 股票列表
         */
        public static final String stockLiteList = "/stock/liteList";

        /**
         * 股票列表 新版
         */
        public static final String stockLiteListNew = "/stock/liteList/new";

        /**
         * 选股器
         */
        public static final String stockScreener = "/stock/screener";

        /**
         * 股票 PK
         */
        public static final String stockPk = "/stock/pk";

        /**
         * 股票 PK 搜索
         */
        public static final String stockPkSearch = "/stock/pk/search";

        /**
         * 行业排名
         */
        public static final String stockIndustryRanking = "/stock/industry_ranking";

        /**
         * 财务详情
         */
        public static final String stockFinancialDetail = "/stock/financial_detail";

        /**
         * 市场温度详情
         */
        public static final String marketTemperatureDetail = "/market/temperature/detail";

        /**
         * 个股: 分红列表
         */
        public static final String stockDividendList = "/stock/dividend_list";

        /**
         * 个股: 期权列表
         */
        public static final String stockOptionList = "/stock/option_list";

        /**
         * 个股: 期权策略筛选
         */
        public static final String stockOptionStrategyScreener = "/stock/option_strategy_screener";

        /**
         * 个股: 窝轮列表
         */
        public static final String stockWarrantsList = "/stock/warrants_list";


        /**
         * 热门股票列表
         */
        public static final String marketStockHotList = "/market/stock_hot_list";

        /**
         * 个股 叠加设置
         */
        public static final String stockOverlaySettings = "/stock/overlay_settings";

        /***
         * 发现: 股票排行
         */
        public static final String discoveryStockRank = "/discovery/stock_rank";

        /***
         * 招股书页面
         */
        public static final String marketProspectusInformation = "/market/prospectus/information";

        /**
         * 发现: 市场日报
         */
        public static final String discoveryMarketDailyReport = "/discovery/market-daily-report";

        /**
         * 个股年报与财报数据
         */
        public static final String marketFinancialReportList = "/market/financial_report_list";
        /**
         * 财务概览
         */
        public static final String marketFinancialOverview = "/market/financial/overview";

        /**
         * 个股简介
         */
        public static final String marketStockDescription = "/market/stock/description";

        /**
         * topic list
         */
        public static final String discoveryTopicList = "/discovery/topic_list";

        /**
         * ETF stock list
         */
        public static final String discoveryEtfStockList = "/discovery/etf/stock_list";

        /**
         * topic stock
         */
        public static final String discoveryTopicStock = "/discovery/topic/stock";

        /**
         * market business service
         */
        public static final String marketBusinessService = "/market/business/service";

        /**
         * 热门关注
         */
        public static final String marketHotAttention = "/market/hot/attention";

        /**
         * 行业板块
         **/
        public static final String marketIndustryPlate = "/market/industry/plate";

        /**
         * 行业排名设置
         **/
        public static final String marketIndustryRankSetting = "/market/industry/rank_setting";

        /**
         * 发现: 港股 ETF
         */
        public static final String discoveryMarketHkEtf = "/discovery/market_hk_etf";

        /**
         * 发现: 美股 ETF
         */
        public static final String discoveryUsEtfStocks = "/discovery/us-etf-stocks";

        /**
         * 行业图片 详情
         **/
        public static final String marketIndustryPictureDetail = "/market/industry_picture/detail";

        /**
         * 上市公司 日程
         **/
        public static final String stockCompanySchedule = "/stock/company/schedule";


        /**
         * 筛选器 详情
         */
        public static final String calcScreenerDetail = "/calc_screener/detail";

        /**
         * 供应链 详情
         */
        public static final String stockSupplyDetail = "/stock/supply_detail";
        /**
         * 上市公司高管列表
         */
        public static final String stockCompanyExecutivesList = "/stock/company_executives_list";

        /**
         * 活跃到期期权
         */
        public static final String marketActiveExpiringOption = "/market/active_expiring_option";
        /**
         * 期权列表
         */
        public static final String marketOptionList = "/market/optionList";
        /**
         * 期权 异常成交量
         */
        public static final String marketOptionUnusualvol = "/market/option/unusualvol";
        /**
         * 新股 募资用途
         */
        public static final String marketIpoRecPurposes = "/market/ipo/rec_purposes";

        /**
         * 期权 异动股票列表
         */
        public static final String marketOptionChangeStockList = "/market/optionChangeStockList";
        /**
         * 期权 大单
         */
        public static final String marketOptionBigOrder = "/market/option/bigOrder";
        /**
         * 直播交易
         */
        public static final String marketLiveTrading = "/market/live_trading";

        /**
         * 经纪商 详情
         */
        public static final String marketBrokerDetailInfo = "/market/brokerDetailInfo";

        /**
         * 经纪商 每日统计
         */
        public static final String marketBrokerDailyInfo = "/market/brokerDailyInfo";

        /**
         * 直播 相关股票弹窗
         */
        public static final String marketLiveRelativeStockDialog = "/market/live_relative_stock_dialog";

        /**
         * 美股展示
         */
        public static final String marketUsStockShow = "/market/us_stock_show";

        public static final String marketChooseStockFinancialDataFragment = "/market/choose_stock_financial_data_fragment";

        /**
         * Mixes snake_case and camelCase segments ("va", "marketOverView"), so the casing must be
         * kept as written for exact matching.
         */
        public static final String marketVaMarketOverView = "/market/va/marketOverView";

        /**
         * Declared in MarketPaths even though its first segment is "watchlist".
         */
        public static final String watchlistHoriList = "/watchlist/hori_list";

        /**
         * Shares the "/watchlist/" prefix with watchlistHoriList. The prefix does not group them
         * in any lookup in this class.
         */
        public static final String watchlistStockIconSetting = "/watchlist/stock_icon_setting";
        /**
         * 新股列表
         */
        public static final String ipoList = "/ipo/list";

        @Deprecated
        public static final String fundRevenuesDetails = "/fund/revenues_details";

        /**
         * A distinct string from fundRevenuesDetails. Both exist side by side, and nothing in this
         * class links one to the other.
         */
        public static final String wealthFundRevenuesDetails = "/wealth/fund/revenues_details";

        /**
         * The "/fund/..." paths from here on sit in MarketPaths, not WealthPaths, and none of them
         * is deprecated.
         */
        public static final String fundDeal = "/fund/deal";

        /**
         * snake_case segment, consistent with the other fund paths in this block.
         */
        public static final String fundOrderDetail = "/fund/order_detail";

        /**
         * A two-segment path, shorter than the "/fund/all/list/container" path that follows.
         */
        public static final String fundList = "/fund/list";

        /**
         * A four-segment path. Its leading "/fund/all/list" is not a path on its own in this
         * class.
         */
        public static final String fundAllListContainer = "/fund/all/list/container";

        /**
         * Uses a slash between "manual" and "redemption" rather than an underscore, so both
         * segments must be reproduced as written.
         */
        public static final String fundManualRedemption = "/fund/manual/redemption";
        /**
         * 相关股票
         */
        public static final String stockRelatedStocks = "/stock/relatedStocks";
        /**
         * 卖空数据列表
         */
        public static final String marketShortDataList = "/market/short/data_list";
        /**
         * 排行分组编辑
         */
        public static final String marketRankGroupEdit = "/market/rank/group/edit";
        /**
         * 证券 分组 服务
         */
        public static final String marketStockGroupService = "/market/stock_group_service";

        /**
         * 股票推荐及风格分析
         */
        public static final String marketStockAnalysisContainer = "/market/stock_analysis_container";

        /**
         * AH 列表
         */
        public static final String stockAhList = "/stock/ahList";
        /**
         * AH 套利分析
         */
        public static final String stockAhArbitrageAnalyze = "/stock/ah/arbitrage/analyze";
        /**
         * 个股-持仓基金
         */
        public static final String marketStockHoldFundList = "/market/stock_hold_fund_list";
        /**
         * 投资风格列表
         */
        public static final String marketInvestStyleList = "/market/invest_style_list";
    }

    public static class TradeOrderPaths {

        /**
         * 订单历史
         */
        public static final String tradeOrderList = "/trade/order_list";

        /**
         * 订单详情
         */
        public static final String tradeOrderDetail = "/trade/order_detail";

        /**
         * 订单服务
         */
        @Deprecated
        public static final String orderService = "/order/service";

        /**
         * The "/trade/" form of the deprecated orderService above. The two strings differ, so any
         * map keyed by path treats them as separate entries.
         */
        public static final String tradeOrderService = "/trade/order/service";


        /**
         * mdtrade 服务
         */
        @Deprecated
        public static final String mdtradeService = "/mdtrade/service";

        /**
         * Same pattern: "/mdtrade/service" gains the "/trade" prefix to become
         * "/trade/mdtrade/service".
         */
        public static final String tradeMdtradeService = "/trade/mdtrade/service";

        /**
         * 订单界面
         */
        public static final String tradeOrder = "/trade/order";

        /**
         * 条件单界面
         */
        @Deprecated
        public static final String conditionTradeOrder = "/condition/trade/order";

        /**
         * The prefixed form of conditionTradeOrder. Both remain declared, and the deprecated one
         * still holds its old string.
         */
        public static final String tradeConditionTradeOrder = "/trade/condition/trade/order";

        /**
         * 条件单修改界面
         */
        @Deprecated
        public static final String conditionTradeOrdermodify = "/condition/trade/ordermodify";

        /**
         * The prefixed form of conditionTradeOrdermodify. The tail "ordermodify" is a single
         * lowercase segment in both versions.
         */
        public static final String tradeConditionTradeOrdermodify = "/trade/condition/trade/ordermodify";

        /**
         * 快速交易设置
         */
        public static final String tradeQuickDealSetting = "/trade/quick_deal_setting";

        /**
         * 交易查询设置页面
         */
        public static final String tradeOrderQuerySetting = "/trade/order_query_setting";

    }

    /**
     * A group of only two paths, both under "/account/" and both using camelCase final segments.
     */
    public static class TestUserPaths {
        /**
         * camelCase "testUser", so "/account/test_user" would be a different string.
         */
        public static final String accountTestUser = "/account/testUser";

        /**
         * Differs from accountTestUser only by the "Fragment" suffix. Exact matching keeps the two
         * apart.
         */
        public static final String accountTestUserFragment = "/account/testUserFragment";
    }

    public static class AccountPaths {

        /**
         * 账号模块提供的服务
         */
        public static final String accountService = "/account/service";

        /**
         * 测试弹窗
         */
        public static final String dialogTest = "/dialog/test";

        /**
         * 账号 tab
         */
        public static final String accountTab = "/account/accountTab";

        /**
         * 欢迎页面
         */
        public static final String accountWelcome = "/account/welcome";

        /**
         * 引导页面
         */
        public static final String accountSplashGuide = "/account/splashGuide";

        /**
         * 手机号登录
         */
        public static final String accountPhoneLogin = "/account/phoneLogin";

        /**
         * 密码登录
         **/
        public static final String mineAccountLoginByPwd = "/mine/account/login_by_pwd";


        /**
         * 生物识别登录
         */
        public static final String accountBiometricLogin = "/account/biometricLogin";

        /**
         * 选择国家区号
         */
        public static final String accountPhoneSelectCountry = "/account/phoneSelectCountry";

        /**
         * 验证手机号
         */
        public static final String accountVeriMyPhone = "/account/veriMyPhone";

        /**
         * 验证码
         */
        public static final String accountVerificationCode = "/account/verificationCode";

        /**
         * 侧边栏
         */
        public static final String accountSideBarFragment = "/account/accountSideBarFragment";

        /**
         * 验证密码
         */
        public static final String accountCheckPassword = "/account/checkPassword";

        /**
         * 开户结果
         */
        public static final String accountOpenResult = "/account/openResult";

        /**
         * 全局新手指南
         */
        public static final String accountNewGuide = "/account/newGuide";

        /**
         * APK升级
         */
        public static final String accountApkUpgrade = "/account/apkUpgrade";

        /**
         * APK升级弹框
         */
        public static final String accountApkUpgradeDialog = "/account/apkUpgradeDialog";

        /**
         * 股票提醒
         */
        public static final String accountStockPriceNotificationSetting = "/account/StockPriceNotificationSetting";

        /***
         *
         * PASSPORT 扫描结果确认页面
         *
         */

        public static final String accountPassportScan = "/account/PassportScan";

        /**
         * 我的 选择
         */
        public static final String mineSelect = "/mine/select";

        /**
         * 默认头像选择
         */
        public static final String accountDefaultAvatarSelect = "/account/DefaultAvatarSelect";

        /**
         * 黑名单
         */
        public static final String accountBlockList = "/account/block_list";

        /**
         * TOTP 生成器
         */
        public static final String accountTotpGenerator = "/account/totp_generator";

        /**
         * 切换账户
         */
        public static final String mineAccountSwitchAccount = "/mine/account/switch_account";

        /**
         * 设置 资产
         */
        public static final String settingsFortune = "/settings/fortune";

        /**
         * 切换账户 管理
         */
        public static final String mineAccountSwitchAccountManage = "/mine/account/switch_account_manage";

        /**
         * 设置 资产账户
         */
        public static final String settingsFortuneAccount = "/settings/fortune_account";

        /**
         * 结单设置
         */
        public static final String accountStatementSetting = "/account/statement_setting";

        /**
         * camelCase final segment, unlike the snake_case "/mine/account/..." settings paths in the
         * same class.
         */
        public static final String accountLanguageSetting = "/account/languageSetting";

        /**
         * 设置
         */
        public static final String mineSetting = "/mine/setting";

        /**
         * 通用 设置
         */

        public static final String settingsGeneral = "/settings/general";

        /**
         * 行情设置
         */

        public static final String settingsQuote = "/settings/quote";

        /**
         * 自选列表设置
         */
        public static final String mineWatchlistSetting = "/mine/watchlistSetting";

        /**
         * 消息
         */
        public static final String mineMessage = "/mine/message";

        /**
         * 资讯语言设置
         */
        public static final String mineAccountNewsLanguageSetting = "/mine/account/news_language_setting";

        /**
         * 分组消息列表
         */
        public static final String mineMessageGroupList = "/mine/message/group/list";


        /**
         * 活动
         */
        public static final String mineActivity = "/mine/activity";

        /**
         * 用户信息
         */
        public static final String mineUserInfo = "/mine/user_info";

        /**
         * 欢迎引导
         */
        public static final String mineAccountWelcomeGuide = "/mine/account/welcome_guide";

        /**
         * 用户信息 编辑自己的信息
         */
        public static final String mineUserInfoEdit = "/mine/user_info_edit";

        /**
         * 修改昵称
         */
        public static final String mineAccountNickname = "/mine/account/nickname";

        /**
         * 昵称提醒
         */
        public static final String mineAccountNicknameWarning = "/mine/account/nickname_warning";
        /**
         * 圆形裁剪图片
         */
        public static final String mineCircleCropImage = "/mine/circleCropImage";

        /**
         * 设置 脸部识别
         */
        @Deprecated
        public static final String mineFacePlusGuide = "/mine/facePlusGuide";

        /**
         * 设置 指纹
         */
        public static final String mineFingerGuide = "/mine/fingerGuide";

        /**
         * 通用 设置 密码时长
         */
        public static final String minePwdDurationSetting = "/mine/account/pwd_duration_setting";

        /**
         * 登录密码时长设置
         */
        public static final String mineAccountLoginPwdDurationSetting = "/mine/account/login_pwd_duration_setting";


        /**
         * 权限管理入口
         */
        public static final String mineAccountPermissionEntrance = "/mine/account/permission_entrance";

        /**
         * 设置密码
         */
        public static final String mineAccountSetPassword = "/mine/account/set_password";

        /**
         * 设置密码成功
         */
        public static final String mineAccountSetPasswordSuccess = "/mine/account/set_password_success";

        /**
         * 账户安全设置
         */
        @Deprecated
        public static final String mineAccountSecuritySetting = "/mine/account/security_setting";

        /**
         * 通用 设置账户安全
         */
        public static final String settingsAccountSafety = "/settings/account_safety";

        /**
         * 护照预览
         */
        public static final String minePassportPreview = "/mine/account/passport_preview";

        /**
         * 设置邮箱
         */
        public static final String mineAccountSetEmail = "/mine/account/set_email";

        /**
         * 账户安全 忘记密碼
         */
        public static final String mineAccountForgetPassword = "/mine/account/forget_password";

        /**
         * 设置交易密码
         */
        public static final String mineAccountSetTradePassword = "/mine/account/set_trade_password";

        /**
         * One of many "/mine/account/..." paths. None of them except the three redirect keys has
         * an entry in either map.
         */
        public static final String mineAccountGeneralChange = "/mine/account/general_change";

        /**
         * 头像设置
         */
        public static final String mineAccountHeaderSetting = "/mine/account/header_setting";

        /**
         * 設置 手機號
         */
        public static final String mineAccountSetPhone = "/mine/account/set_phone";


        /**
         * 隐私设置
         */
        public static final String settingsPrivacy = "/settings/privacy";

        /**
         * 持仓分组设置
         */
        public static final String settingsHoldGroup = "/settings/hold_group";

        /**
         * 通用 交易偏好
         */
        public static final String mineTradePreferenceSetting = "/mine/tradePreferenceSetting";
        /**
         * 涨跌颜色设置
         */
        public static final String mineAccountRiseFallSetting = "/mine/account/rise_fall_setting";

        /**
         * 交易设置
         */
        public static final String mineTradeSetting = "/mine/tradeSetting";

        /**
         * 最常用交易数量设置
         */
        public static final String mineTradeMostUsedNumSetting = "/mine/tradeMostUsedNumSetting";
        /**
         * 最常用交易金额设置
         */
        public static final String mineTradeMostUsedAmountSetting = "/mine/tradeMostUsedAmountSetting";

        /**
         * 通用 设置 皮肤
         */
        public static final String mineAccountSkinSetting = "/mine/account/skin_setting";

        /**
         * 通知设置
         */
        public static final String mineAccountNotificationSetting = "/mine/account/notification_setting";

        /**
         * 通用 设置 关于
         */
        public static final String settingsAbout = "/settings/about";

        /**
         * 通用 设置 通知
         */
        public static final String settingsNotification = "/settings/notification";

        /**
         * 股票提醒列表
         */
        public static final String mineAccountNotificationStockList = "/mine/account/notification_stock_list";


        /**
         * 通用 设置 单只股票提醒
         */
        public static final String mineAccountNotificationDetailSetting = "/mine/account/notification_detail_setting";

        /**
         * 通用 设置 消息通知
         */
        @Deprecated
        public static final String mineAccountMessageNotify = "/mine/account/message_notify";

        /**
         * 资讯设置
         */
        @Deprecated
        public static final String mineAccountNewsSetting = "/mine/account/news_setting";

        /**
         * 验证邮箱
         */
        public static final String mineAccountVerifyEmail = "/mine/account/verify_email";

        /**
         * 邮箱设置
         */
        public static final String mineAccountEmailSetting = "/mine/account/email_setting";


        /**
         * 换汇设置
         */
        public static final String mineAccountExchangeMoneySetting = "/mine/account/exchange_money_setting";

        /**
         * 关注列表设置
         */
        public static final String mineAccountFollowListSetting = "/mine/account/follow_list_setting";

        /**
         * 填写邀请码
         */
        public static final String mineAccountFillInviteCode = "/mine/account/fill_invite_code";

        /**
         * 关注资讯设置
         */
        public static final String mineAccountFollowNewsSetting = "/mine/account/follow_news_setting";


        /**
         * 通用 绑定手机号
         */
        public static final String mineBindPhone = "/mine/bind_phone";

        /**
         * 通用 绑定第三方
         */

        public static final String mineThirdBound = "/mine/third_bound";

        /**
         * 已绑定手机号
         */

        public static final String minePhoneBound = "/mine/phone_bound";

        /**
         * 我的 客户经理
         */
        public static final String mineCustomerManager = "/mine/customer_manager";

        /**
         * The moduleByPath key paired with pandaModule, so getModuleByPath returns "panda" even
         * though the path begins with "/mine/".
         */
        public static final String minePandaAi = "/mine/panda_ai";

        /**
         * 设备列表
         */
        public static final String mineDeviceList = "/mine/deviceList";

        /**
         * 设备详情
         */
        public static final String mineDeviceDetail = "/mine/device_detail";

        /**
         * 设备修改
         */
        public static final String mineDeviceModify = "/mine/device_modify";

        /**
         * Shares "/mine/user_feedback/" with mineUserFeedbackList; the two differ only in their
         * last segment.
         */
        public static final String mineUserFeedbackSubmit = "/mine/user_feedback/submit";

        /**
         * A sibling of mineUserFeedbackSubmit. Neither is registered in moduleByPath, so both get
         * a null module.
         */
        public static final String mineUserFeedbackList = "/mine/user_feedback/list";

        /**
         * 二次验证设置
         */
        public static final String mineAccountSecondVerifySetting = "/mine/account/second_verify_setting";
        /**
         * 更新用户信息引导
         */
        public static final String guideUpdateUserInfo = "/guide/updateUserInfo";

        /**
         * Declared in AccountPaths even though its first segment is "sns".
         */
        public static final String snsProfile = "/sns/profile";
    }

    /**
     * Every path here begins with "/common/", except webviewOpenAttachment, which begins with
     * "/webview/".
     */
    public static class WebviewPaths {

        /**
         * The base webview path. The landscape, read and out variants are separate strings, not
         * suffixes of this one.
         */
        public static final String commonWebview = "/common/webview";

        /**
         * 支持横屏的webview
         */
        public static final String commonWebviewLandscape = "/common/webview_landscape";

        /**
         * 阅读模式
         */
        public static final String commonReadWebview = "/common/read_webview";


        /**
         * Differs from commonWebview by an "out_" prefix inside the segment, so the two do not
         * share a path prefix.
         */
        public static final String commonOutWebview = "/common/out_webview";

        /**
         * camelCase segment "cropImage" among snake_case siblings.
         */
        public static final String commonCropImage = "/common/cropImage";

        /**
         * The only path in this group outside "/common/".
         */
        public static final String webviewOpenAttachment = "/webview/open_attachment";

        /**
         * Ends in "_fragment", distinct from commonWebview by whole-string comparison.
         */
        public static final String commonWebviewFragment = "/common/webview_fragment";

        /**
         * A short two-segment path that is separate from any "/stock/..." path in MarketPaths.
         */
        public static final String commonStock = "/common/stock";

        /**
         * "/common/pdf" and "/common/pdf_pre" are different whole strings, even though one begins
         * with the other.
         */
        public static final String commonPdf = "/common/pdf";

        /**
         * Differs from commonPdf only by the "_pre" suffix on the last segment.
         */
        public static final String commonPdfPre = "/common/pdf_pre";
    }

    public static class WealthPaths {
        /**
         * camelCase final segment, so the casing must match exactly.
         */
        public static final String wealthOpenAccountPreDialog = "/wealth/openAccountPreDialog";

        /**
         * 策略
         */
        @Deprecated
        public static final String orderStrategyFragment = "/order/strategy_fragment";
        
        /**
         * The "/trade/"-prefixed form of the deprecated orderStrategyFragment. It is declared here
         * in WealthPaths rather than in TradeOrderPaths.
         */
        public static final String tradeOrderStrategyFragment = "/trade/order/strategy_fragment";


        /**
         * 股票奖励激活
         */
        public static final String wealthStockRewordActivate = "/wealth/stock_reword_activate";

        /**
         * 选择国家
         */
        public static final String wealthSelectCountry = "/wealth/select_country";

        /**
         * 开户状态
         */
        @Deprecated
        public static final String openAccountStatus = "/open_account/status";
        /**
         * 开户状态
         */
        public static final String wealthOpenAccountStatus = "/wealth/open_account/status";

        /**
         * 二次验证
         */
        public static final String wealthSecondVerify = "/wealth/secondVerify";

        /**
         * 选择银行卡类型
         */
        public static final String wealthSelectBankCardType = "/wealth/select_bank_card_type";

        /**
         * 选择银行卡
         */
        public static final String wealthSelectBankCard = "/wealth/select_bank_card";

        /**
         * 银行卡
         */
        public static final String fortuneBankCard = "/fortune/bank_card";

        /**
         * 结单
         */
        public static final String fortuneStatement = "/fortune/statement";

        /**
         * 账单 下载
         */
        public static final String fortuneBillDownload = "/fortune/bill/download";
        /**
         * 账单 下载
         */
        public static final String fortuneBillDownload2 = "/fortune/bill/download2";

        /**
         * 交易 记录
         */
        @Deprecated
        public static final String fundTransactionsHistory = "/fund/transactions_history";

        /**
         * The "/wealth/" form of the deprecated fundTransactionsHistory, which keeps its older
         * "/fund/..." string.
         */
        public static final String wealthFundTransactionsHistory = "/wealth/fund/transactions_history";

        /**
         * 隐私设置
         */
        @Deprecated
        public static final String wealthPrivacySetting = "/wealth/privacy_setting";

        /**
         * 资产 隐私设置
         */
        public static final String accountWealthPrivacySetting = "/account/wealth/privacy_setting";

        /**
         * ipo 新股记录列表
         */
        public static final String ipoRecordList = "/ipo/record/list";

        /**
         * ipo 新股记录列表 详情
         */
        @Deprecated
        public static final String ipoRecordDetail = "/ipo/record/detail";

        /**
         * wealth 新股记录列表 详情
         */
        public static final String wealthIpoRecordDetail = "/wealth/ipo/record/detail";


        /**
         * 账户详情
         */
        public static final String wealthAccountDetail = "/wealth/account_detail";

        /**
         * UT 服务
         */
        public static final String wealthUtService = "/wealth/utService";
        /**
         * 现金持仓概况
         */
        public static final String wealthCashHoldOverview = "/wealth/cash/hold/overview";

        /**
         * UT 持仓概况
         */
        public static final String wealthUtHoldOverview = "/wealth/UT_hold_overview";

        /**
         * 标签
         */
        public static final String wealthCashLabelsContainer = "/wealth/cash/labels_container";

        /**
         * dividend records
         */
        public static final String utDividendRecords = "/ut/dividend/records";

        /**
         * all dividends
         */
        public static final String utDividendAllRecords = "/ut/dividend/all/records";

        /**
         * 我的订单
         */
        @Deprecated
        public static final String orderMyOrder = "/order/my_order";

        /**
         * The "/trade/" form of the deprecated orderMyOrder. Both strings remain declared and are
         * independent keys.
         */
        public static final String tradeOrderMyOrder = "/trade/order/my_order";

        /**
         * 费用 详情
         */
        public static final String wealthRecordFeeDetail = "/wealth/record_fee_detail";

        /**
         * 数据 服务
         */
        public static final String wealthDataService = "/wealth/data_service";


        /**
         * 资产 服务
         */
        public static final String wealthService = "/wealth/service";

        /**
         * 换汇结果
         */
        public static final String wealthConvertCurrencyResult = "/wealth/convert/currency/result";

        /**
         * 资产 兑换记录
         */
        public static final String wealthCurrencyExchangeRecord = "/wealth/currency/exchange/record";

        /**
         * 资产 tab 页面
         */
        public static final String wealthTab = "/wealth/wealthTab";

        /**
         * 身份证 OCR 状态
         */
        @Deprecated
        public static final String mineIdCardOcrState = "/mine/id_card_ocr_state";

        /**
         * 身份证 OCR 状态
         */
        public static final String wealthMineIdCardOcrState = "/wealth/mine/id_card_ocr_state";

        /**
         * 修改金额结果
         */
        public static final String wealthChangeFinancialAmountResult = "/wealth/change/financial_amount_result";

        /**
         * 分红方式 详情
         */
        public static final String wealthChooseBonusDetail = "/wealth/choose/bonus_detail";;

        /**
         * 分红方式记录
         */
        public static final String wealthChooseBonusRecord = "/wealth/choose/bonus_record";
        /**
         * 分红方式记录详情
         */
        public static final String wealthChooseBonusRecordDetail = "/wealth/choose/bonus_record_detail";

        /**
         * 选择分红成功
         */
        public static final String wealthChooseBonusSuccess = "/wealth/choose/bonus_success";

        /**
         * Begins the run of "/fortune/..." paths. Their first segment equals fortuneModule, but no
         * moduleByPath entry covers them, so getModuleByPath returns null for each.
         */
        public static final String fortuneWealthChild = "/fortune/wealth/child";

        public static final String fortuneAccount = "/fortune/account"; //账户

        public static final String fortuneProfit = "/fortune/profit"; //收益

        public static final String fortuneDailyReport = "/fortune/daily_report"; //日报

        public static final String fortuneRecord = "/fortune/record"; //记录

        public static final String fortuneCorporateAction = "/fortune/corporate_action"; //公司行动

        public static final String fortuneAllFunction = "/fortune/all_function"; //全部功能

        /**
         * Its detail page below extends this string with "/detail". Whole-string matching keeps
         * them as separate destinations.
         */
        public static final String fortuneCurrencyExchange = "/fortune/currency_exchange"; //货币兑换

        public static final String fortuneCurrencyExchangeDetail = "/fortune/currency_exchange/detail"; //货币兑换详情

        /**
         * Several related paths follow, some with an extra segment
         * ("/fortune/currency_fund/record") and some with an underscored suffix
         * ("/fortune/currency_fund_by_status"). Only the extra-segment form shares the
         * "/fortune/currency_fund/" prefix.
         */
        public static final String fortuneCurrencyFund = "/fortune/currency_fund"; //货币基金-概况

        public static final String fortuneFundLevel = "/fortune/fund_level"; //货币基金-基金等级

        public static final String fortuneOpenCurrencyFund = "/fortune/open_currency_fund"; //货币基金-开通货币基金

        /**
         * Adds a "/standard" segment to the previous path, and its result page uses an underscore
         * suffix instead, so the three strings differ in structure.
         */
        public static final String fortuneOpenCurrencyFundStandard = "/fortune/open_currency_fund/standard"; //货币基金-开通货币基金标准介绍

        public static final String fortuneOpenCurrencyFundResult = "/fortune/open_currency_fund_result"; //货币基金-开通货币基金结果页

        public static final String fortuneCloseCurrencyFundResult = "/fortune/close_currency_fund_result"; //货币基金-退出货币基金结果页

        public static final String fortuneCurrencyFundRecord = "/fortune/currency_fund/record"; //货币基金-交易记录

        public static final String fortuneCurrencyFundByStatus = "/fortune/currency_fund_by_status"; //货币基金-按状态

        /**
         * The withdraw paths that follow extend this one with further segments, up to four in
         * "/fortune/withdraw/bank_card/detail".
         */
        public static final String fortuneWithdraw = "/fortune/withdraw"; //提现

        public static final String fortuneWithdrawDetail = "/fortune/withdraw/detail"; //提现详情

        public static final String fortuneWithdrawRecordList = "/fortune/withdraw/record_list"; //提现记录列表

        public static final String fortuneWithdrawResult = "/fortune/withdraw/result"; //提现结果

        public static final String fortuneWithdrawBankCardDetail = "/fortune/withdraw/bank_card/detail"; //提现银行卡-银行卡详情

        public static final String fortuneMainSubAccountSummary = "/fortune/main_sub_account_summary"; //主子账户汇总

        /**
         * Distinct from the "/wealth/choose/bonus_..." paths above; no constant in this class ties
         * the two families together.
         */
        public static final String fortuneChooseBonus = "/fortune/choose_bonus"; //选择分红方式

    }

    /**
     * News paths use several first segments: "/news/", "/news_live", "/dolphin_research",
     * "/dynamics/" and "/college/". None of them is registered in either lookup map.
     */
    public static class NewsPaths {

        /**
         * A single-segment path. dolphinResearchCollection extends it with "/collection", and the
         * two are separate strings.
         */
        public static final String dolphinResearch = "/dolphin_research";

        public static final String dolphinResearchCollection = "/dolphin_research/collection";

        /**
         * 概念 资讯
         */
        public static final String newsNotionNewsFragment = "/news/notion_news_fragment";

        /**
         * A single-segment path, "/news_live". Longer "/news_live/..." paths exist here and in
         * NewsSinglePaths, but exact matching never treats them as children of this one.
         */
        public static final String newsLive = "/news_live";

        /**
         * Shares the "/dynamics/" first segment with dynamicsRecommend below.
         */
        public static final String dynamicsConcern = "/dynamics/concern";

        /**
         * 新闻 详情
         */
        public static final String newsDetail = "/news/detail";

        /**
         * 学院 首页
         */
        public static final String collegeIndex = "/college/index";

        /**
         * The second "/dynamics/" path, differing from dynamicsConcern only in its last segment.
         */
        public static final String dynamicsRecommend = "/dynamics/recommend";

        /**
         * snake_case "deep_list" under "/news/".
         */
        public static final String newsDeepList = "/news/deep_list";

        /**
         * 7x24
         */
        public static final String news7x24 = "/news/7x24";

        /**
         * 关注股票 资讯
         */
        public static final String newsFollowStocks = "/news/follow_stocks";

        /**
         * 新闻 tab 重要
         */
        public static final String newsTabImportant = "/news/tab_important";

        /**
         * 新闻 tab 研究
         */
        public static final String newsResearch = "/news/research";

        /**
         * 新闻 tab 热门
         */
        public static final String newsTabHot = "/news/tab_hot";

        /**
         * 新闻 tab 新股
         */
        public static final String newsTabIpo = "/news/tab_ipo";

        /**
         *事件
         */
        public static final String newsEvent = "/news/event";

        /**
         *事件 列表
         */
        public static final String newsEventList = "/news/event_list";

        /**
         * camelCase final segment among snake_case news paths.
         */
        public static final String newsStockFlashNews = "/news/stockFlashNews";

        /**
         * Differs from newsMdShareService only by the "share_" part of the segment.
         */
        public static final String newsMdService = "/news/md_service";

        public static final String newsMdShareService = "/news/md_share_service";

        public static final String newsPayDialogFragment = "/news/pay_dialog_fragment"; // 支付弹窗

        //MD 日报
        public static final String newsMdDailyReport = "/news/md_daily_report";

        /**
         * Extends the "/news_live" path from this class with "/stock/list".
         */
        public static final String newsLiveStockList = "/news_live/stock/list";


    }

    public static class CommunityPaths {
        /**
         * A key name without a slash, not a path.
         */
        public static final String referKey = "refer";

        /**
         * Has the same bare-word form as the top-level module constants but lives here instead. It
         * is not a value in moduleByPath, so no lookup in this class returns it.
         */
        public static final String communityModule = "community";

        /**
         * The plain service path. The build, image pre-download and global variants are separate
         * strings with underscored suffixes.
         */
        public static final String communityService = "/community/service";

        // 服务构建状态
        public static final String communityServiceBuild = "/community/service_build";

        // 图片预下载服务
        public static final String communityServiceImagePreDownload = "/community/service_image_pre_download";

        /**
         * Its segment "service_global" begins with "service" but is a different whole string from
         * "/community/service".
         */
        public static final String communityServiceGlobal = "/community/service_global";

        /**
         * 话题 详情
         */
        public static final String communityTopicDetail = "/community/topic_detail";

        /**
         * 话题股票 详情
         */
        public static final String communityTopicStockDetail = "/community/topic_stock_detail";

        /**
         * Same final segment as NewsSinglePaths.defaultGallery but under a different first
         * segment, so the two are distinct.
         */
        public static final String communityDefaultGallery = "/community/default_gallery";

        /**
         * 热门
         */
        public static final String communityNewsSubHotFragment = "/community/news_sub_hot_fragment";

        /**
         * 文章
         */
        public static final String communityCommentArticleFragment = "/community/comment_article_fragment";
        /**
         * 话题股票
         */
        public static final String communityCommentTopicStockFragment = "/community/comment_topic_stock_fragment";
        /**
         * 话题概念
         */
        public static final String communityCommentTopicConceptFragment = "/community/comment_topic_concept_fragment";

        /**
         * 圈子
         */
        public static final String communityCommentCircleFragment = "/community/comment_circle_fragment";

        /**
         * 圈子 关注
         */
        public static final String communityCommentCircleFollowFragment = "/community/comment_circle_follow_fragment";

        /**
         * 评论 列表
         */
        public static final String communityCommentCommentFragment = "/community/comment_comment_fragment";

        /**
         * 订单 详情
         */
        public static final String communityRegularOrderDetail = "/community/regular_order_detail";
        /**
         * A sibling of communityRegularOrderDetail, differing only in "custom" versus "regular".
         */
        public static final String communityCustomOrderDetail = "/community/custom_order_detail";

        /**
         * 持仓 预览
         */
        public static final String communityPositionPreview = "/community/position_preview";

        /**
         * The deprecated form, kept alongside communityProfileIndex. It is not a redirect key, so
         * getRedirectPath returns null for it.
         */
        @Deprecated
        public static final String profileIndex = "/profile/index"; // 我的主页
        /**
         * The "/community/"-prefixed form of profileIndex, sharing its trailing comment text.
         */
        public static final String communityProfileIndex = "/community/profile/index"; // 我的主页

        /**
         * 股票封面 预览
         */
        public static final String communityStockCoverPreview = "/community/stock_cover_preview";

        /**
         * 浏览历史
         */
        public static final String communityViewHistory = "/community/view_history";

        /**
         * 用户 搜索
         */
        public static final String communityCommentProfileSearch = "/community/comment_profile/search";

        /**
         * dolphin 用户 搜索
         */
        public static final String communityCommentDolphinProfileSearch = "/community/comment_dolphin_profile/search";

        /**
         * 选择 股票
         */
        public static final String communityCommentStockChoose = "/community/comment/stock_choose";

        /**
         * 交易 股票
         */
        public static final String communityCommentTradeStock = "/community/comment/trade_stock";

        /**
         * 长文 编辑
         */
        public static final String communityCommentLongRichEdit = "/community/comment/long_rich_edit";

        /**
         * The segment "stock_financail_data_choose" is matched exactly as spelled in this literal.
         */
        public static final String communityCommentStockFinancailDataChoose = "/community/comment/stock_financail_data_choose";

        /**
         * 富文本 编辑
         */
        public static final String communityCommentRichSpanEdit = "/community/comment/rich_span_edit";

        /**
         * Shares the "/community/comment/" prefix with several neighbors. Prefixes carry no
         * meaning in this class's lookups.
         */
        public static final String communityCommentPhonePickerPreview = "/community/comment/phone_picker_preview";

        /**
         * 关系
         */
        @Deprecated
        public static final String profileRelationship = "/profile/relationship";
        /**
         * The prefixed form of the deprecated profileRelationship.
         */
        public static final String communityProfileRelationship = "/community/profile/relationship";

        /**
         * h5 login 提交
         */
        public static final String webLoginSubmit = "/web_login/submit";

        /**
         * 社交 消息
         */
        public static final String communityMessageSocial = "/community/message/social";


        /**
         * 容器
         */
        public static final String communityCommentContainerFragment = "/community/comment_container_fragment";

        /**
         * 征文 容器
         */
        public static final String communityCommentContainerSolicitArticle = "/community/comment_container_solicit_article";

        /**
         * Extends the previous segment with "_fragment", producing a separate whole string.
         */
        public static final String communityCommentContainerSolicitArticleFragment = "/community/comment_container_solicit_article_fragment";


        /**
         * hashtag 容器
         */
        public static final String communityCommentContainerHashtag = "/community/comment_container_hashtag";
        /**
         * hashtag list
         */
        public static final String communityHashtagList = "/community/hashtag/list";

        /**
         * 账户
         */
        public static final String communityCommentAccountFragment = "/community/comment_account_fragment";


        /**
         * Deprecated alongside communityHashtagList, which adds the "/community" prefix to the
         * same tail.
         */
        @Deprecated
        public static final String hashtagList = "/hashtag/list";


        /**
         * 账户 容器
         */
        public static final String communityCommentContainerAccount = "/community/comment_container_account";


        /**
         * Deprecated form of communityProfileCollection. Both strings stay declared.
         */
        @Deprecated
        public static final String profileCollection = "/profile/collection";
        /**
         * collectionList below is a different segment, "collection_list", not a child path of this
         * one.
         */
        public static final String communityProfileCollection = "/community/profile/collection";

        /**
         * Uses an underscore, so it does not begin with "/community/profile/collection/".
         */
        public static final String communityProfileCollectionList = "/community/profile/collection_list";

        /**
         * Deprecated form of communityProfilePortrait.
         */
        @Deprecated
        public static final String profilePortrait = "/profile/portrait";
        /**
         * The prefixed form, following the same "/community" pattern as the other profile paths.
         */
        public static final String communityProfilePortrait = "/community/profile/portrait";

        /*
         * hashtag search
         * */
        @Deprecated
        public static final String hashtagSearch = "/hashtag/search";
        /**
         * The prefixed form of the deprecated hashtagSearch.
         */
        public static final String communityHashtagSearch = "/community/hashtag/search";

        /*
         * 草稿 列表
         * */
        public static final String communityCommentDraftList = "/community/comment/draft_list";


        /*
         * follow user list
         * */
        public static final String communityCommentFollowUserList = "/community/comment/follow_user_list";

        /*
         * 7x24
         * */
        public static final String communityNewsSub7x24Fragment = "/community/news_sub_7x24_fragment";

        /*
         * 卡片 分享 服务
         * */
        public static final String communityCardShareService = "/community/card_share_service";

        /*
         * md service
         * */
        public static final String communityMdService = "/community/md_service";

        /*
         * 分享列表 详情
         * */
        public static final String communitySharelistDetail = "/community/sharelist/detail";

        /**
         * Unlike communitySharelistDetail, this uses an underscore inside one segment,
         * "sharelist_lb", rather than a "/sharelist/" prefix.
         */
        public static final String communitySharelistLb = "/community/sharelist_lb";


        /**
         * 分享列表 关注者
         */
        public static final String communitySharelistFollowers = "/community/sharelist/followers";

        /**
         * 分享列表 热门
         */
        public static final String communitySharelistHotList = "/community/sharelist_hot_list";

        /**
         * comment reward user list
         */
        public static final String communityCommentRewardUserList = "/community/comment/reward_user_list";
        /**
         * 勋章 详情
         */
        public static final String communityMedalDetail = "/community/medal_detail";
    }

    /**
     * Holds a single path under "/debug/".
     */
    public static class DebugPaths {

        public static final String debugHttpLogList = "/debug/http_log_list";

    }

    /**
     * A group holding one path.
     */
    public static class SharePaths {
        /**
         * The final segment reverses the order of the words in the constant name, so the literal
         * is what must be used.
         */
        public static final String sharePosterGenerate = "/share/generate_poster"; // 分享海报生成
    }

    /**
     * Both course paths share the "/college/course/" prefix. NewsPaths.collegeIndex and
     * NewsSinglePaths.collegeItemIndex are also under "/college/".
     */
    public static class CoursePaths {
        /**
         * A four-segment path that is distinct from collegeCourseDetail.
         */
        public static final String collegeCourseChapterDetail = "/college/course/chapter/detail";

        /**
         * Three segments, ending in the word "detail" like its sibling.
         */
        public static final String collegeCourseDetail = "/college/course/detail";
    }

    /**
     * Most paths here start with "/news_single/". A few start with "/news_live/", "/college/",
     * "/settings/" or "/libnews/". settingsNewsLive is the one constant here that appears in both
     * lookup maps: it is a moduleByPath key and a redirect target.
     */
    public static class NewsSinglePaths {
        /**
         * Exact matching makes this distinct from the "/news/tab_..." paths in NewsPaths.
         */
        public static final String newsTab = "/news_single/news_tab";

        /**
         * newsIpoSchool below extends this segment with "_school", giving a separate string rather
         * than a child path.
         */
        public static final String newsIpo = "/news_single/news_ipo";

        public static final String newsIpoSchool = "/news_single/news_ipo_school";

        /**
         * noticeDetail below is "notice_detail", not "/notice/detail", so it does not share this
         * path as a prefix.
         */
        public static final String notice = "/news_single/notice";

        public static final String noticeDetail = "/news_single/notice_detail";

        /**
         * The service path for this group, separate from the "/news/..." service paths in
         * NewsPaths.
         */
        public static final String service = "/news_single/service";

        /**
         * Shares the "/news_single/" prefix; the segment names the view it routes to, matched
         * exactly.
         */
        public static final String liveSmallWindow = "/news_single/live_small_window";

        /**
         * A snake_case segment like its neighbors.
         */
        public static final String optionalDynamicDrawer = "/news_single/optional_dynamic_drawer";

        /**
         * A single snake_case segment under "/news_single/".
         */
        public static final String liveBannerUtil = "/news_single/live_banner_util";

        /**
         * One of three dialog paths in this group, alongside praiseDialog and rechargeDialog.
         */
        public static final String tipDialog = "/news_single/tip_dialog";

        /**
         * The paths that follow switch to the "/news_live/" first segment while staying in this
         * class.
         */
        public static final String voiceList = "/news_single/voice_list";
        //直播主界面
        public static final String newsLiveIndex = "/news_live/index";
        //直播的详情
        public static final String newsLiveDetail = "/news_live/detail";

        /**
         * A "/news_live/" path, distinct from NewsPaths.newsLive, which is the single-segment
         * "/news_live".
         */
        public static final String newsLiveRecentlyCourse = "/news_live/recently_course";

        /**
         * Another "/news_live/" path, matched only as a whole string.
         */
        public static final String newsLiveSendRedEnvelope = "/news_live/send_red_envelope";

        /**
         * A "/news_live/" path whose last segment is a snake_case phrase.
         */
        public static final String newsLiveWxPayResult = "/news_live/wx_pay_result";

        /**
         * Same final segment as CommunityPaths.communityDefaultGallery, but the first segments
         * differ.
         */
        public static final String defaultGallery = "/news_single/default_gallery";

        /**
         * One of the dialog paths in this group.
         */
        public static final String praiseDialog = "/news_single/praise_dialog";

        /**
         * Its final segment ends with "_dialog", like praiseDialog and tipDialog.
         */
        public static final String rechargeDialog = "/news_single/recharge_dialog";

        /**
         * Declared here even though its first segment is "college".
         */
        public static final String collegeItemIndex = "/college/item/index";

        /**
         * identity card info
         */
        public static final String identityCardInfo = "/news_single/identity_card_info";


        /**
         * bind bank card info
         */
        public static final String bindBankCardInfo = "/news_single/bind_bank_card_info";


        /**
         * withdraw deposit
         */
        public static final String withdrawDeposit = "/news_single/withdraw_deposit";

        @Deprecated
        public static final String settingsNewsLive = "/settings/news_live";

        /**
         * Declared beside settingsNewsLive with a "/libnews" prefix, but it appears in neither
         * map. getModuleByPath and getRedirectPath both return null for it, and no redirect leads
         * to it.
         */
        public static final String libnewsSettingsNewsLive = "/libnews/settings/news_live";
    }

}
