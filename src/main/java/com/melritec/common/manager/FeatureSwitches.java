/*
 * Names feature switches in two places: the KEYS set, filled once by a static initializer from
 * string literals, and the FeatureSwitchKeys constants that code uses to name one switch. The two
 * lists are not linked, so a new switch needs both a literal in KEYS and a constant, typed
 * identically. Most constants have a matching KEYS entry; the deprecated ones and GIRD_TRADE_SHARE
 * do not. String lookups are exact and case-sensitive, so dots, underscores, hyphens and capital
 * letters in a value all matter.
 */
package com.melritec.common.manager;

import java.util.HashSet;
import java.util.Set;

public class FeatureSwitches {
  /**
   * HashSet iteration order does not follow the order of the add calls below, and adding the same
   * literal twice would still leave one entry.
   */
  public static final Set<String> KEYS = new HashSet<>();

  static {
    // Every entry is a literal and none is read from the constants, so changing a constant's value
    // does not change this set.
    KEYS.add("trade.lb_condition_mit");
    KEYS.add("trade.lb_condition_tsl_ratio");
    KEYS.add("watchlist.following");
    KEYS.add("industry.chain");
    KEYS.add("follow.open_account_close");
    KEYS.add("trade.lb_condition");
    KEYS.add("trade.attachedOrder");
    KEYS.add("thirdLogin.twitter");
    KEYS.add("thirdLogin.facebook");
    KEYS.add("thirdLogin.google");
    KEYS.add("grounding.huawei");
    KEYS.add("share.facebook");
    KEYS.add("share.whatsapp");
    KEYS.add("share.twitter");
    KEYS.add("share.instagram");
    KEYS.add("fortune.analysis");
    KEYS.add("finance.rating");
    KEYS.add("fortune.mmf.new");
    KEYS.add("news.recommend_tab");
    KEYS.add("fortune.option.analysis");
    KEYS.add("option_chain");
    // Mixed-case entries such as this one, PriceAlert_Warrants, People_Also_Like and
    // PL_analysis_2.0 match only strings with the same capitals.
    KEYS.add("HK_WT_1220");
    KEYS.add("news.deep_tab");
    KEYS.add("stock.deep");
    KEYS.add("stock_overlay");
    KEYS.add("stock.community.hot.ab");
    KEYS.add("community.cantonese.translate");
    KEYS.add("stock.charts.Indicator.switch");
    KEYS.add("trading_status");
    KEYS.add("content.share.remind");
    KEYS.add("debug_native_webview_loading_log");
    KEYS.add("h5.privately.fund");
    KEYS.add("h5.privately.fund.sg");
    KEYS.add("market.hot_stock_things");
    KEYS.add("stock.financial.report");
    KEYS.add("trade.opt_change_order_v2");
    KEYS.add("quote.US_Depth");
    KEYS.add("stock.cn.tradeable");
    KEYS.add("trade.warrant.MO_LIT");
    KEYS.add("trade.option.MO_LIT");
    KEYS.add("trade.us.stock_short_sell");
    KEYS.add("PriceAlert_Warrants");
    KEYS.add("deep.data.key.factors");
    KEYS.add("grid_trade");
    KEYS.add("day_trade_mode");
    KEYS.add("stock.charts.draw.shape");
    KEYS.add("social_chatgpt_answer");
    KEYS.add("stockdetail_brokersholding");
    KEYS.add("watchlist.events.35");
    KEYS.add("fortune.mmf.sg");
    // The only entry joined by a hyphen; a lookup written with an underscore would miss it.
    KEYS.add("trade-overnight");
    KEYS.add("trade_long_connection_v2");
    KEYS.add("api.host.cn");
    KEYS.add("api.host.hk");
    KEYS.add("trade_option_strategies_margin");
    KEYS.add("news.feed.summary.popup");
    KEYS.add("logger.community");
    KEYS.add("market.discover.economics");
    KEYS.add("social.report.admin");
    KEYS.add("stock_news_filings_summary");
    KEYS.add("predict_price_trends_share");
    KEYS.add("android.auto.theme");
    KEYS.add("take_profit_stop_loss");
    KEYS.add("user_binding_phone_h5_enable");
    KEYS.add("webview_alert");
    KEYS.add("engine_portfolio_auto_suspend");
    KEYS.add("debug_native_webview_console_log");
    KEYS.add("fractional_shares");
    KEYS.add("biometric_login");
    KEYS.add("debug_native_webview_html_content_log");
    KEYS.add("feature.engine.doh");
    KEYS.add("option.statistics");
    KEYS.add("People_Also_Like");
    KEYS.add("charts_ca_icon");
    KEYS.add("option.strategy");
    KEYS.add("option_porforlio");
    KEYS.add("active.expiring.options");
    KEYS.add("option.financial");
    KEYS.add("stockdetail_unavailablenote");
    // Two separate keys that differ only by the trailing 1; both are present.
    KEYS.add("stocks_share_components1");
    KEYS.add("stocks_share_components");
    KEYS.add("cost_distribution_new");
    KEYS.add("feature.engine.http2");
    KEYS.add("apm.network_test");
    KEYS.add("logger.arouter");
    KEYS.add("android_background_strategy");
    KEYS.add("order_type_moc");
    KEYS.add("PL_analysis_2.0");
    KEYS.add("search_portai_qa");
    KEYS.add("order_type_by_server");
    KEYS.add("trade_third_token");
    KEYS.add("account_login_lbtoken");
    KEYS.add("option_strategy");
    KEYS.add("grid_trade_bounce");
    KEYS.add("option_caculator_new");
    KEYS.add("async_inflater_android");
    KEYS.add("market_delay_load_android");
    KEYS.add("rust_block_request_switch");
    KEYS.add("fmt_algorithm_new");
    KEYS.add("options_overnight");
    KEYS.add("sg_sentry_performance");
    KEYS.add("live.transcript.tab");
  }

