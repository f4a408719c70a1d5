/*
 * Hands ARouter a route table written out by hand instead of generated. loadRoutes turns each path
 * into a RouteMeta through route(), and loadInterceptors lists the interceptor classes by
 * priority. The four nested classes are the kinds of loader ARouter accepts by class name. Each
 * one rebuilds what it needs from loadRoutes or loadInterceptors whenever it is called, so those
 * two methods are the only shared source of routes. register() gives ARouter the loaders' names
 * and must run before ARouter.init, so that the tables are filled before any navigation.
 */
package com.melritec.common.router;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The route table that ARouter's annotation processor makes from the @Route and @Interceptor
 * classes (no processor runs in this build), in one place: {@link #loadRoutes} lists every route,
 * {@link #loadInterceptors} every interceptor. Providers are indexed by the IProvider interfaces
 * their class implements, as the processor does. {@link #register()} hands the tables, and
 * ARouter's own, to ARouter the way its register plugin does; it runs before ARouter.init.
 */
public final class RouteRegistry {

    /** Every @Route class: path, type, class and its @Autowired extras (name, TypeKind). */
    static void loadRoutes(Map<String, RouteMeta> atlas) {
        // account
        route(atlas, RouteType.PROVIDER, com.melritec.account.service.AccountSettingServiceImpl.class, "/account/setting/service");
        // Each call adds one path. The argument after the class is the route type, and any further
        // arguments are name and TypeKind pairs for the page's extras. This line files
        // "/account/service" under group "account" with no extras.
        route(atlas, RouteType.PROVIDER, com.melritec.account.AccountServiceImpl.class, "/account/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.WelcomeActivity.class, "/account/welcome");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.PhoneLoginActivity.class, "/account/phoneLogin");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.CheckPasswordActivity.class, "/account/checkPassword");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.BiometricLoginActivity.class, "/account/biometricLogin");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.VerifyIdcardActivity.class, "/account/verifyIdcard");
        route(atlas, RouteType.PROVIDER, com.melritec.account.service.AccountFeatureServiceImpl.class, "/account/feature/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.WatchListSettingActivity.class, "/mine/watchlistSetting");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.FollowListSettingActivity.class, "/mine/account/follow_list_setting");
        route(atlas, RouteType.PROVIDER, com.melritec.android.mdaccount.tradelink.TradelinkStandIn.class, "/account/tradelink/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.UsedPhoneActivity.class, "/mine/deviceList");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.TradeMostUsedAmountSettingActivity.class, "/mine/tradeMostUsedAmountSetting");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.TradeMostUsedNumSettingActivity.class, "/mine/tradeMostUsedNumSetting");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.TradeSettingActivity.class, "/mine/tradeSetting");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.TradePwdDurationSettingActivity.class, "/mine/account/pwd_duration_setting");
        // "isCode" is stored with the ordinal of TypeKind.BOOLEAN. ARouter uses it to turn an
        // "isCode=true" value in a link's query into a boolean extra rather than a string.
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.SelectCountryActivity.class, "/account/phoneSelectCountry", "isCode", TypeKind.BOOLEAN);
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.UserSettingGuideActivity.class, "/sns/profile");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.AboutActivity.class, "/settings/about");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.SetEmailActivity.class, "/mine/account/set_email");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.VerificationCodeActivity.class, "/account/verificationCode");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.VerifyMyPhoneActivity.class, "/account/veriMyPhone");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.SetPhoneActivity.class, "/mine/account/set_phone");
        route(atlas, RouteType.ACTIVITY, com.melritec.account.mvp.ui.activity.VerifyMyEmailActivity.class, "/mine/account/verify_email");
        // market
        route(atlas, RouteType.PROVIDER, com.melritec.market.service.MarketCalculateServiceImpl.class, "/market/calculate/service");
        // A fragment route. The fragment ARouter creates from it gets the postcard's extras,
        // including these three typed names, as its arguments.
        route(atlas, RouteType.FRAGMENT, com.melritec.market.mvp.ui.fragment.DealStockSelectDialogFragment2.class, "/market/stock_choose", "switch_type", TypeKind.INT, "search_src", TypeKind.STRING, "select_edit", TypeKind.BOOLEAN);
        route(atlas, RouteType.PROVIDER, com.melritec.market.service.MarketQuoteServiceImpl.class, "/market/quote/service");
        route(atlas, RouteType.PROVIDER, com.melritec.market.service.MarketConfigureServiceImpl.class, "/market/configure/service");
        route(atlas, RouteType.PROVIDER, com.melritec.market.service.MarketServiceImpl.class, "/market/marketService");
        route(atlas, RouteType.FRAGMENT, com.melritec.market.mvp.ui.fragment.MarketTabFragment.class, "/market/findTab");
        route(atlas, RouteType.FRAGMENT, com.melritec.watchlist.ui.fragment.FollowTabFragment.class, "/market/followTab");
        route(atlas, RouteType.PROVIDER, com.melritec.market.mvp.ui.utils.trade.TradeServiceImpl.class, "/market/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.MarketUsStockSetShowActivity.class, "/market/us_stock_show");
        // The group comes from the path alone and not from the heading above.
        // "/discovery/search-stocks" is in group "discovery", although it sits among the market
        // routes.
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.GlobalSearchActivity.class, "/discovery/search-stocks");
        route(atlas, RouteType.PROVIDER, com.melritec.libnews.service.MdNewsServiceImpl.class, "/mdnews/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.StockDetailPageSettingActivity.class, "/market/stock_detail_setting", "tpl", TypeKind.INT);
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.market.NewStockDetailActivity.class, "/market/ipo", "tab", TypeKind.STRING, "market", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.NotionBoardActivity.class, "/market/conceptBoard");
        // Eight extras. Only names and kinds are recorded, so the order of the pairs does not
        // matter, but each name must be followed directly by its kind.
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.DynamicStockDetailActivity.class, "/stock/detail", "position", TypeKind.INT, "counterIds", TypeKind.SERIALIZABLE, "id", TypeKind.STRING, "jsonParams", TypeKind.STRING, "tabs", TypeKind.STRING, "defaultSelectedTab", TypeKind.STRING, "sourceId", TypeKind.INT, "flag", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.ChartIndicatorSettingActivity.class, "/market/setting");
        // One class under two paths. "/market/setting" and "/market/chartSet" are separate keys,
        // both in group "market", and both open ChartIndicatorSettingActivity. "/market/setting"
        // is also a whole path of its own, apart from the longer "/market/setting/..." paths below
        // it.
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.ChartIndicatorSettingActivity.class, "/market/chartSet");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.IndicatorGroupActivity.class, "/market/setting/list/opengl");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.StockDetailHorizontalActivity.class, "/stock/detail/horizontal", "counterId", TypeKind.STRING, "sourceId", TypeKind.INT);
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.MASettingActivity.class, "/market/setting/ma");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.EMASettingActivity.class, "/market/setting/ema");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.BollSettingActivity.class, "/market/setting/boll");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.BBISettingActivity.class, "/market/setting/bbi");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.KDJSettingActivity.class, "/market/setting/kdj");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.MACDSettingActivity.class, "/market/setting/macd");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.RSISettingActivity.class, "/market/setting/rsi");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.MAVOLSettingActivity.class, "/market/setting/mavol");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.WMSRSettingActivity.class, "/market/setting/wmsr");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.DMISettingActivity.class, "/market/setting/dmi");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.OBVSettingActivity.class, "/market/setting/obv");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.CCISettingActivity.class, "/market/setting/cci");
        route(atlas, RouteType.ACTIVITY, com.melritec.market.mvp.ui.activity.setting.CYCSettingActivity.class, "/market/setting/cyc");
        // community
        route(atlas, RouteType.PROVIDER, com.melritec.libcomment.service.CommentServiceImpl.class, "/community/service");
        route(atlas, RouteType.PROVIDER, com.melritec.libcomment.service.GlobalCommentServiceImpl.class, "/community/service_global");
        route(atlas, RouteType.PROVIDER, com.melritec.libcomment.service.CommentBuildServiceImpl.class, "/community/service_build");
        route(atlas, RouteType.FRAGMENT, com.melritec.libcomment.ui.fragment.CommentCircleFragment.class, "/community/comment_circle_fragment");
        route(atlas, RouteType.ACTIVITY, com.melritec.libcomment.ui.activity.TopicArticleNewDetailActivity.class, "/community/topic_detail");
        route(atlas, RouteType.ACTIVITY, com.melritec.libcomment.ui.activity.RichEditActivity.class, "/community/comment/long_rich_edit");
        route(atlas, RouteType.ACTIVITY, com.melritec.libcomment.ui.activity.RichSpanEditActivity.class, "/community/comment/rich_span_edit");
        // "/profile/collection" makes a group "profile" that no other route here shares.
        route(atlas, RouteType.ACTIVITY, com.melritec.libcomment.ui.activity.TopicCollectionActivity.class, "/profile/collection", "collectionId", TypeKind.STRING);
        route(atlas, RouteType.FRAGMENT, com.melritec.libnews.dialog.PayDialogFragment.class, "/news/pay_dialog_fragment",
                "monery", TypeKind.STRING, "topicId", TypeKind.STRING, "orderType", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.libcomment.ui.activity.TopicStockDetailActivity.class, "/community/topic_stock_detail",
                "title", TypeKind.STRING, "targetType", TypeKind.STRING, "targetId", TypeKind.STRING, "article_id", TypeKind.STRING,
                "counterId", TypeKind.STRING, "startAt", TypeKind.STRING, "trend", TypeKind.STRING);
        route(atlas, RouteType.PROVIDER, com.melritec.watchlist.service.WatchListManagerServiceImple.class, "/watchlist/manager/service");
        route(atlas, RouteType.PROVIDER, com.melritec.watchlist.service.WatchListWindowServiceImpl.class, "/watchlist/window/service");
        // trade
        route(atlas, RouteType.PROVIDER, com.melritec.mdtrade.service.OrderServiceImpl.class, "/order/service");
        route(atlas, RouteType.FRAGMENT, com.melritec.mdtrade.fragment.MyOrderFragment.class, "/order/my_order");
        route(atlas, RouteType.PROVIDER, com.melritec.mdtrade.service.MdTradeServiceImpl.class, "/mdtrade/service");
        route(atlas, RouteType.ACTIVITY, com.melritec.mdtrade.activity.DealStockActivity.class, "/trade/order",
                "counter_id", TypeKind.STRING, "stock_name", TypeKind.STRING, "direction", TypeKind.STRING, "deal_info", TypeKind.PARCELABLE);
        route(atlas, RouteType.ACTIVITY, com.melritec.mdtrade.activity.ConditionOrderActivity.class, "/condition/trade/order",
                "counter_id", TypeKind.STRING, "stock_name", TypeKind.STRING, "direction", TypeKind.STRING, "order_id", TypeKind.STRING, "price", TypeKind.STRING, "quantity", TypeKind.STRING);
        // The same activity and the same extras as the line above, under a second path, so a link
        // to either path reaches the same page.
        route(atlas, RouteType.ACTIVITY, com.melritec.mdtrade.activity.ConditionOrderActivity.class, "/condition/trade/ordermodify",
                "counter_id", TypeKind.STRING, "stock_name", TypeKind.STRING, "direction", TypeKind.STRING, "order_id", TypeKind.STRING, "price", TypeKind.STRING, "quantity", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.mdtrade.activity.TradeOrderDetailActivity.class, "/trade/order_detail",
                "id", TypeKind.STRING, "account_channel", TypeKind.STRING, "org_id", TypeKind.STRING, "aaid", TypeKind.STRING,
                "is_attached", TypeKind.BOOLEAN, "from_order_id", TypeKind.STRING);
        // start
        route(atlas, RouteType.ACTIVITY, global.longbridge.app.android.MainActivity.class, "/app/main", "tab", TypeKind.STRING,
                "position", TypeKind.INT, "notification", TypeKind.STRING, "notificationId", TypeKind.STRING);
        route(atlas, RouteType.PROVIDER, LongPortServiceImpl.class, "/longPort/service");
        route(atlas, RouteType.PROVIDER, com.melritec.libnews.service.NewsServiceImpl.class, "/news_single/service");
        // news
        route(atlas, RouteType.FRAGMENT, com.melritec.libnews.ui.fragment.FindNewsFragment.class, "/news_single/news_tab");
        route(atlas, RouteType.PROVIDER, com.melritec.libnews.ui.fragment.OptionalDynamicDrawerFragment.class, "/news_single/optional_dynamic_drawer");
        route(atlas, RouteType.ACTIVITY, com.melritec.libnews.ui.activity.EventNewsListWebviewActivity.class, "/news/event_list", "url", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.libnews.ui.activity.NewsDetailActivity.class, "/news/detail", "id", TypeKind.STRING,
                "refer", TypeKind.STRING, "like_count", TypeKind.INT, "is_cold_start", TypeKind.STRING, "source_url", TypeKind.STRING,
                "content_via", TypeKind.INT, "bookmarkes_count", TypeKind.INT, "comment_count", TypeKind.INT, "scrollToComment", TypeKind.BOOLEAN);
        route(atlas, RouteType.ACTIVITY, com.melritec.libnews.ui.activity.BindBankCardActivity.class, "/news_single/bind_bank_card_info",
                "card_id", TypeKind.STRING, "identifyCard", TypeKind.STRING, "cardholder", TypeKind.STRING,
                "frontImgKey", TypeKind.STRING, "backImgKey", TypeKind.STRING);
        // common
        route(atlas, RouteType.ACTIVITY, global.longbridge.android.urlConfig.view.ChangeHostActivity.class, "/app/change_host");
        // WebViewActivity is filed here and again under the IPO record path below. Each path keeps
        // its own extras: this one has none, and the other has "id".
        route(atlas, RouteType.ACTIVITY, com.melritec.common.webview.WebViewActivity.class, "/common/webview");
        // the old IPO record page (deprecated path): IpoListInterceptorImpl opens its web page instead
        route(atlas, RouteType.ACTIVITY, com.melritec.common.webview.WebViewActivity.class, "/ipo/record/detail", "id", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.common.pdf.PDFPreActivity.class, "/common/pdf_pre");
        route(atlas, RouteType.PROVIDER, ShareResultServiceImpl.class, "/share/share_result");
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.IDCardOcrStateActivity.class, "/mine/id_card_ocr_state");
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.MMFListActivity.class, "/fortune/currency_fund");
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.MMFNewRecordActivity.class, "/fortune/currency_fund/record",
                "currency", TypeKind.STRING, "counter_id", TypeKind.STRING, "title", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.MMFCloseResultActivity.class, "/fortune/close_currency_fund_result");
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.WithdrawRecordDetailActivity.class, "/fortune/withdraw/detail", "id", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.CurrencyExchangeActivityInGray.class, "/fortune/currency_exchange", "need_result", TypeKind.BOOLEAN, "target_currency", TypeKind.STRING);
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.UTProfitDailyActivity.class, "/fund/revenues_details",
                "counter_id", TypeKind.STRING, "start", TypeKind.STRING, "end", TypeKind.STRING, "dateLabel", TypeKind.STRING);
        route(atlas, RouteType.PROVIDER, com.melritec.wealth.service.WealthServiceImpl.class, "/wealth/service");
        route(atlas, RouteType.PROVIDER, com.melritec.wealth.service.WealthDataServiceImpl.class, "/wealth/data_service");
        route(atlas, RouteType.PROVIDER, com.melritec.wealth.service.UTServiceImpl.class, "/wealth/utService");
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.UTHoldOverviewActivity.class, "/wealth/UT_hold_overview");
        route(atlas, RouteType.FRAGMENT, com.melritec.wealth.mvp.ui.fragment.WealthTabFragment.class, "/wealth/wealthTab");
        // Here "tab" is an INT, while the main screen's route declares "tab" as a STRING. Kinds
        // belong to each route, so one name can convert differently from page to page.
        route(atlas, RouteType.ACTIVITY, com.melritec.wealth.mvp.ui.activity.WealthChildActivity.class, "/fortune/wealth/child", "market", TypeKind.STRING, "tab", TypeKind.INT);
    }

    /** Every @Interceptor class, by priority. */
    static void loadInterceptors(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        // Keys are priorities, and ARouter runs interceptors from the lowest priority up:
        // BusinessInterceptorProxy (4), then LoginInterceptorImpl (6), TradeTokenInterceptorImpl
        // (7) and IpoListInterceptorImpl (9). Each priority must be unique, because putting a
        // second class under a taken key replaces the first.
        interceptors.put(4, BusinessInterceptorProxy.class);
        interceptors.put(6, LoginInterceptorImpl.class);
        interceptors.put(7, TradeTokenInterceptorImpl.class);
        interceptors.put(9, IpoListInterceptorImpl.class);
    }

    /**
     * params alternate name and TypeKind. Each pair is stored as the name mapped to the kind's
     * ordinal, which is the form ARouter keeps in paramsType. A trailing name without a kind is
     * left out, and anything other than an enum in a kind's place throws ClassCastException.
     */
    private static void route(Map<String, RouteMeta> atlas, RouteType type, Class<?> destination, String path, Object... params) {
        Map<String, Integer> paramsType = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            paramsType.put((String) params[i], ((Enum<?>) params[i + 1]).ordinal());
        }
        // The group is the text between the first slash and the second:
        // "/fortune/currency_fund/record" gives "fortune". A path without a second slash makes
        // indexOf return -1, and substring then throws.
        String group = path.substring(1, path.indexOf('/', 1));
        // The last two arguments are the @Route defaults for priority and extras. A path that is
        // put twice keeps only the later RouteMeta.
        atlas.put(path, RouteMeta.build(type, destination, path, group, paramsType, -1, Integer.MIN_VALUE));
    }

    /**
     * Calls LogisticsCenter's private register(String) by reflection, the same call ARouter's
     * register plugin generates; setAccessible is needed because the method is private. ARouter
     * creates each named class and loads it into its tables. Its own route root and provider group
     * from its api module come first, then Root, Providers and Interceptors, whose getName gives
     * binary names such as RouteRegistry$Root that the class loader accepts. If the method cannot
     * be found or called, IllegalStateException stops startup rather than letting the app run
     * without routes.
     */
    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                    Root.class.getName(), Providers.class.getName(), Interceptors.class.getName()}) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every group of the table, each loaded by {@link Group}. */
    public static class Root implements IRouteRoot {
        /**
         * Builds the whole table every time and points each group it finds at the one Group class.
         * A group with many routes just writes the same entry again. ARouter keeps this index and
         * creates Group the first time a path of that group is looked up.
         */
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            loadRoutes(atlas);
            for (RouteMeta meta : atlas.values()) {
                routes.put(meta.getGroup(), Group.class);
            }
        }
    }

    /**
     * The loader for every group. Whatever group ARouter asked for, it receives every route, so
     * after the first lookup the whole table is in place and other groups need no loading. It is
     * public and static, with the default constructor, because ARouter creates it from the Class
     * found in Root's index.
     */
    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            loadRoutes(atlas);
        }
    }

    /**
     * Lets ARouter find a service by its interface, as in navigation(SomeService.class). For each
     * PROVIDER route, every interface the class declares directly that is or extends IProvider
     * becomes a key to that route. Interfaces reached only through a superclass, or only as the
     * parent of a declared interface, get no key. Routes of other types are skipped.
     */
    public static class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            loadRoutes(atlas);
            for (RouteMeta meta : atlas.values()) {
                if (meta.getType() != RouteType.PROVIDER) {
                    continue;
                }
                for (Class<?> type : meta.getDestination().getInterfaces()) {
                    if (IProvider.class.isAssignableFrom(type)) {
                        providers.put(type.getName(), meta);
                    }
                }
            }
        }
    }

    /**
     * Hands ARouter the priority table from loadInterceptors. ARouter then creates and initializes
     * an interceptor from each class.
     */
    public static class Interceptors implements IInterceptorGroup {
        @Override
        public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
            loadInterceptors(interceptors);
        }
    }
}
