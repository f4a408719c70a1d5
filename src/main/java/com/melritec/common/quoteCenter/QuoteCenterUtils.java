package com.melritec.common.quoteCenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.melritec.common.R;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.core.uitls.NumberUtils;

import appcontext.AppContextHolder;

/**
 * Reads counter ids. A counter id is TYPE/MARKET/CODE, e.g. ST/US/AAPL (stock), OP/US/... (option),
 * IX/HK/HSI (index).
 */
public final class QuoteCenterUtils {

    private QuoteCenterUtils() {
    }

    // The server's names of the watchlist's system groups (compared ignoring case).
    private static final String GROUP_ALL = "all";
    private static final String GROUP_FUND = "funds";
    private static final String GROUP_HOLDING = "holdings";
    private static final String GROUP_SPECIAL = "watchlist";

    /** A virtual asset traded in Hong Kong (counter id VA/HK/...). */
    public static boolean isVAHK(String counterId) {
        return "VA".equals(part(counterId, 0)) && "HK".equals(part(counterId, 1));
    }

    /** The group of every followed counter. */
    public static boolean isAllGroup(String groupName) {
        return GROUP_ALL.equalsIgnoreCase(groupName);
    }

    /** The group of the followed funds. */
    public static boolean isFundGroup(String groupName) {
        return GROUP_FUND.equalsIgnoreCase(groupName);
    }

    /** The group of the member's holdings. */
    public static boolean isHoldingGroup(String groupName) {
        return GROUP_HOLDING.equalsIgnoreCase(groupName);
    }

    /** The member's own default group, which new follows go to. */
    public static boolean isSpecialGroupName(String groupName) {
        return GROUP_SPECIAL.equalsIgnoreCase(groupName);
    }

    private static String part(String counterId, int index) {
        if (TextUtils.isEmpty(counterId)) return "";
        String[] parts = counterId.split("/", 3);
        return parts.length == 3 ? parts[index] : "";
    }

    /** A counter id of three non-empty parts, e.g. ST/US/AAPL. */
    public static boolean isValidCounterId(String counterId) {
        return !TextUtils.isEmpty(part(counterId, 0)) && !TextUtils.isEmpty(getMarket(counterId)) && !TextUtils.isEmpty(getCode(counterId));
    }

    /** US prices are shown with 2 decimals, others with 3. */
    public static boolean isTwoDecimalPrice(String counterId) {
        return isUsMarket(counterId);
    }

    /** The market tag of a counter id (or of a market code given as it is), e.g. US. */
    public static String getMarketTag(String counterIdOrMarket) {
        return isValidCounterId(counterIdOrMarket) ? getMarket(counterIdOrMarket) : counterIdOrMarket;
    }