  /**
   * String constants naming single switches, nested so callers refer to them as FeatureSwitchKeys
   * fields instead of retyping the literals.
   */
  public static class FeatureSwitchKeys {
    public static final String LB_CONDITION_MIT = "trade.lb_condition_mit";

    public static final String LB_CONDITION_TSL_RATIO = "trade.lb_condition_tsl_ratio";
    public static final String WATCHLIST_FOLLOWING = "watchlist.following";
    public static final String INDUSTRY_CHAIN = "industry.chain";
    public static final String FOLLOW_OPEN_ACCOUNT_CLOSE = "follow.open_account_close";

    public static final String LB_CONDITION = "trade.lb_condition";

    /**
     * h5.privately.fund
     **/
    public static final String PRIVATELY_FUND_H5 = "h5.privately.fund";
    /**
     * h5.privately.fund.sg
     **/
    public static final String PRIVATELY_FUND_SG_H5 = "h5.privately.fund.sg";

    /**
     * Deprecated and absent from KEYS; the annotation makes the compiler warn wherever it is still
     * used.
     */
    @Deprecated
    public static final String STATEMENT_PWD = "statement.pwd";


    public static final String ATTACHED_ORDER = "trade.attachedOrder";
    public static final String GROUNDING_HUAWEI = "grounding.huawei";
    // Twitter login
    public static final String THIRD_LOGIN_TWITTER = "thirdLogin.twitter";
    // Facebook login
    public static final String THIRD_LOGIN_FACEBOOK = "thirdLogin.facebook";
    // Google login
    public static final String THIRD_LOGIN_GOOGLE = "thirdLogin.google";
    // Facebook
    public static final String SHARE_FACEBOOK = "share.facebook";
    // Whatsapp
    public static final String SHARE_WHATSAPP = "share.whatsapp";
    // Twitter
    public static final String SHARE_TWITTER = "share.twitter";
    // Instagram
    public static final String SHARE_INSTAGRAM = "share.instagram";
    public static final String FORTUNE_ANALYSIS = "fortune.analysis";
    public static final String FINANCE_RATING = "finance.rating";
    /**
     * Separate from FORTUNE_MMF_SG further down; each value is its own KEYS entry.
     */
    public static final String FORTUNE_MMF_NEW = "fortune.mmf.new";
    public static final String RECOMMEND_TAB = "news.recommend_tab";
    // HK WT
    public static final String HK_WT_1220 = "HK_WT_1220";
    public static final String NEWS_DEEP_TAB = "news.deep_tab";
    public static final String STOCK_DEEP = "stock.deep";
    public static final String STOCK_OVERLAY = "stock_overlay";
    public static final String OPTION_FINANCIAL = "option.financial";

