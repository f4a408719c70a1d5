package com.melritec.common.global.constant;

/**
 * Constants shared by the app's parts.
 */
public final class CommonConst {

    private CommonConst() {
    }

    /** The text of a market trade status (QuoteCenterUtils.STATUS_*); any other status reads as closed. */
    public static int getTradeStatusStringRes(int tradeStatus) {
        switch (tradeStatus) {
            case com.melritec.common.quoteCenter.QuoteCenterUtils.STATUS_TRADING:
                return com.melritec.common.R.string.market_trade_status_us_ing;
            case com.melritec.common.quoteCenter.QuoteCenterUtils.STATUS_PRE:
                return com.melritec.common.R.string.market_trade_status_us_prev;
            case com.melritec.common.quoteCenter.QuoteCenterUtils.STATUS_POST:
                return com.melritec.common.R.string.market_trade_status_us_after;
            default:
                return com.melritec.common.R.string.common_trade_status_closed;
        }
    }

    /** The K-line type of the daily bar (minute bars are typed by their minutes, weeks 2000, months 3000). */
    public static final int KLINE_TYPE_DAY = 1000;

    public static boolean isDayKline(Integer klineType) {
        return klineType != null && klineType == KLINE_TYPE_DAY;
    }

    /** The K-line type of the intraday timeline, the chart the trade panel shows beside. */
    public static final int KLINE_TYPE_TIMELINE = 0;

    public static boolean isTradesKlineType(int klineType) {
        return klineType == KLINE_TYPE_TIMELINE;
    }

    /**
     * The extended-hours timeline as a K-line type of its own: no chart of the build draws one (its
     * sessions are picked on the timeline), so none is.
     */
    public static boolean isExtendedKlineType(int klineType) {
        return false;
    }

    /** A sub-status (e.g. closed early) is given when it is above 0. */
    public static boolean isSubStatusValid(int subStatus) {
        return subStatus > 0;
    }

    /** The environment's API host; the network check pings it (a 200 answer means the mainland network). */
    public static final String BASE_URL = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl();

    /** The account channel of the app's own securities accounts (any other channel is a tenant). */
    public static final String DEFAULT_ACCOUNT_CHANNEL = "lb";
    /** The account channels of the member's capital accounts: main, lite and global accounts. */
    public static final String CHANNEL_MAIN = DEFAULT_ACCOUNT_CHANNEL;
    public static final String CHANNEL_LITE = "lb_lite";
    public static final String CHANNEL_GLOBAL = "lb_global";
    /** The region whose money-market rules page is per currency (others share the HK rules page). */
    public static final String MMF_RULE_REGION = "SG";

    /** Web pages of the account's settings, on the H5 host of the environment. */
    /** Chart periods (K-line types): 0 is the intraday (minute) chart. */
    /** The chart periods: 0 the day's minutes, 50 five days' minutes (time sharing); the others K-lines. */
    public static final class ChartPeriod {
        public static boolean isTimeSharing(int klineType) {
            return klineType == 0 || klineType == 50;
        }
    }

    public static final class PeriodUtils {
        public static boolean isIntraday(int klineType) {
            return klineType == 0;
        }
    }

    public static final class WebUrls {
        public static final String TOTP_SETTINGS = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + "/account/security/totp";

        private WebUrls() {
        }
    }

    /** Trading sessions an order type may be placed in (CapitalAccountChannel.order_type_sessions). */
    public static final String SESSION_NORMAL = "normal";
    public static final String SESSION_INTRADAY = "intraday";
    public static final String SESSION_EXTENDED = "extended";
    public static final String SESSION_OVERNIGHT = "overnight";

    /** An order's trading session as the order check names it (DealInfoBean.force_only_rth). */
    public static final String RTH_EXTENDED = SESSION_EXTENDED;
    public static final String RTH_OVERNIGHT = SESSION_OVERNIGHT;
    /** An order for regular trading hours only (the ticket's session choice). */
    public static final String RTH_ONLY = SESSION_NORMAL;

    /**
     * The session the ticket forces an order into (DealStockInterface.getForceOnlyRth): the extended
     * session, where only limit orders go, and the overnight session, which a change of order type
     * confirms first.
     */
    public static final String FORCE_RTH_REQUIRED = RTH_EXTENDED;
    public static final String FORCE_RTH_CONFIRM = RTH_OVERNIGHT;

