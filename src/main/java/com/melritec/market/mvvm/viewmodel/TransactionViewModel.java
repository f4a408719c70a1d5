/*
 * Keeps per-counter lists of trades for display as LiveData, filled from two sources: pages of
 * older trades fetched from the quote gateway, and live trade pushes that arrive through a
 * QuoteDataCenter subscription. Each counter id keys a group of maps (trades, seen sequence ids,
 * selected session, counts, flags) that initTradeData and initCounter create. Most other
 * per-counter methods return early when that setup is missing. History goes through fetchTrades
 * into applyTradePage, which inserts at the front of the list, while pushes go through
 * onReceiveData to buildTrades, which appends at the end. The shared sequence-id set drops trades
 * already held, whichever path they arrive on.
 */
package com.melritec.market.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.apm.insight.log.VLog;
import com.melritec.common.global.constant.CommonConst;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.kotlin.expansion.ListExt;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.manager.NetworkStateManager;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.api.MarketApi;
import com.melritec.market.mvp.model.entity.Trade;
import com.melritec.market.mvp.ui.utils.OptionDetailUtils;
import com.melritec.market.mvvm.entity.StatisticsDetailData;
import com.melritec.market.mvvm.entity.StockIndexData;
import com.melritec.market.util.TradeStatusColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import callback.RequestCallback2;
import lb.quote.gateway.GetTradesRequestOuterClass;
import lb.quote.gateway.GetTradesResponseOuterClass;
import lb.quote.gateway.QuoteTradesOuterClass;
import lb.quote.gateway.SubscribeTypeOuterClass;

/**
 * The quote center filters pushes with accept and passes matching ones to onReceiveData, for
 * counters registered through bindCounter.
 */
public class TransactionViewModel extends ViewModel implements QuoteSubscriber<QuoteTradesOuterClass.QuoteTrades> {

    /**
     * The held list is mutated in place and then passed to setValue again, so observers are
     * notified while every method keeps working on the same list instance.
     */
    public HashMap<String, MutableLiveData<List<Trade>>> tradesByCounter = new HashMap<>(3);
    public HashMap<String, MutableLiveData<Boolean>> displayExchangeByCounter = new HashMap<>(3);
    /**
     * setAmountPrecision replaces this wrapper on each fetch response, and getAmountPrecision
     * reads it.
     */
    private HashMap<String, MutableLiveData<Integer>> amountPrecisions = new HashMap<>(3);
    /**
     * Holds the sequence ids already in the counter's list; applyTradePage, buildTrades and
     * addTrade all read and update it to keep duplicates out. initCounter and initTradeData reset
     * it to an empty set.
     */
    public HashMap<String, MutableLiveData<Set<Long>>> sequenceIdSets = new HashMap<>(3);
    public HashMap<String, MutableLiveData<StockIndexData>> stockIndexes = new HashMap<>(3);
    public HashMap<String, MutableLiveData<String>> counterStrings = new HashMap<>(3);
    /**
     * The number of trades added by the latest step: the kept size of a history page when append
     * is false, 0 when append is true or the page is empty, and the raw size of each push batch.
     */
    public HashMap<String, MutableLiveData<Integer>> tradeCounts = new HashMap<>(3);
    public MutableLiveData<String> currentCounterId = new MutableLiveData<>();
    public TradeRefresher tradeRefresher = new TradeRefresher();
    /**
     * Set true when a push arrives and false when a non-empty history page is applied.
     */
    public HashMap<String, MutableLiveData<Boolean>> loadingFlags = new HashMap<>(3);
    /**
     * False while a fetchTrades call is pending and true once applyTradePage runs; applyTradePage
     * does nothing for a counter that has no entry here.
     */
    public HashMap<String, MutableLiveData<Boolean>> requestFinished = new HashMap<>(3);
    public HashMap<String, MutableLiveData<Boolean>> moreAvailableFlags = new HashMap<>(3);
    /**
     * The selected trade session for each counter; fetchTrades uses it to pick sub types and
     * buildTrades uses it to filter pushes.
     */
    public HashMap<String, MutableLiveData<Integer>> tradeSessions = new HashMap<>(3);
    /**
     * klineType, supportExtend and subMarket are shared by all counters and are overwritten by
     * every initTradeData call.
     */
    public MutableLiveData<Integer> klineType = new MutableLiveData<>();
    public MutableLiveData<Boolean> supportExtend = new MutableLiveData<>();
    public MutableLiveData<String> subMarket = new MutableLiveData<>();
    /**
     * A push counter per counter; each new value becomes the autoPoint stamped on every trade
     * built from that push.
     */
    public HashMap<String, Long> pushSequences = new HashMap<>(3);
    /**
     * Maps counter id to trade type to a copied list; saveSnapshot writes it and restoreSnapshot
     * reads it.
     */
    public HashMap<String, HashMap<Integer, List<Trade>>> snapCaches = new HashMap<>();
    public static final String logTag = "TransactionViewModelTag";
    public static final int TYPE_DEFAULT = 1;
    /**
     * Sent as both the trade type and the fallback last session when a non-option day-kline
     * request asks for all four sub types.
     */
    public static final int TYPE_ALL = 3;