    public static final String STOCKS_SHARE_COMPONENTS = "stocks_share_components";
    /**
     * Differs from STOCKS_SHARE_COMPONENTS only by the trailing 1, and the two name different
     * switches.
     */
    public static final String STOCKS_SHARE_COMPONENTS_1 = "stocks_share_components1";
    public static final String CHART_INDICATOR_SWITCH = "stock.charts.Indicator.switch";
    // 期权
    public static final String ACTIVE_EXPIRING_OPTIONS = "active.expiring.options";
    public static final String TRADING_STATUS = "trading_status";
    public static final String COMMUNITY_HOT_AB = "stock.community.hot.ab";
    public static final String SOCIAL_REPORT_ADMIN = "social.report.admin";

    public static final String CONTENT_SHARE_REMIND = "content.share.remind";

    public static final String CANTONESE_TRANSLATE = "community.cantonese.translate";

    public static final String WEBVIEW_LOADING_LOG = "debug_native_webview_loading_log";

    public static final String DISCOVER_ECONOMICS = "market.discover.economics";

    //热门事件
    public static final String HOT_STOCK_THINGS = "market.hot_stock_things";
    public static final String COST_DISTRIBUTION_NEW = "cost_distribution_new";

    public static final String RUST_BLOCK_REQUEST_SWITCH = "rust_block_request_switch";

    public static final String SG_SENTRY_PERFORMANCE = "sg_sentry_performance";

    /**
     * Deprecated and absent from KEYS, like STATEMENT_PWD.
     */
    @Deprecated
    public static final String OPTION_MARGIN_NEW = "option_margin_new";
    //财报
    public static final String FINANCIAL_REPORT = "stock.financial.report";
    public static final String OPT_CHANGE_ORDER_V2 = "trade.opt_change_order_v2";
    public static final String STOCK_NEWS_FILINGS_SUMMARY = "stock_news_filings_summary";
    public static final String PREDICT_PRICE_TRENDS_SHARE = "predict_price_trends_share";
    public static final String US_DEPTH = "quote.US_Depth";
    public static final String AUTO_THEME = "android.auto.theme";
    public static final String TRADE_WARRANT_MO_LIT = "trade.warrant.MO_LIT";
    public static final String OPTION_MO_LIT = "trade.option.MO_LIT";
    //美股做空
    public static final String US_SHORT_SELL = "trade.us.stock_short_sell";
    public static final String CN_TRADEABLE = "stock.cn.tradeable";
    public static final String ORDER_TYPE_BY_SERVER = "order_type_by_server";

    public static final String ACCOUNT_LOGIN_LBTOKEN = "account_login_lbtoken";

    /**
     * This constant and the next two engine constants are deprecated and missing from KEYS, while
     * ENGINE_DOH and ENGINE_HTTP2 below remain in it.
     */
    @Deprecated
    public static final String ENGINE_SETTING = "feature.engine.setting";
    @Deprecated
    public static final String ENGINE_WEBSOCKET = "feature.engine.websocket";

    @Deprecated
    public static final String ENGINE_FORTUNE = "feature.engine.fortune";

    public static final String ENGINE_DOH = "feature.engine.doh";
    public static final String ENGINE_HTTP2 = "feature.engine.http2";
    public static final String APM_NETWORK_TEST = "apm.network_test";


    public static final String TAKE_PROFIT_STOP_LOSS = "take_profit_stop_loss";