    /** The option ticket's extended-session switch: on, the order may trade in the extended session; off, regular hours only. */
    public static final String FORCE_ONLY_RTH_OPEN = RTH_EXTENDED;
    public static final String FORCE_ONLY_RTH_CLOSE = RTH_ONLY;

    /** The order trades in the regular session only (no amount input then). */
    public static final String ONLY_RTH = RTH_ONLY;

    /** Help center pages, on the H5 host of the environment (UrlUtils.buildUrl). */
    public static final class HelpCenter {
        public static final String PRIMARY_URL = "/help-center";
        public static final String SECONDARY_URL = "/help-center/secondary";

        private HelpCenter() {
        }
    }

    /**
     * The stock type named by a quote template id (tpl), as the tenant feature keys name it:
     * 1 stock, 12 IPO first day, 20 option, 31 to 33 warrant, 35 virtual asset; "" for any other.
     */
    public static String getStockType(int tpl) {
        switch (tpl) {
            case 1:
                return "st";
            case 12:
                return "ipo_first_day";
            case 20:
                return "op";
            case 31:
            case 32:
            case 33:
                return "wt";
            case 35:
                return "va_hk";
            default:
                return "";
        }
    }

    /** Whether two page templates show the same kind of security (or are the same template). */
    public static boolean isSameTpl(int tpl, int other) {
        return tpl == other || (!getStockType(tpl).isEmpty() && getStockType(tpl).equals(getStockType(other)));
    }

    /** Templates whose pages have no refresh button: IPO first day (12) and virtual assets (35). */
    public static boolean isNonRefreshTpl(int tpl) {
        return tpl == 12 || tpl == 35;
    }

    /** The tags of the pages a trade panel is opened from. */
    public static final class PageTags {
        public static final String STOCK_DETAIL = "stock_detail";
        public static final String TRADE_PAGE = "trade_page";

        private PageTags() {
        }
    }

    /** The page an option ticket is opened from (its page argument). */
    public static final class PageKey {
        public static final String PAGE_STOCK_DETAIL = "stock_detail";
        public static final String PAGE_OPTION_LIST = "option_list";

        private PageKey() {
        }
    }

    /** The account's web pages (open-account flow), on the H5 host of the environment. */
    public static final class AccountRoutes {
        /** A course's purchase page, opened from its price button (path assumed). */
        public static final String BUY_COURSE = h5("/college/course/buy");
        public static final String OPEN_ACCOUNT_GUIDE_URL = "/account/open/guide";
        public static final String OPEN_ACCOUNT_RISK_URL = "/account/open/risk";
        public static final String OPEN_ACCOUNT_AGREEMENT_URL = "/account/open/agreement";
        public static final String OPEN_ACCOUNT_RESULT_URL = "/account/open/result";
        /** Login help pages: why a login on another device ended this one, resetting a password by email. */
        public static final String MULTI_DEVICE_LOGIN_REASON = h5("/account/login/multi-device");
        public static final String RESET_PASSWORD_EMAIL = h5("/account/password/reset-email");
        public static final String GET_HELP = h5("/account/login/help");
        /** The concept board's web page, shared from the board (path assumed; %s the concept id). */
        public static final String market_concept_channels = h5("/market/concept/%s");
        /** A member's social profile page; the member id follows as the last path segment. */
        public static final String PROFILE_PAGE = h5("/social/profile");
        public static final String TOTP_CHANGE_PASSWORD = h5("/account/security/totp/password");
        /** The about page's documents: the user agreement, the version notes, who Leo (the assistant) is. */
        public static final String USER_AGREEMENT = h5("/agreement/user");
        /** The mine page's pages: the member's rights, the account manager, the activity, task and reward centers (paths assumed). */
        public static final String RIGHTS_URL = h5("/rewards/rights");
        public static final String SUPPORT_MANAGER_URL = h5("/support/manager");
        public static final String ACTIVITY_CENTER_URL = h5("/activity/center");
        public static final String TASK_CENTER_URL = h5("/task/center");
        public static final String REWARD_CENTER_URL = h5("/rewards/center");
        /** The launch dialog's other documents: the privacy policy, the third-party SDK list, the SDK information (paths assumed). */
        public static final String PRIVACY_POLICY = h5("/agreement/privacy");
        public static final String THIRD_SDK_LIST = h5("/agreement/third-sdk");
        public static final String SDK_INFO = h5("/agreement/sdk-info");
        public static final String VERSION_INTRO = h5("/app/version-intro");
        public static final String WHO_IS_LEO = h5("/about/leo");
        /** The fund holdings' analysis page (currency and account channel are appended) and the auto-invest plans. */
        public static final String FUND_ANALYSIS = h5("/fund/analysis");
        public static final String FUND_INVEST_PLANS = h5("/fund/invest-plans");
        /** The stock profit analysis pages (the holdings by market's profit menu; virtual assets have their own). */
        public static final String STOCK_PROFIT_URL = h5("/stock/profit-analysis");
        public static final String VA_STOCK_PROFIT_URL = h5("/va/profit-analysis");
        /** An IPO subscription record's page; the record id is appended (path assumed). */
        public static final String IPO_RECORD_DETAIL_URL = h5("/ipo/record/detail?id=");
        /** The help center's page. */
        public static final String helpCenter = h5("/help-center");
        /** A live's financial summary page (the charts of its security); the live id fills %s. */
        public static final String LIVE_SUMMARY_URL = "/live/summary?id=%s";
        /** The fee card picker of an order (counter, card type, order amount, card appended); its pick comes back as JsTradeCouponSelected. */
        public static final String CARD_SELECT = h5("/trade/card-select");