    /** Shows the market tag at the text size (sp); hidden when there is none. */
    public static void setMarketTag(android.widget.TextView view, String tag, float textSize) {
        view.setText(tag);
        view.setTextSize(textSize);
        view.setVisibility(TextUtils.isEmpty(tag) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** A counter id without its market part (shown by name alone). */
    public static boolean isNoMarketPrefix(String counterId) {
        return TextUtils.isEmpty(getMarket(counterId));
    }

    /** The market of the counter (US, HK, SH ...); empty when the id is not a counter id. */
    public static String getMarket(String counterId) {
        return part(counterId, 1);
    }

    /** The code of the counter within its market (AAPL, 700 ...). */
    public static String getCode(String counterId) {
        return part(counterId, 2);
    }

    /** Counters whose market's capital flow is reported (assumed: HK, the A-share markets and US): a stock, an index, a board. */
    public static boolean isFlowMarket(String counterId) {
        return "ST".equals(part(counterId, 0)) && java.util.Arrays.asList("HK", "SH", "SZ", "US").contains(getMarket(counterId));
    }

    public static boolean isFlowIndex(String counterId) {
        return "IX".equals(part(counterId, 0)) && java.util.Arrays.asList("HK", "SH", "SZ", "US").contains(getMarket(counterId));
    }

    public static boolean isFlowSector(String counterId) {
        return "BK".equals(part(counterId, 0)) && java.util.Arrays.asList("HK", "SH", "SZ", "US").contains(getMarket(counterId));
    }

    /** A stock counter (ST/...). */
    public static boolean isStockCounter(String counterId) {
        return "ST".equals(part(counterId, 0));
    }

    /** Counters whose orders and quotes are shown apart from stocks': options (assumed). */
    public static boolean isSpecialCounter(String counterId) {
        return isOption(counterId);
    }

    /** Counters with no trade statistics (the trades page shows them none): options and virtual assets. */
    public static boolean isStatisticsUnsupported(String counterId) {
        return isOption(counterId) || isVAHK(counterId);
    }

    /** An ETF counter (ETF/...). */
    public static boolean isEtf(String counterId) {
        return "ETF".equals(part(counterId, 0));
    }

    /** An index counter (IX/...). */
    public static boolean isIndexCounter(String counterId) {
        return "IX".equals(part(counterId, 0));
    }

    /** The number text cut to at most decimals digits after the point (digits typed beyond them dropped). */
    public static String formatWithDecimals(String number, int decimals) {
        try {
            java.math.BigDecimal value = new java.math.BigDecimal(number.trim());
            return value.scale() <= decimals ? value.toPlainString() : value.setScale(decimals, java.math.RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            return number;
        }
    }

    /** A counter whose order price can follow its quote (last, bid, ask): a counter id, not an index. */
    public static boolean isPriceTraceSupported(String counterId) {
        return isValidCounterId(counterId) && !isIndexCounter(counterId);
    }

    /** A counter no market session times are loaded for: not a counter id, or an index. */
    public static boolean isMarketTimeExcluded(String counterId) {
        return !isValidCounterId(counterId) || isIndexCounter(counterId);
    }

    /** A counter whose quotes HK level zero does not limit: an index (assumed). */
    public static boolean isExcludedFromLevelZero(String counterId) {
        return isIndexCounter(counterId);
    }

    public static boolean isOption(String counterId) {
        return "OP".equals(part(counterId, 0));
    }

    /** A warrant or bull/bear certificate (WT/...). */
    public static boolean isWarrant(String counterId) {
        return "WT".equals(part(counterId, 0));
    }

    /** The decimals a price is shown with: those of the price text, at least 2 ("" gives 2). */
    public static int getPriceScale(String price) {
        int dot = price == null ? -1 : price.indexOf('.');
        return dot < 0 ? 2 : Math.max(2, price.length() - dot - 1);
    }

    /** The decimals a counter's price is shown with (those of the price text, at least 2). */
    public static int getPriceDecimal(String counterId, String price) {
        return getPriceScale(price);
    }

    /** Whether the order ticket shows the counter's quote: funds have no live quote (assumed). */
    public static boolean isShowQuote(String counterId) {
        return !isFund(counterId);
    }

    /** Whether the ticket shows the day's price limits: China A-shares have them (assumed). */
    public static boolean isShowLimitPrice(String counterId) {
        return isCnMarket(counterId);
    }

    /** A price change with its sign and the decimals, e.g. +0.50, -1.20, 0.00. */
    public static String formatPriceChange(double change, int decimals) {
        String text = java.math.BigDecimal.valueOf(change).setScale(decimals, java.math.RoundingMode.HALF_UP).toPlainString();
        return change > 0 && !text.matches("0(\\.0*)?") ? "+" + text : text;
    }

    /** A change ratio as a percentage with its sign and two decimals, e.g. 0.05 gives +5.00%. */
    public static String formatChangeRate(double ratio) {
        String text = java.math.BigDecimal.valueOf(ratio).movePointRight(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        return (ratio > 0 && !"0.00".equals(text) ? "+" : "") + text + "%";
    }

    /** A turnover ratio as a percentage with two decimals, e.g. 0.0123 gives 1.23%. */
    public static String formatTurnover(double ratio) {
        return java.math.BigDecimal.valueOf(ratio).movePointRight(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + "%";
    }

    /** Session statuses of extended-hours markets: 201 pre-market, 202 regular, 203/204 after hours, 207 overnight. */
    public static boolean isPreMarketStatus(int tradeStatus) {
        return tradeStatus == 201;
    }

    public static boolean isExtendedHoursStatus(int tradeStatus) {
        return tradeStatus == 201 || tradeStatus == 203 || tradeStatus == 204;
    }

    /** After hours (203, 204). */
    public static boolean isPostMarket(int tradeStatus) {
        return tradeStatus == 203 || tradeStatus == 204;
    }

    public static boolean isOvernightStatus(int tradeStatus) {
        return tradeStatus == 207;
    }

    /**
     * The price an order book's levels are coloured against: the overnight session's previous
     * close overnight, the regular close (pretrade close) in extended hours, else the previous
     * close (the last price when there is none).
     */
    public static String getComparePrice(int tradeStatus, String prevClose, String lastDone, String overnightPrevClose, String pretradeClose) {
        if (isOvernightStatus(tradeStatus) && !TextUtils.isEmpty(overnightPrevClose)) {
            return overnightPrevClose;
        }
        if (isExtendedHoursStatus(tradeStatus) && !TextUtils.isEmpty(pretradeClose)) {
            return pretradeClose;
        }
        return TextUtils.isEmpty(prevClose) ? lastDone : prevClose;
    }

    /** The market is closed (102). */
    public static boolean isClosedStatus(int tradeStatus) {
        return tradeStatus == 102;
    }

    /** No trading goes on: the market is closed (102), so a push adds no chart point. */
    public static boolean isStopTrading(int tradeStatus) {
        return isClosedStatus(tradeStatus);
    }

    /** A volume shortened with its unit (K, M, B, T), whole below a thousand. */
    public static String formatVolume(double volume) {
        return com.ll.chart.compat.ChartFormatUtils.formatVolume(volume, true, true);
    }

    /** Counters traded one unit at a time (US stocks, option contracts). */
    public static boolean isUnitLotCounter(String counterId) {
        return isUsStock(counterId) || isOption(counterId);
    }

    /** Virtual assets are counted in units of the asset, shown as they are: no share unit, no K/M. */
    public static boolean isWithoutUnit(String counterId) {
        return isVAHK(counterId);
    }

    /**
     * The close an extended-hours quote's change is measured from: its own previous close, or its
     * last price (no change) when it has none.
     */
    public static String getExtendPrevClose(int tradeStatus, String extendPrevClose, String extendLastDone) {
        return extendPrevClose == null || extendPrevClose.isEmpty() ? extendLastDone : extendPrevClose;
    }

    /** Whether the market (or counter) is one the app quotes: Hong Kong, US, Singapore, China. */
    public static boolean checkMarket(String marketOrCounterId) {
        switch (getMarketType(marketOrCounterId)) {
            case "HK":
            case "US":
            case "SG":
            case "CN":
                return true;
            default:
                return false;
        }
    }

    /** A futures contract (FU/...). */
    public static boolean isFutures(String counterId) {
        return "FU".equals(part(counterId, 0));
    }

    /** A push without a trade status (0) says nothing of the session and is dropped. */
    public static boolean isIgnoredStatus(int tradeStatus) {
        return tradeStatus <= 0;
    }

    /**
     * The close a price change is measured from: after hours (203, 204) the regular session's last
     * price when there is one, else the given previous close.
     */
    public static String resolvePrevClose(int tradeStatus, String prevClose, String regularLastDone) {
        if ((tradeStatus == 203 || tradeStatus == 204) && regularLastDone != null && !regularLastDone.isEmpty()) {
            return regularLastDone;
        }
        return prevClose;
    }

    /**
     * Whether the counter is listed in several markets (its page offers a market picker), a Chinese
     * company listed abroad, or quoted as a "lite" (or "NA" lite) security: the quote data here
     * names no such counter.
     */
    public static boolean isMultiListed(String counterId) {
        return false;
    }

    public static boolean isChinaConcept(String counterId) {
        return false;
    }

    public static boolean isLiteStock(String counterId) {
        return false;
    }

    public static boolean isLiteNaStock(String counterId) {
        return false;
    }

    /** The page of an index is refreshed by its pushes only. */
    public static boolean isRefreshDisabled(String counterId) {
        return isIndexCounter(counterId);
    }

    /** A market's icon (one icon for every market here). */
    public static int getMarketIconRes(String market) {
        return com.melritec.common.R.drawable.common_market_icon;
    }

    /** Shows the text as a tag (the lite and NA tags of the stock detail header). */
    public static void applyLiteTag(android.widget.TextView view, String text) {
        view.setText(text);
        view.setBackground(com.melritec.common.utils.DrawableUtils.createStrokeDrawable(com.melritec.common.R.color.tag_bg_color, 0f,
                com.melritec.common.R.color.tag_bg_color, com.melritec.core.uitls.DensityUtils.dp2px(1f)));
    }

    public static void applyNaTag(android.widget.TextView view, String text) {
        view.setText(text);
        view.setBackground(com.melritec.common.utils.DrawableUtils.createStrokeDrawable(com.melritec.common.R.color.transparent, 0f,
                com.melritec.common.R.color.tag_bg_color, com.melritec.core.uitls.DensityUtils.dp2px(1f)));
    }

    /** Pages of Hong Kong virtual assets (VA/HK/...) show the top background image. */
    public static boolean needsTopBackground(String counterId) {
        return isVAHK(counterId);
    }

    /** Trading (101), pre-market (103) and after-hours (104): a session in which orders trade. */
    public static boolean isActiveTradeStatus(int tradeStatus) {
        return tradeStatus == STATUS_TRADING || tradeStatus == STATUS_PRE || tradeStatus == STATUS_POST;
    }

    /** The display name of a market (HK, US, SG, CN, VAHK); other codes are shown as they are. */
    /** The symbol as shown with its market, e.g. AAPL.US for ST/US/AAPL. */
    public static String getSymbolLabel(String counterId) {
        String code = getCode(counterId);
        String market = getMarket(counterId);
        return TextUtils.isEmpty(market) ? code : code + "." + market;
    }

    public static String getMarketName(String market) {
        if (market == null) {
            return "";
        }
        Context context = AppContextHolder.getContext();
        switch (market.toUpperCase()) {
            case "HK":
                return context.getString(R.string.common_market_name_hk);
            case "US":
                return context.getString(R.string.common_market_name_us);
            case "SG":
                return context.getString(R.string.common_market_name_sg);
            case "CN":
                return context.getString(R.string.common_market_name_cn);
            case "VAHK":
                return context.getString(R.string.common_market_name_vahk);
            default:
                return market;
        }
    }

    /** Trading, pre-market and after-hours: market trade statuses (102 is closed). */
    public static final int STATUS_TRADING = 101;
    public static final int STATUS_PRE = 103;
    public static final int STATUS_POST = 104;

    /** The market of a counter id, or the text itself when it is a market already. */
    private static String marketOf(String marketOrCounterId) {
        if (marketOrCounterId != null && marketOrCounterId.contains("/")) {
            return getMarket(marketOrCounterId);
        }
        return marketOrCounterId;
    }

    /** The market whose currency this is (USD US, HKD HK, CNY CN, SGD SG); the currency itself for another. */
    public static String getMarketByCurrency(String currency) {
        if ("USD".equals(currency)) return "US";
        if ("HKD".equals(currency)) return "HK";
        if ("CNY".equals(currency)) return "CN";
        if ("SGD".equals(currency)) return "SG";
        return currency;
    }

    /** The currency a counter's market trades in (USD, HKD, CNY, SGD; USD for another). */
    public static String getCurrency(String counterId) {
        switch (getMarketType(counterId)) {
            case "HK": return "HKD";
            case "CN": return "CNY";
            case "SG": return "SGD";
            default: return "USD";
        }
    }

    /** The market value shown is the server's quoted one (indexes and boards have no share count; assumed). */
    public static boolean useQuotedMarketCap(String counterId) {
        return isIndexCounter(counterId) || "BK".equals(part(counterId, 0));
    }

    /** The market value shown is the reported one (funds' net assets; assumed). */
    public static boolean useReportedMarketCap(String counterId) {
        return isEtf(counterId) || isFund(counterId);
    }

    /** The turnover ratio is told per ten thousand (indexes, whose ratios are small; assumed). */
    public static boolean isTurnoverPerTenThousand(String counterId) {
        return isIndexCounter(counterId);
    }

    /** The region a market belongs to: SH and SZ are CN; other markets are their own. */
    public static String getMarketType(String market) {
        String m = marketOf(market);
        if (m == null) return "";
        m = m.toUpperCase();
        return m.equals("SH") || m.equals("SZ") ? "CN" : m;
    }

    /** The time zone a market (or a counter's market) trades in; the device's for an unknown one. */
    public static String getTimeZoneId(String marketOrCounterId) {
        switch (getMarketType(marketOrCounterId)) {
            case "HK":
                return "Asia/Hong_Kong";
            case "CN":
            case "HKCN":
                return "Asia/Shanghai";
            case "SG":
                return "Asia/Singapore";
            case "US":
                return "America/New_York";
            default:
                return java.util.TimeZone.getDefault().getID();
        }
    }

    public static boolean isUsMarket(String marketOrCounterId) {
        return "US".equals(getMarketType(marketOrCounterId));
    }

    public static boolean isCnMarket(String marketOrCounterId) {
        return "CN".equals(getMarketType(marketOrCounterId));
    }

    public static boolean isSgMarket(String marketOrCounterId) {
        return "SG".equals(getMarketType(marketOrCounterId));
    }

    /** Counters not traded themselves (indexes): a turnover of 0 means none reported, shown as a placeholder. */
    public static boolean isNoTrade(String counterId) {
        return isIndexCounter(counterId);
    }

    public static boolean isHkMarket(String marketOrCounterId) {
        return "HK".equals(getMarketType(marketOrCounterId));
    }

    /** The markets of the tenant (US, CN, SG, HK); Shanghai and Shenzhen count as CN. */
    public static java.util.Set<String> getAvailableMarkets() {
        return new java.util.HashSet<>(com.melritec.common.manager.TenantConfigManager.getInstance().getEnabledMarkets());
    }

    /** Whether the counter's market is one of the tenant's. */
    public static boolean isSupported(String counterId) {
        return getAvailableMarkets().contains(getMarketType(getMarket(counterId)));
    }

    /** Whether a quote level receives real-time quotes: level 1 (LV1, NBBO, UTP) or 2 (LV2). */
    public static boolean isQuoteLevelAllowed(int quoteLevel) {
        return quoteLevel == 1 || quoteLevel == 2;
    }

    /** A status given (not 0) outside the trading sessions: suspended, halted and the like (assumed). */
    public static boolean isSpecialTradeStatus(int tradeStatus) {
        return tradeStatus != 0 && !isActiveTradeStatus(tradeStatus);
    }

    public static boolean isPreTradeStatus(int tradeStatus) {
        return tradeStatus == STATUS_PRE;
    }

    /** The market's sessions as [start, end] pairs (HHmm): session 2 pre-market, 3 after hours, 100 all, else regular. */
    private static String[][] segments(String market, int tradeSession) {
        String type = getMarketType(market);
        String[][] regular;
        switch (type) {
            case "HK":
                regular = new String[][]{{"0930", "1200"}, {"1300", "1600"}};
                break;
            case "CN":
                regular = new String[][]{{"0930", "1130"}, {"1300", "1500"}};
                break;
            case "SG":
                regular = new String[][]{{"0900", "1200"}, {"1300", "1700"}};
                break;
            default:
                regular = new String[][]{{"0930", "1600"}};
        }
        if (!"US".equals(type)) {
            return regular;
        }
        String[][] pre = {{"0400", "0930"}};
        String[][] post = {{"1600", "2000"}};
        switch (tradeSession) {
            case 2:
                return pre;
            case 3:
                return post;
            case 100:
                return new String[][]{pre[0], regular[0], post[0]};
            default:
                return regular;
        }
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2));
    }

    private static String label(String hhmm) {
        return hhmm.substring(0, 2) + ":" + hhmm.substring(2);
    }

    private static int count(String[][] segments) {
        int count = 0;
        for (String[] segment : segments) {
            count += minutes(segment[1]) - minutes(segment[0]);
        }
        return count;
    }

    /**
     * Axis labels by minute index: the first minute is 1, each segment's end falls on its last
     * minute; where a break joins two segments the label shows both times ("12:00/13:00").
     */
    private static SparseArray<String> labels(String[][] segments) {
        SparseArray<String> labels = new SparseArray<>();
        int index = 0;
        for (int i = 0; i < segments.length; i++) {
            String start = label(segments[i][0]);
            if (i == 0) {
                labels.put(1, start);
            } else if (!labels.get(index).equals(start)) {
                labels.put(index, labels.get(index) + "/" + start);
            }
            index += minutes(segments[i][1]) - minutes(segments[i][0]);
            labels.put(index, label(segments[i][1]));
        }
        return labels;
    }

    /** Minutes of the market's session (see segments); timeType 0 is the one-day chart. */
    public static int getTimeIndex(int timeType, String market, int tradeStatus, int tradeSession) {
        return count(segments(market, tradeSession));
    }

    /** Minutes of the market's regular day. */
    public static int getTimeInterval(int timeType, String market, int tradeStatus) {
        return count(segments(market, 1));
    }

    public static SparseArray<String> getMinuteTimeLabels(String market, int tradeStatus, int tradeSession) {
        return labels(segments(market, tradeSession));
    }

    /** Minutes of the US pre-market (in the pre-market status) or else of the after-hours session. */
    public static int getUSBAMinutes(int tradeStatus) {
        return count(segments("US", isPreTradeStatus(tradeStatus) ? 2 : 3));
    }

    public static SparseArray<String> getUSBAMinuteTimeLabels(int tradeStatus) {
        return labels(segments("US", isPreTradeStatus(tradeStatus) ? 2 : 3));
    }

    /** The market the chart's time axis follows for a counter id. */
    public static String getTimeId(String counterId) {
        return getMarketType(counterId);
    }

    /** Minutes between the labels of an empty regular-day axis (five labels). */
    public static int getLabelInterval(int timeType, String market, int tradeStatus) {
        return getTimeInterval(timeType, market, tradeStatus) / 4;
    }

    /** A US option (OP/US/...). */
    public static boolean isUsOption(String counterId) {
        return isOption(counterId) && "US".equals(getMarket(counterId));
    }

    /** A US stock (ST/US/...). */
    public static boolean isUsStock(String counterId) {
        return "ST".equals(part(counterId, 0)) && "US".equals(getMarket(counterId));
    }

    /** The counter as shown on an order: its name and code, or the code alone. */
    public static String getStockDisplayName(String counterId, String name) {
        String code = getCode(counterId);
        return TextUtils.isEmpty(name) ? code : name + " " + code;
    }

    /** An amount quoted in pence (GBX) and traded in another currency is shown in pence (x100). */
    public static boolean needConvertAmount(String counterId, String currency, String tradeCurrency) {
        return "GBX".equalsIgnoreCase(currency) && !"GBX".equalsIgnoreCase(tradeCurrency);
    }

    /** A Hong Kong stock (ST/HK/...). */
    public static boolean isHkStock(String counterId) {
        return "ST".equals(part(counterId, 0)) && "HK".equals(getMarket(counterId));
    }

    /**
     * Whether the HK counter trades on the exchange's reduced price steps. The quote data here names
     * no such counter, so every counter keeps the standard steps.
     */
    public static boolean isReducedSpread(String counterId) {
        return false;
    }

    /** A counter as the user reads it: its name and code, or the code alone. */
    public static String getDisplayName(String counterId, String name) {
        String code = getCode(counterId);
        return TextUtils.isEmpty(name) ? code : name + " " + code;
    }

    /** The order is paid in another currency than the counter trades in. */
    public static boolean isCrossCurrency(String counterId, String currency, String tradeCurrency) {
        return !TextUtils.isEmpty(currency) && !TextUtils.isEmpty(tradeCurrency) && !currency.equals(tradeCurrency);
    }

    /** The counter is quoted in the minor unit (pence, GBX) of the currency it is paid in (assumed: the only such unit). */
    public static boolean isQuotedInCents(String counterId, String currency, String tradeCurrency) {
        return "GBX".equalsIgnoreCase(currency) && !"GBX".equalsIgnoreCase(tradeCurrency);
    }

    /** Cash deduction cards pay for trades of stocks and options, not of funds (assumed). */
    public static boolean isExcludedFromCashCard(String counterId) {
        return isFund(counterId);
    }

    /** The counter's market quotes in real time only with a quote level (Hong Kong when delayed). */
    public static boolean needsQuotePermission(String counterId) {
        return !TextUtils.isEmpty(counterId) && com.melritec.common.manager.AppConfigManager.getInstance().isHkDelayedMarket(getMarket(counterId));
    }

    /** The member's quote level of the counter's market lets its quotes through. */
    /** Stocks (and funds, ETFs) have a level order book. */
    public static boolean isOrderBookCounter(String counterId) {
        return isStockCounter(counterId);
    }

    /** Counters whose book is the sub-market's depth book: none outside the depth-book sub-markets (assumed). */
    public static boolean isDepthCounter(String counterId) {
        return false;
    }

    /** US stocks: the book shows by the member's quote level (none with Nasdaq Last Sale, NLS). */
    public static boolean isLevelRestrictedCounter(String counterId) {
        return isStockCounter(counterId) && isUsMarket(counterId);
    }

    /** Indexes have no order book. */
    public static boolean isOrderBookUnsupported(String counterId) {
        return isIndexCounter(counterId);
    }

    /** Virtual assets show no order book card (assumed: their quotes come from the vendor). */
    public static boolean isOrderBookCardUnsupported(String counterId) {
        return isWithoutUnit(counterId);
    }

    /** US stocks offer the BBO quote level through an open-account card. */
    public static boolean supportsBboOpenAccount(String counterId) {
        return isStockCounter(counterId) && isUsMarket(counterId);
    }

    /** A market clear refreshes the order book of stocks (assumed). */
    public static boolean refreshesOnMarketClear(String counterId) {
        return isStockCounter(counterId);
    }

    /**
     * The price an order book's levels are coloured against: the previous close, or in an extended
     * or overnight session with a price the close that session's change is measured from.
     */
    public static String calcOrderBookPrice(int tradeStatus, String preClose, String lastDone, String extendedPrice, String pretradeClose) {
        boolean session = isExtendedHoursStatus(tradeStatus) || isOvernightStatus(tradeStatus);
        return session && !android.text.TextUtils.isEmpty(extendedPrice) ? getExtendPrevClose(tradeStatus, pretradeClose, lastDone) : preClose;
    }

    public static boolean hasQuotePermission(String counterId) {
        return isQuoteLevelAllowed(com.melritec.common.manager.AppConfigManager.getInstance().getMarketQuoteLevel(getMarket(counterId)));
    }

    /** A share (0.012) as a signed percentage with two decimals ("+1.20%"). */
    public static String formatPercent(double share) {
        return String.format(java.util.Locale.US, "%+.2f%%", share * 100);
    }

    /** A share as a signed percentage with two decimals, as formatPercent. */
    public static String formatSignedPercent(double share) {
        return formatPercent(share);
    }

    /** A share (0.012) as a whole percentage ("1%"). */
    public static String formatPercentNoDecimal(double share) {
        return String.format(java.util.Locale.US, "%.0f%%", share * 100);
    }

    /** Indices are quoted but cannot be traded. */
    public static boolean isUntradable(String counterId) {
        return "IX".equals(part(counterId, 0));
    }

    /** A private security (counter type PE, as the fund holdings' private funds; assumed): it has no detail page. */
    public static boolean isPrivateStock(String counterId) {
        return "PE".equals(part(counterId, 0));
    }

    /** A fund (counter type FN). */
    public static boolean isFund(String counterId) {
        return "FN".equals(part(counterId, 0));
    }

    /** A security kind (Stock.type) whose detail page is a web page: a fund. */
    public static boolean isWebDetailType(String type) {
        return "fund".equalsIgnoreCase(type);
    }

    /** Writes a symbol given as CODE.MARKET (e.g. AAPL.US) as the stock's counter id ST/US/AAPL. */
    public static void normalize(BaseStock stock) {
        String id = stock.getCounter_id();
        if (!TextUtils.isEmpty(id) && !id.contains("/") && id.lastIndexOf('.') > 0) {
            int dot = id.lastIndexOf('.');
            stock.setCounter_id("ST/" + id.substring(dot + 1).toUpperCase() + "/" + id.substring(0, dot).toUpperCase());
        }
    }

    /** The change from the previous close as a ratio (0.012 for 1.2%); 0 without a previous close. */
    public static double getChangeRate(String prevClose, String lastDone) {
        double prev = NumberUtils.toDouble(prevClose);
        if (prev == 0) {
            return 0;
        }
        return (NumberUtils.toDouble(lastDone) - prev) / prev;
    }

    /** Whether the account channel is one of the tenant's virtual-asset account channels. */
    public static boolean isVaChannel(String accountChannel) {
        return accountChannel != null && com.melritec.common.manager.TenantConfigManager.getInstance()
                .getStringList("va_account_channels").contains(accountChannel);
    }

    /**
     * Whether the market trades at the time (ms): a weekday within its regular sessions, in the
     * market's own time zone (HK 9:30-12:00 and 13:00-16:00, CN and HKCN 9:30-11:30 and 13:00-15:00,
     * SG 9:00-12:00 and 13:00-17:00, US 9:30-16:00). Holidays are not known here.
     */
    public static boolean isMarketOpen(long time, String market) {
        String zone;
        int[] sessions;
        switch (market == null ? "" : market.toUpperCase()) {
            case "HK":
                zone = "Asia/Hong_Kong";
                sessions = new int[]{930, 1200, 1300, 1600};
                break;
            case "CN":
            case "HKCN":
                zone = "Asia/Shanghai";
                sessions = new int[]{930, 1130, 1300, 1500};
                break;
            case "SG":
                zone = "Asia/Singapore";
                sessions = new int[]{900, 1200, 1300, 1700};
                break;
            case "US":
                zone = "America/New_York";
                sessions = new int[]{930, 1600};
                break;
            default:
                return false;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(time);
        int day = calendar.get(java.util.Calendar.DAY_OF_WEEK);
        if (day == java.util.Calendar.SATURDAY || day == java.util.Calendar.SUNDAY) {
            return false;
        }
        int hhmm = calendar.get(java.util.Calendar.HOUR_OF_DAY) * 100 + calendar.get(java.util.Calendar.MINUTE);
        for (int i = 0; i + 1 < sessions.length; i += 2) {
            if (hhmm >= sessions[i] && hhmm < sessions[i + 1]) {
                return true;
            }
        }
        return false;
    }
}