    public static final String LOGGER_COMMUNITY = "logger.community";
    //直播转写页签
    public static final String LIVE_TRANSCRIPT_TAB = "live.transcript.tab";
    public static final String PRICE_ALERT_WARRANTS = "PriceAlert_Warrants";
    /**
     * OPTION_STRATEGY_DOT and OPTION_STRATEGY differ only by a dot versus an underscore, and KEYS
     * holds both values as separate switches.
     */
    public static final String OPTION_STRATEGY_DOT = "option.strategy";
    public static final String OPTION_STRATEGY = "option_strategy";
    /**
     * Holds the literal exactly as KEYS lists it; a value retyped from the constant's name would
     * not match.
     */
    public static final String OPTION_PORTFOLIO = "option_porforlio";
    public static final String OPTION_STATISTICS = "option.statistics";
    public static final String OPTION_CHAIN = "option_chain";

    public static final String USER_BINDING_PHONE_H5 = "user_binding_phone_h5_enable";

    public static final String WEBVIEW_ALERT = "webview_alert";
    /**
     * Has no KEYS entry, unlike GRID_TRADE and GRID_TRADE_BOUNCE further down.
     */
    public static final String GIRD_TRADE_SHARE = "gird_trade_share";
    public static final String DEEP_DATA_KEY_FACTORS = "deep.data.key.factors";
    public static final String TRADE_OPTION_STRATEGIES_MARGIN = "trade_option_strategies_margin";

    public static final String WEBVIEW_CONSOLE_LOG = "debug_native_webview_console_log";

    public static final String WEBVIEW_HTML_CONTENT_LOG = "debug_native_webview_html_content_log";

    public static final String PEOPLE_ALSO_LIKE = "People_Also_Like";
    public static final String MARKET_DELAY_LOAD_ANDROID = "market_delay_load_android";

    public static final String TRADE_THIRD_TOKEN = "trade_third_token";
    public static final String LOGGER_AROUTER = "logger.arouter";
    public static final String FMT_ALGORITHM_NEW = "fmt_algorithm_new";
    /**
     * Like OPTION_PORTFOLIO, the literal is kept as KEYS lists it rather than as the name reads.
     */
    public static final String OPTION_CALCULATOR_NEW = "option_caculator_new";
    public static final String TRADE_LONG_CONNECTION_V2 = "trade_long_connection_v2";
    /**
     * Joined by a hyphen, unlike OPTIONS_OVERNIGHT on the next line.
     */
    public static final String TRADE_OVERNIGHT = "trade-overnight";
    public static final String OPTIONS_OVERNIGHT = "options_overnight";
    public static final String FORTUNE_MMF_SG = "fortune.mmf.sg";
    // ChatGPT设置AI回答
    public static final String SOCIAL_CHATGPT_ANSWER = "social_chatgpt_answer";
    public static final String WATCHLIST_EVENTS_35 = "watchlist.events.35";
    // 获取券商持仓
    public static final String STOCK_DETAIL_BROKERS_HOLDING = "stockdetail_brokersholding";
    public static final String STOCK_DETAIL_UNAVAILABLE_NOTE = "stockdetail_unavailablenote";
    public static final String CHARTS_CA_ICON  = "charts_ca_icon";
    public static final String NEWS_FEED_SUMMARY_POPUP  = "news.feed.summary.popup";
    public static final String DAY_TRADE_MODE = "day_trade_mode";

    public static final String ANDROID_BACKGROUND_STRATEGY = "android_background_strategy";
    public static final String BIOMETRIC_LOGIN = "biometric_login";
    public static final String FRACTIONAL_SHARES = "fractional_shares";
    public static final String ENGINE_PORTFOLIO_AUTO_SUSPEND = "engine_portfolio_auto_suspend";
    public static final String ASYNC_INFLATER_ANDROID = "async_inflater_android";

    public static final String FORTUNE_OPTION_ANALYSIS = "fortune.option.analysis";

    public static final String ORDER_TYPE_MOC = "order_type_moc";

    public static final String GRID_TRADE = "grid_trade";
    public static final String GRID_TRADE_BOUNCE = "grid_trade_bounce";
    public static final String PL_ANALYSIS_2 = "PL_analysis_2.0";

    public static final String PORT_AI_QA = "search_portai_qa";

    public static final String CHART_DRAW_SHAPE = "stock.charts.draw.shape";

    /**
     * The two API host switches are separate keys, and each is listed in KEYS on its own.
     */
    public static final String API_HOST_CN = "api.host.cn";
    public static final String API_HOST_HK = "api.host.hk";
}
}