        private AccountRoutes() {
        }

        private static String h5(String path) {
            return com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + path;
        }

        /** A configured link with the environment's host filled in ("{host}", or a path alone). */
        public static String replaceUrlPlaceHolder(String url) {
            String host = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl();
            return url.startsWith("/") ? host + url : url.replace("{host}", host);
        }

        /** The page that binds a phone number to the member; first marks a first login. */
        public static String getBindPhoneUrl(boolean first) {
            return h5("/account/bind-phone") + (first ? "?first=1" : "");
        }

        public static String getOpenAccountUrl() {
            return h5("/account/open");
        }

        public static String getOpenAccountFormUrl() {
            return h5("/account/open/form");
        }

        /** The face check page; inBrowser: the variant opened outside the app. */
        public static String getFaceCheckUrl(boolean inBrowser) {
            return h5(inBrowser ? "/account/face-check?browser=1" : "/account/face-check");
        }

        public static String getOpenAccountEntryUrl() {
            return h5("/account/open/entry");
        }

        /** The page that deposits funds into a new account (a fund deposit). */
        public static String getFundDepositUrl() {
            return h5("/account/deposit/fund");
        }

        /** The deposit entry page of a submitted account. */
        public static String getDepositEntry() {
            return h5("/account/deposit/entry");
        }
    }

    /** The app's web pages, on the H5 host of the environment. */
    public static final class WebUrl {
        /** The banner page of a slot (follow, wealth ...). */
        public static final String BANNER_URL_FORMAT = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + "/banner/%s";
        /** The price alert page of a counter (its counter id fills %s). */
        public static final String personal_stock_remind = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + "/quote/alert?counter_id=%s";
        /** The member's note on a counter (its counter id fills %s). */
        public static final String stock_mark = com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + "/quote/mark?counter_id=%s";

        private WebUrl() {
        }

        /** A route (path) as a full address on the H5 host; a full address as it is; "" for none. */
        public static String getFullUrl(String route) {
            if (route == null || route.isEmpty()) {
                return "";
            }
            if (route.startsWith("http://") || route.startsWith("https://")) {
                return route;
            }
            return com.melritec.common.env.EnvConfig.INSTANCE.getBaseUrl() + (route.startsWith("/") ? "" : "/") + route;
        }
    }

    /** An option's contract direction: C (call) or P (put). */
    public static final class OPTION_CONTRACT_DIRECTION {
        public static String getDirectionText(String direction) {
            if ("C".equalsIgnoreCase(direction) || "CALL".equalsIgnoreCase(direction)) {
                return "Call";
            }
            if ("P".equalsIgnoreCase(direction) || "PUT".equalsIgnoreCase(direction)) {
                return "Put";
            }
            return "";
        }
    }

    /** How the ticket's price follows the quote: 1 the price given, 2 the last price, 3 the bid, 4 the ask. */
    public static final class PriceTraceType {
        private PriceTraceType() {
        }

        public static int getNameRes(int type) {
            switch (type) {
                case 2:
                    return com.melritec.common.R.string.market_deal_last_price;
                case 3:
                    return com.melritec.common.R.string.market_deal_bid_price;
                case 4:
                    return com.melritec.common.R.string.market_deal_ask_price;
                default:
                    return com.melritec.common.R.string.market_deal_assign_price;
            }
        }
    }
}