    @Override
    protected void onCleared() {

    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onUnSubscribe() {

    }

    /**
     * The first save for a counter creates its inner map holding a copy of the current list. Later
     * saves only refresh a tradeType entry that already exists, so a second tradeType for the same
     * counter is not stored here.
     */
    public void saveSnapshot(String counterId, int tradeType) {
        if (tradesByCounter.get(counterId) == null || tradesByCounter.get(counterId).getValue() == null) {
            return;
        }
        if (snapCaches.get(counterId) == null) {
            HashMap<Integer, List<Trade>> tradesType = new HashMap<>();
            List<Trade> snapTrades = new ArrayList<>(tradesByCounter.get(counterId).getValue());
            tradesType.put(tradeType, snapTrades);
            snapCaches.put(counterId, tradesType);
        } else {
            if (snapCaches.get(counterId).get(tradeType) != null) {
                VLog.e("调试成交明细", "saveSnapTrade clear");
                // The cached list is cleared and refilled in place rather than replaced.
                snapCaches.get(counterId).get(tradeType).clear();
                snapCaches.get(counterId).get(tradeType).addAll(tradesByCounter.get(counterId).getValue());
            }
        }
    }


    public void setAmountPrecision(String counterId, int precision) {
        amountPrecisions.put(counterId, new MutableLiveData<>(precision));
    }

    @Override
    public boolean accept(int type) {
        // Returns true only for push type 108.
        return type == 108;
    }

    /**
     * Converts pushed trades into Trade objects and appends those with unseen sequence ids to
     * tradeList, then returns that same list. If the counter is an option, extended hours are off
     * and a day kline is shown, only trades from session 0 are kept. Otherwise a trade is kept
     * when TradeStatusColorUtils.isTradeSessionMatched accepts the counter's selected session
     * against the trade's own session.
     */
    protected List<Trade> buildTrades(String counterId, long autoPoint, Set<Long> sequenceIdSet, List<QuoteTradesOuterClass.QuoteTrades.QuoteTrade> dataList, List<Trade> tradeList) {
        String marketId = QuoteCenterUtils.getMarket(counterId);
        QuoteCenterUtils.checkMarket(marketId);
        AppConfigManager.getInstance().getMarketLevel(marketId);
        int tradeSession = 0;
        if (tradeSessions.get(counterId) != null) {
            // The selected session defaults to 0 when the counter has no session entry.
            tradeSession = tradeSessions.get(counterId).getValue();
        }
        for (QuoteTradesOuterClass.QuoteTrades.QuoteTrade data : dataList) {
            // A push that overlaps a page already loaded adds nothing a second time.
            if (!sequenceIdSet.contains(data.getSequenceId())) {
                LogUtils.i(logTag, "preMarket cjmx22 counterId is " + counterId + " mSubMarket.getValue() is " + subMarket.getValue() + " mSupportExtend.getValue() " + supportExtend.getValue());
                long dataTradeSession = data.getTradeSession();
                LogUtils.i(logTag, "cjmx22 step2 mKlineType is " + klineType.getValue());
                // True for any counter that is not an option, and for an option counter when
                // extended hours are on or the kline is not a day kline.
                if (!(OptionDetailUtils.isOptionMarket(counterId, subMarket.getValue())&&(!supportExtend.getValue() && CommonConst.isDayKline(klineType.getValue())))){
                    LogUtils.i(logTag, "cjmx22 step3 data.getTradeSession() is " + data.getTradeSession());
                    if (TradeStatusColorUtils.isTradeSessionMatched(tradeSession, (int) dataTradeSession)) {
                        Trade trade = new Trade();
                        trade.setPrice(data.getPrice());
                        trade.setDirection(data.getDirection());
                        trade.setTrade_session((int) dataTradeSession);
                        trade.setAmount(data.getAmount());
                        trade.setSequence_id(data.getSequenceId());
                        trade.setTimestamp(data.getTimestamp());
                        trade.setTrade_type(data.getTradeType());
                        trade.setOutShowAnimate(false);
                        trade.setDetailShowAnimate(false);
                        trade.setAutoPoint(autoPoint);
                        trade.setExchange_id(data.getExchangeId());
                        // addTrade also records the sequence id and keeps the list within its size
                        // cap.
                        addTrade(tradeList, sequenceIdSet, trade);
                    }
                }else {
                    LogUtils.i(logTag, "cjmx22 step1 data.getTradeSession() is " + data.getTradeSession());
                    if (data.getTradeSession() == 0){
                        Trade trade = new Trade();
                        trade.setPrice(data.getPrice());
                        trade.setDirection(data.getDirection());
                        trade.setTrade_session((int) dataTradeSession);
                        trade.setAmount(data.getAmount());
                        trade.setSequence_id(data.getSequenceId());
                        trade.setTimestamp(data.getTimestamp());
                        trade.setTrade_type(data.getTradeType());
                        trade.setOutShowAnimate(false);
                        trade.setDetailShowAnimate(false);
                        trade.setAutoPoint(autoPoint);
                        trade.setExchange_id(data.getExchangeId());
                        // This branch builds the same Trade fields as the matched-session branch.
                        addTrade(tradeList, sequenceIdSet, trade);
                    }
                }


            }
        }
        return tradeList;
    }

    /**
     * Removes this view model from the counter's push subscription that bindCounter added.
     */
    public void unbindCounter(String counterId) {
        LogUtils.i(logTag, "preMarket unbindWS222 counterId is " + counterId);
        QuoteDataCenter.getInstance().unsubscribe(counterId, this);
    }

    /**
     * Registers this view model for the counter's pushes, so QuoteDataCenter can deliver them to
     * onReceiveData.
     */
    public void bindCounter(String counterId) {
        QuoteDataCenter.getInstance().subscribe(counterId, this);
        LogUtils.i(logTag, "preMarket bindWs counterId is " + counterId);
    }

    /**
     * Empties the held list in place, republishes it and sets the count to 0. It then empties the
     * sequence-id set, so trades with old ids are accepted again. It expects a tradeCounts entry
     * wherever a list exists, as initCounter guarantees.
     */
    public void clearTradesInfo(String counterId) {
        if (tradesByCounter.get(counterId) == null || tradesByCounter.get(counterId).getValue() == null) {
            return;
        }
        VLog.e("调试成交明细", "clearTradesInfo");
        tradesByCounter.get(counterId).getValue().clear();
        tradesByCounter.get(counterId).setValue(tradesByCounter.get(counterId).getValue());
        tradeCounts.get(counterId).setValue(0);
        if (sequenceIdSets.get(counterId) == null || sequenceIdSets.get(counterId).getValue() == null) {
            return;
        }
        sequenceIdSets.get(counterId).getValue().clear();
    }

    public int getAmountPrecision(String counterId) {
        // Returns 0 until a fetch response has set a precision for the counter.
        if (amountPrecisions.containsKey(counterId)) {
            return amountPrecisions.get(counterId).getValue();
        }

        return 0;
    }

    /**
     * Replaces the held list's contents with the cached copy for tradeType and republishes the
     * list. The sequence-id set is not touched. Does nothing when either the snapshot or the list
     * is missing.
     */
    public void restoreSnapshot(String counterId, int tradeType) {
        if (snapCaches.get(counterId) == null || snapCaches.get(counterId).get(tradeType) == null) {
            return;
        }
        if (tradesByCounter.get(counterId) == null || tradesByCounter.get(counterId).getValue() == null) {
            return;
        }
        List<Trade> trades = tradesByCounter.get(counterId).getValue();
        trades.clear();
        trades.addAll(snapCaches.get(counterId).get(tradeType));
        tradesByCounter.get(counterId).setValue(trades);
        VLog.e("调试成交明细", "getSnapCache clear");
    }

    /**
     * Gives callers that hold only this inner object a way to start requestTrades for the current
     * counter or for a named one.
     */
    public class TradeRefresher {
        public void refreshCurrent() {
            // If currentCounterId has no matching list, requestTrades returns without sending
            // anything.
            requestTrades(currentCounterId.getValue());
        }

        public void refreshCounter(String counterId) {
            requestTrades(counterId);
        }
    }

    /**
     * True only when the counter's list exists and holds at least one trade.
     */
    private boolean hasTrades(String counterId) {
        MutableLiveData<List<Trade>> trades = tradesByCounter.get(counterId);
        if (trades == null) {
            return false;
        } else if (trades.getValue() == null) {
            return false;
        }
        return trades.getValue().size() != 0;
    }


    /**
     * Writes one debug line per response trade, replacing a null price or trade type with an empty
     * string. Any exception is caught, so logging cannot break the response handler that calls it.
     */
    private static void printTradeList(List<GetTradesResponseOuterClass.GetTradesResponse.Trade> trades) {
        if (trades == null || trades.isEmpty()) {
            LogUtils.d(logTag, "printTradeList: trades list is null or empty");
            return;
        }
        LogUtils.d(logTag, "printTradeList: start trades size " + trades.size());
        try {
            for (int i = 0; i < trades.size(); i++) {
                GetTradesResponseOuterClass.GetTradesResponse.Trade trade = trades.get(i);
                if (trade == null) {
                    LogUtils.d(logTag, "printTradeList: trade at index " + i + " is null");
                    continue;
                }
                String price = trade.getPrice();
                if (price != null) {
                    price = trade.getPrice();
                } else {
                    price = "";
                }
                String tradeType = trade.getTradeType();
                if (tradeType != null) {
                    tradeType = trade.getTradeType();
                } else {
                    tradeType = "";
                }
                String tradeInfo = String.format("trade Index: %d, Sequence ID: %d, Price: %s, Amount: %d, Timestamp: %d, Trade Type: %s, Direction: %d, Exchange ID: %d, Trade Session: %d",
                        i,
                        trade.getSequenceId(),
                        price,
                        trade.getAmount(),
                        trade.getTimestamp(),
                        tradeType,
                        trade.getDirection(),
                        trade.getExchangeId(),
                        trade.getTradeSession());

                LogUtils.d(logTag, "printTradeList tradeInfo is " + tradeInfo);
            }
        } catch (Exception e) {
            LogUtils.i(logTag, "printTradeList error: " + e.getMessage());
        }

    }

    /**
     * Merges one history page into the counter's list and updates its flags. It marks the request
     * finished first, even for an empty page. Trades whose ids are not yet in the set are kept and
     * recorded, then placed before the held trades. When append is true the held list is cleared
     * first, so the page replaces it.
     */
    private void applyTradePage(FPageResult<Trade> result, String counterId, boolean append) {
        MutableLiveData<Boolean> isFinished = requestFinished.get(counterId);
        if (isFinished == null) {
            return;
        }
        isFinished.setValue(true);
        // For a missing or empty page, the list is created if it is null and the count is set to
        // 0. No trades are added.
        if (result == null || result.getList() == null || result.getList().size() == 0) {
            VLog.e("调试成交明细", String.format("counterId:%s,result是否为null:%s，result.getList()是否为null:%s,size是否为0:%s,网络状态:%s", counterId, result == null, result != null ? result.getList() == null : false, result != null ? (result.getList() != null ? result.getList().isEmpty() : false) : false, NetworkStateManager.getInstance().getWsStatus().name()));
            MutableLiveData<Integer> tradeCount = tradeCounts.get(counterId);
            if (tradeCount == null) {
                return;
            }
            MutableLiveData<List<Trade>> trades = tradesByCounter.get(counterId);
            if (trades != null && trades.getValue() == null) {
                trades.setValue(new ArrayList<>());
            } else if (append && trades != null && trades.getValue() != null && !trades.getValue().isEmpty()) {
                trades.getValue().clear();
                trades.setValue(trades.getValue());
            }
            tradeCount.setValue(0);
            return;
        }

        MutableLiveData<Set<Long>> sequenceIdSetData = sequenceIdSets.get(counterId);
        List<Trade> trades = new ArrayList<>();
        for (Trade trade : result.getList()) {
            // With no sequence-id set for the counter, nothing from the page is kept.
            if (sequenceIdSetData != null) {
                Set<Long> sequenceIdSet = sequenceIdSetData.getValue();
                if (sequenceIdSet != null && !sequenceIdSet.contains(trade.getSequence_id())) {
                    trades.add(trade);
                    sequenceIdSet.add(trade.getSequence_id());
                }
            }
        }
        MutableLiveData<Integer> tradeCount = tradeCounts.get(counterId);
        if (tradeCount != null) {
            // A replacing load reports 0 here, while a page added in front reports how many trades
            // it kept.
            tradeCount.setValue(append ? 0 : trades.size());
        }
        MutableLiveData<Boolean> loadingFlag = loadingFlags.get(counterId);
        if (loadingFlag != null) {
            loadingFlag.setValue(false);
        }
        if (trades.size() > 0) {
            MutableLiveData<List<Trade>> tradesData = tradesByCounter.get(counterId);
            // A list that is still null takes the page as it is, without sorting.
            if (tradesData != null && tradesData.getValue() == null) {
                tradesData.setValue(trades);
            } else if (tradesData != null && tradesData.getValue() != null) {
                // Sorts by sequence id, oldest first, and inserts at the front (older trades go
                // above the ones held), so requestTrades uses element 0, the oldest, as its cursor.
                ListExt.sortBy(trades, false, trade -> (double) trade.getSequence_id());
                if (append) {
                    VLog.e("调试成交明细", "trades.size() > 0  clear()");
                    tradesData.getValue().clear();
                }
                // Example: held ids 200..299 plus a page of ids 101..199 in any order gives a list
                // of 101..299, and the next requestTrades sends 101 as its cursor.
                tradesData.getValue().addAll(0, trades);
                tradesData.setValue(tradesData.getValue());
            }
        }
    }

    /**
     * Asks for the page before what is held. With trades present it sends the first element's
     * sequence id and session as the cursor. With no trades it sends 0 and -1, as for a first
     * load. append is false, so the new page is added in front. Returns without a request if the
     * counter's list was never set up.
     */
    public void requestTrades(String counterId) {
        MutableLiveData<List<Trade>> tradesData = tradesByCounter.get(counterId);
        if (tradesData == null) {
            return;
        }
        List<Trade> tradeList = tradesData.getValue();
        if (tradeList == null) {
            return;
        }
        // hasTrades also rules out an empty list here, so get(0) is never called on one.
        fetchTrades(counterId, hasTrades(counterId) ? tradeList.get(0).getSequence_id() : 0, false, hasTrades(counterId) ? tradeList.get(0).getTrade_session() : -1);
    }

    /**
     * Builds a request for up to 100 trades before sequenceId and enqueues it. The response is
     * converted to Trade objects and passed to applyTradePage with the same append flag.
     * requestFinished goes false here and back to true when the page is applied.
     */
    public void fetchTrades(final String counterId, long sequenceId, boolean append, long tradeSession) {
        if (!requestFinished.containsKey(counterId)) {
            MutableLiveData<Boolean> isFinished = new MutableLiveData<>();
            requestFinished.put(counterId, isFinished);
        }
        if (requestFinished.get(counterId) != null) {
            requestFinished.get(counterId).setValue(false);
        }
        GetTradesRequestOuterClass.GetTradesRequest.Builder requestBuilder = GetTradesRequestOuterClass.GetTradesRequest.newBuilder();
        requestBuilder.setCount(100);
        requestBuilder.setCounterId(counterId);
        requestBuilder.setLastSequenceId(sequenceId);
        LogUtils.i(logTag, "cjmx22 step20");
        // On a day kline, an option counter asks only for TRADE, with trade type and last session
        // 0. Any other counter asks for all four sub types with TYPE_ALL, and also uses TYPE_ALL
        // as the last session when no cursor session was given (tradeSession below 0).
        if (CommonConst.isDayKline(klineType.getValue())) {
            if (OptionDetailUtils.isOptionMarket(counterId, subMarket.getValue())) {
                LogUtils.i(logTag, "cjmx22 step21");
                requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.TRADE);
                requestBuilder.setTradeType(0);
                requestBuilder.setLastTradeSession(0);
            } else {
                LogUtils.i(logTag, "cjmx22 step22");
                requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.PRE_TRADE);
                requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.POST_TRADE);
                requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.NIGHT_TRADE);
                requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.TRADE);
                requestBuilder.setTradeType(TYPE_ALL);
                if (tradeSession < 0) {
                    requestBuilder.setLastTradeSession(TYPE_ALL);
                } else {
                    requestBuilder.setLastTradeSession((int) tradeSession);
                }

            }
        } else {
            // Otherwise the selected session picks the sub type: 2 gives PRE_TRADE, 3 POST_TRADE,
            // 4 NIGHT_TRADE and 0 TRADE, while any other value asks for all four. An option
            // counter always asks for TRADE only. With no session entry, no sub type, trade type
            // or last session is set.
            if (tradeSessions.get(counterId) != null) {
                int defaultTradeSession = tradeSessions.get(counterId).getValue();
                if (OptionDetailUtils.isOptionMarket(counterId, subMarket.getValue())) {
                    LogUtils.i(logTag, "cjmx22 step23");
                    requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.TRADE);
                } else {
                    LogUtils.i(logTag, "cjmx22 step24");
                    if (defaultTradeSession == 2) {
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.PRE_TRADE);
                    } else if (defaultTradeSession == 3) {
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.POST_TRADE);
                    } else if (defaultTradeSession == 4) {
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.NIGHT_TRADE);
                    } else if (defaultTradeSession == 0) {
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.TRADE);
                    } else {
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.PRE_TRADE);
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.POST_TRADE);
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.NIGHT_TRADE);
                        requestBuilder.addSubType(SubscribeTypeOuterClass.SubscribeType.TRADE);
                    }
                }
                // The trade type is derived from the selected session, and it also serves as the
                // last session when the caller passes a negative value, such as the -1 from
                // startRequestData.
                requestBuilder.setTradeType(TradeStatusColorUtils.getTradeType(defaultTradeSession));
                if (tradeSession < 0) {
                    requestBuilder.setLastTradeSession(TradeStatusColorUtils.getTradeType(defaultTradeSession));
                } else {
                    requestBuilder.setLastTradeSession((int) tradeSession);
                }
            }
        }


        // The request runs asynchronously, and the success callback applies the page through
        // applyTradePage.
        MarketApi.service.getQuoteTrades(requestBuilder.build()).enqueue(new QuoteWSCallback<GetTradesResponseOuterClass.GetTradesResponse>() {
            @Override
            public void onQuoteWSSuccess(GetTradesResponseOuterClass.GetTradesResponse response) {
                FPageResult<Trade> page = new FPageResult<>();
                List<GetTradesResponseOuterClass.GetTradesResponse.Trade> trades = response.getTradesList();
                printTradeList(trades);
                // The precision is stored before the page is applied, replacing any earlier value
                // for the counter.
                setAmountPrecision(counterId, response.getAmountPrecision());
                List<Trade> data = new ArrayList<>();
                for (int i = 0; i < trades.size(); i++) {
                    Trade trade = new Trade(trades.get(i));
                    data.add(trade);
                }

                page.setList(data);
                applyTradePage(page, counterId, append);

                // Each response replaces the counter's displayExchange wrapper with a new
                // LiveData, set after the page is applied.
                MutableLiveData<Boolean> displayExchange = new MutableLiveData<>();
                displayExchange.setValue(response.getDisplayExchange());
                displayExchangeByCounter.put(counterId, displayExchange);
            }

            @Override
            public void onQuoteWSFail(int code, String e) {

            }
        });
    }

    /**
     * Requests top trade statistics for the counter and exchange and passes the caller's callback
     * straight to the call. For a futures counter it returns without a request, and the callback
     * is never invoked.
     */
    public void requestStatistics(String counterId, int exchangeId, final RequestCallback2<StatisticsDetailData> requestCallback) {
        if (QuoteCenterUtils.isFutures(counterId)) {
            return;
        }
        String date = "";
        String timeZone = "";

        // exchangeId is sent as its decimal string form.
        MarketApi.service.getTopTradeStatistics(counterId, date, timeZone, exchangeId + "").enqueue(requestCallback);
    }

    /**
     * Fetches the first page (cursor 0, append true so the page replaces the list, session -1 so
     * the default session is derived) and then subscribes to pushes.
     */
    private void startRequestData(String counterId) {
        VLog.e("QuoteScribeLog", "TransactionViewModel startRequestData");
        fetchTrades(counterId, 0, true, -1);
        bindCounter(counterId);
    }

    /**
     * Passes its arguments straight to initTradeData after logging them.
     */
    public void initDataByTradeSession(String counterId, int tradeSession,int klineTypeVal, boolean supportExtendVal, String subMarketVal) {
        LogUtils.i(logTag, "preMarket initDataByTradeSession1 countId is " + counterId + " tradeSession is " + tradeSession);
        initTradeData(counterId, tradeSession,klineTypeVal,supportExtendVal,subMarketVal);
    }

    /**
     * Stores the shared kline, sub-market and extended-hours values, then prepares the counter and
     * starts loading. A counter seen before keeps its list and other LiveData but gets the new
     * session and an empty sequence-id set. A new counter is fully set up by initCounter. Both
     * paths end in startRequestData.
     */
    public void initTradeData(String counterId, int tradeSession, int klineTypeVal, boolean supportExtendVal, String subMarketVal) {
        LogUtils.i(logTag, "preMarket initData counterId is " + counterId + " tradeSession is " + tradeSession + " supportExtend is " + supportExtendVal + " subMarket is " + subMarketVal + " klineType is " + klineTypeVal);
        klineType.setValue(klineTypeVal);
        subMarket.setValue(subMarketVal);
        supportExtend.setValue(supportExtendVal);
        if (tradesByCounter.get(counterId) != null) {
            if (tradeSessions.get(counterId) == null) {
                tradeSessions.put(counterId, new MutableLiveData<>());
            }
            tradeSessions.get(counterId).setValue(tradeSession);
            MutableLiveData<Set<Long>> sequenceIdSetData = sequenceIdSets.get(counterId);
            if (sequenceIdSetData != null) {
                // With an empty set, the replacing first page can add back trades that are already
                // on screen.
                sequenceIdSetData.setValue(new HashSet<>());
            }
            startRequestData(counterId);
        } else {
            initCounter(counterId, tradeSession);
            startRequestData(counterId);
        }
    }

    /**
     * Appends the trade and records its id. Once the list passes 30000, the first trade by
     * position and its id are removed. Example: adding the 30001st trade leaves 30000 trades.
     */
    private void addTrade(List<Trade> tradeList, Set<Long> sequenceIdSet, Trade trade) {
        tradeList.add(trade);
        sequenceIdSet.add(trade.getSequence_id());
        if (tradeList.size() > 30000) {
            LogUtils.i("调试成交明细", "数据量过大，清除数据");
            VLog.e("调试成交明细", "数据量过大，清除数据");
            sequenceIdSet.remove(tradeList.get(0).getSequence_id());
            tradeList.remove(0);
        }
    }

    /**
     * Creates the per-counter LiveData for a new counter. The count, list and counter-string
     * entries are created only when absent. The session, sequence-id set, index data, push
     * sequence and loading flag are replaced every time.
     */
    private void initCounter(String counterId, int tradeSession) {
        if (tradeCounts.get(counterId) == null) {
            MutableLiveData<Integer> count = new MutableLiveData<>();
            tradeCounts.put(counterId, count);
            count.setValue(0);
        }

        MutableLiveData<Integer> tradeSessionData = new MutableLiveData<>();
        tradeSessions.put(counterId, tradeSessionData);
        tradeSessionData.setValue(tradeSession);

        if (tradesByCounter.get(counterId) == null) {
            MutableLiveData<List<Trade>> trades = new MutableLiveData<>();
            tradesByCounter.put(counterId, trades);
            trades.setValue(new ArrayList<>());
        }
        MutableLiveData<Set<Long>> sequenceIds = new MutableLiveData<>();
        sequenceIdSets.put(counterId, sequenceIds);
        sequenceIds.setValue(new HashSet<>());
        MutableLiveData<StockIndexData> indexData = new MutableLiveData<>();
        stockIndexes.put(counterId, indexData);
        indexData.setValue(new StockIndexData());

        // Starting at 0 means the first push stamps its trades with autoPoint 1.
        pushSequences.put(counterId, 0L);
        if (counterStrings.get(counterId) == null) {
            counterStrings.put(counterId, new MutableLiveData<>());
        }
        MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
        loadingFlags.put(counterId, loadingFlag);
        loadingFlag.setValue(false);
    }


    /**
     * Handling calls setValue on LiveData, and setValue must run on the main thread, so the work
     * is posted there.
     */
    @Override
    public void onReceiveData(final QuoteTradesOuterClass.QuoteTrades data) {
        /*
         *  处理行情推送的成交
         */
        ThreadUtils.runOnUiThread(() -> handleQuoteTrades(data));
    }

    /**
     * A null push is dropped without logging.
     */
    private void handleQuoteTrades(QuoteTradesOuterClass.QuoteTrades data) {
        if (data != null) {
            /*
             *  打印全部成交信息
             */
            logQuoteTrades(data);
            /*
             *  处理新增的成交
             */
            applyQuoteTrades(data.getCounterId(), data);
        }
    }

    /**
     * Builds a single log line for one push: the counter id (or N/A), the quote source with its
     * session label, and then each trade's fields. An empty price or trade type is shown as N/A.
     */
    public static void logQuoteTrades(QuoteTradesOuterClass.QuoteTrades data) {
        // 获取合约ID
        String contractId = data.getCounterId().isEmpty() ? "N/A" : data.getCounterId();

        // 获取行情源（21=夜盘，其它=日盘）
        int quoteSource = data.getQuoteSrc();
        String session = (quoteSource == 21) ? "Night Session" : "Day Session";

        // 构建打印信息
        StringBuilder sb = new StringBuilder();
        sb.append("ContractID:").append(contractId)
                .append(" QuoteSource:").append(quoteSource)
                .append("(").append(session).append(")");

        // 添加逐笔数据
        List<QuoteTradesOuterClass.QuoteTrades.QuoteTrade> trades = data.getTradesList();
        if (trades != null && !trades.isEmpty()) {
            sb.append(" Trades:[");
            for (int i = 0; i < trades.size(); i++) {
                QuoteTradesOuterClass.QuoteTrades.QuoteTrade trade = trades.get(i);
                //避免有空指针的情况
                if (trade == null) {
                    sb.append(" Trade").append(i + 1).append(":Null ");
                    continue;
                }
                String price = trade.getPrice().isEmpty() ? "N/A" : trade.getPrice();
                long amount = trade.getAmount();
                long timestamp = trade.getTimestamp();
                int direction = trade.getDirection();
                String tradeType = trade.getTradeType().isEmpty() ? "N/A" : trade.getTradeType();
                long sequenceId = trade.getSequenceId();
                int exchangeId = trade.getExchangeId();
                int tradeSession = trade.getTradeSession();

                // The timestamp is printed raw in ms and again divided by 1000 as seconds; for
                // example 1500 prints as 1s because of integer division.
                sb.append(" Trade").append(i + 1).append(":")
                        .append("Price=").append(price)
                        .append(" Qty=").append(amount).append(" shares")
                        .append(" Ts=").append(timestamp).append("ms")
                        .append("(").append(timestamp / 1000).append("s)")
                        .append(" Dir=").append(direction)
                        .append(" Type=").append(tradeType)
                        .append(" SeqID=").append(sequenceId)
                        .append(" ExchID=").append(exchangeId)
                        .append(" Sess=").append(tradeSession);
            }
            sb.append("]");
        } else {
            sb.append(" Trades:Empty");
        }

        String logInfo = sb.toString().trim();
        LogUtils.i(logTag, "printTradeList pushData!! " + logInfo);
    }

    /**
     * Handles one push for a counter. It sets the loading flag to true, advances the push
     * sequence, appends the filtered new trades through buildTrades and republishes the list. It
     * then sets the count to the number of trades in the push.
     */
    private void applyQuoteTrades(String counterId, QuoteTradesOuterClass.QuoteTrades data) {
        if (loadingFlags != null && loadingFlags.containsKey(counterId)) {
            loadingFlags.get(counterId).setValue(true);
        }

        long date = 0;
        if (pushSequences != null && pushSequences.containsKey(counterId)) {
            date = pushSequences.get(counterId);
        }
        // Resets to 0 before the increment, so the value after Long.MAX_VALUE is 1 instead of
        // overflowing.
        if (date == Long.MAX_VALUE) {
            date = 0;
        }
        // Example: after initCounter the stored value is 0, so this push gets autoPoint 1 and
        // stores 1, and the next push gets 2.
        long newAutoPoint = date + 1;
        pushSequences.put(counterId, newAutoPoint);
        // For a counter with no list or set entry, nothing is appended; only the push sequence and
        // the count are updated.
        if (tradesByCounter.get(counterId) != null && sequenceIdSets.get(counterId) != null) {
            List<Trade> dataList = buildTrades(counterId, newAutoPoint, sequenceIdSets.get(counterId).getValue(), data.getTradesList(), tradesByCounter.get(counterId).getValue());
            tradesByCounter.get(counterId).setValue(dataList);
        }
        if (tradeCounts.get(counterId) != null) {
            // This counts every trade in the push, including those dropped as duplicates or by the
            // session filter.
            tradeCounts.get(counterId).setValue(data.getTradesList().size());
        }
    }
}
