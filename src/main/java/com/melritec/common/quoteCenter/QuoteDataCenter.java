package com.melritec.common.quoteCenter;

import lb.quote.gateway.OptionFieldsResponseOuterClass;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.global.entity.StockQuoteParam;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.QuoteListOuterClass;
import lb.quote.gateway.SubscribeRequestOuterClass.SubscribeRequest;

import com.melritec.common.quoteCenter.quotews.WebSocketCall;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.Cmd;
import com.melritec.core.network.annotation.PBParam;
import lb.quote.gateway.MarketTimeOuterClass;
import com.melritec.common.ws.IWSCallBack;
import com.melritec.common.ws.WSApi;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;
import com.melritec.common.global.entity.StockDetail;
import callback.QuoteDataCallback;

import app.api.AppApi;
import callback.QuoteCallback;
import callback.RequestCallback2;
import authevent.AuthSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse;

/**
 * The app's quote data: made at start; screens observe it and stop observing when they close.
 */
public class QuoteDataCenter {

    /** The commands of the quote websocket. */
    interface QuoteCommands {
        @Cmd(1)
        WebSocketCall<Object> subscribe(@PBParam SubscribeRequest request);

        @Cmd(4)
        WebSocketCall<Object> unsubscribe(@PBParam SubscribeRequest request);

        @Cmd(CMD_STOCKS_FIELDS)
        WebSocketCall<GetStocksFieldsResponse> getStocksFields(@PBParam SubscribeRequest request);

        @Cmd(CMD_OPTION_DETAIL)
        WebSocketCall<OptionDetailResponse> getOptionDetail(@PBParam SubscribeRequest request);

        @Cmd(CMD_OPTION_FIELDS)
        WebSocketCall<OptionFieldsResponseOuterClass.OptionFieldsResponse> getOptionFields(@PBParam SubscribeRequest request);
    }

    /** The fields of several counters (a GetStocksFieldsResponse). */
    public static final int CMD_STOCKS_FIELDS = 10;

    /** An option's detail (an OptionDetailResponse) for the first counter of a SubscribeRequest. */
    public static final int CMD_OPTION_DETAIL = 11;

    /** The fields of several options (an OptionFieldsResponse). */
    public static final int CMD_OPTION_FIELDS = 12;

    /** The option price push command (106). */
    public static final int CMD_OPTION_PRICE = 106;

    /** The quote-detail push command (102). */
    public static final int CMD_QUOTE_DETAIL = 102;

    /** The quote-list push command (103). */
    public static final int CMD_QUOTE_LIST = 103;

    private QuoteCommands commands;

    private static volatile QuoteDataCenter instance;

    private final List<Object> observers = new CopyOnWriteArrayList<>();
    private final List<QuoteTimeListener> marketTimeListeners = new CopyOnWriteArrayList<>();
    private final List<QuoteListener> quoteListeners = new CopyOnWriteArrayList<>();
    private final List<QuoteDataListener> dataListeners = new CopyOnWriteArrayList<>();
    /** The last pushed quote and quote detail of each counter. */
    private final Map<String, QuoteListOuterClass.QuoteList> quotes = new ConcurrentHashMap<>();
    private final Map<String, OSLQuoteDetail.QuoteDetail> quoteDetails = new ConcurrentHashMap<>();
    /** The last answered fields of each counter (getStocksFields). */
    private final Map<String, GetStocksFieldsResponse.Security> securities = new ConcurrentHashMap<>();
    /** The last answered detail of each counter (requestStockDetail, requestOptionDetail). */
    private final Map<String, StockDetail> stockDetails = new ConcurrentHashMap<>();
    private final Map<String, OptionDetailResponse> optionDetails = new ConcurrentHashMap<>();
    /** The last requested quote of each counter (requestQuotes). */
    private final Map<String, Stock> stocks = new ConcurrentHashMap<>();

    private QuoteDataCenter() {
        EventBus.getDefault().register(this);
    }

    /**
     * The quote socket opened (a new connection holds no subscriptions): the counters that still have subscribers, and
     * those the quote and data listeners name, are subscribed again, in one request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthSuccess(AuthSuccessEvent event) {
        Set<String> counterIds = new HashSet<>();
        for (int cmd = 102; cmd <= 109; cmd++) {
            counterIds.addAll(SubscribeManagerImpl.getSymbols(cmd));
        }
        for (QuoteListener listener : quoteListeners) {
            Set<String> subscribed = listener.getSubQuoteList();
            if (subscribed != null) {
                counterIds.addAll(subscribed);
            }
        }
        for (QuoteDataListener listener : dataListeners) {
            Set<String> subscribed = listener.getSubQuoteList();
            if (subscribed != null) {
                counterIds.addAll(subscribed);
            }
        }
        subscribe(counterIds.toArray(new String[0]));
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new QuoteDataCenter();
        }
    }

    public static QuoteDataCenter getInstance() {
        init();
        return instance;
    }

    public void addObserver(Object observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    public void registerMarketTimeListener(QuoteTimeListener listener) {
        if (!marketTimeListeners.contains(listener)) {
            marketTimeListeners.add(listener);
        }
        // the market times pushed on the push socket's topic (bound once)
        WSApi.bindMarketTime(marketTimePushes);
    }

    private final IWSCallBack<MarketTimeOuterClass.MarketTime> marketTimePushes = new IWSCallBack<MarketTimeOuterClass.MarketTime>() {
        @Override
        public void onWSReceived(MarketTimeOuterClass.MarketTime data) {
            if (data != null) {
                onMarketTimePush(data);
            }
        }
    };

    public void unregisterMarketTimeListener(QuoteTimeListener listener) {
        marketTimeListeners.remove(listener);
    }

    /** A market time the quote push reported, handed to every market time listener. */
    public void onMarketTimePush(MarketTimeOuterClass.MarketTime marketTime) {
        for (QuoteTimeListener listener : marketTimeListeners) {
            listener.onMarketTimeChanged(marketTime);
        }
    }

    /** A sub-market time the quote push reported. */
    public void onSubMarketTimePush(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime quoteTime) {
        for (QuoteTimeListener listener : marketTimeListeners) {
            listener.onSubMarketTimeChanged(quoteTime.getSubMarket(), quoteTime);
        }
    }

    /** Subscribes the counters' quote pushes: each pushed quote goes to the subscriber. */
    public void subscribe(List<String> counterIds, QuoteSubscriber<QuoteListOuterClass.QuoteList> subscriber) {
        for (String counterId : counterIds) {
            SubscribeManagerImpl.getInstance().subscribe(CMD_QUOTE_LIST, counterId, subscriber, true);
        }
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.subscribe(SubscribeRequest.newBuilder().addAllCounterIds(counterIds).build()).enqueue(null);
    }

    /** Subscribes the counters' quote pushes for the quote listeners (those naming them in getSubQuoteList). */
    public void subscribe(String... counterIds) {
        if (counterIds.length == 0) {
            return;
        }
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.subscribe(SubscribeRequest.newBuilder().addAllCounterIds(java.util.Arrays.asList(counterIds)).build()).enqueue(null);
    }

    /** Leaves the counters' quote pushes. */
    public void unsubscribe(String... counterIds) {
        if (counterIds.length == 0) {
            return;
        }
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.unsubscribe(SubscribeRequest.newBuilder().addAllCounterIds(java.util.Arrays.asList(counterIds)).build()).enqueue(null);
    }

    /** The counter's last answered fields (getStocksFields), or null. */
    public GetStocksFieldsResponse.Security getSecurity(String counterId) {
        return securities.get(counterId);
    }

    /** Asks the fields of the counters; the answer goes to the callback's onNetData, a failure to onFailure. */
    public void getStocksFields(List<String> counterIds, QuoteCallback<GetStocksFieldsResponse> callback) {
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.getStocksFields(SubscribeRequest.newBuilder().addAllCounterIds(counterIds).build())
                .enqueue(new StocksFieldsCallback(callback));
    }

    /** Leaves the counters' quote pushes of this subscriber (those subscribe(counterIds, subscriber) added). */
    public void unsubscribe(List<String> counterIds, QuoteSubscriber<QuoteListOuterClass.QuoteList> subscriber) {
        for (String counterId : counterIds) {
            SubscribeManagerImpl.getInstance().removeSubscriber(CMD_QUOTE_LIST, counterId, subscriber);
        }
    }

    /** Asks the fields of the options; the answer goes to the callback's onNetData, a failure to onFailure. */
    public void getOptionFields(List<String> counterIds, QuoteCallback<OptionFieldsResponseOuterClass.OptionFieldsResponse> callback) {
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.getOptionFields(SubscribeRequest.newBuilder().addAllCounterIds(counterIds).build())
                .enqueue(new QuoteWSCallback<OptionFieldsResponseOuterClass.OptionFieldsResponse>() {
                    @Override
                    public void onQuoteWSSuccess(OptionFieldsResponseOuterClass.OptionFieldsResponse data) {
                        callback.onNetData(data);
                    }

                    @Override
                    public void onQuoteWSFail(int statusCode, String msg) {
                        callback.onFailure(msg, statusCode);
                    }
                });
    }

    /** Hands a stocks-fields answer to a QuoteCallback (its type argument names the answer's message). */
    private static class StocksFieldsCallback implements QuoteWSCallback<GetStocksFieldsResponse> {
        private final QuoteCallback<GetStocksFieldsResponse> callback;

        StocksFieldsCallback(QuoteCallback<GetStocksFieldsResponse> callback) {
            this.callback = callback;
        }

        @Override
        public void onQuoteWSSuccess(GetStocksFieldsResponse data) {
            for (GetStocksFieldsResponse.Security security : data.getSecuritiesList()) {
                getInstance().securities.put(security.getCounterId(), security);
            }
            callback.onNetData(data);
        }

        @Override
        public void onQuoteWSFail(int statusCode, String msg) {
            callback.onFailure(msg, statusCode);
        }
    }

    public void addListener(QuoteDataListener listener) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    public void removeListener(QuoteDataListener listener) {
        dataListeners.remove(listener);
    }

    public void addQuoteListener(QuoteListener listener) {
        if (!quoteListeners.contains(listener)) {
            quoteListeners.add(listener);
        }
    }

    public void removeQuoteListener(QuoteListener listener) {
        quoteListeners.remove(listener);
    }

    /** The counter's latest pushed quote, or null. */
    public QuoteListOuterClass.QuoteList getQuoteList(String counterId) {
        return quotes.get(counterId);
    }

    /** Keeps a pushed quote as the counter's latest (and its price in the counter's requested quote). */
    public void updateQuoteList(QuoteListOuterClass.QuoteList quote) {
        quotes.put(quote.getCounterId(), quote);
        Stock stock = stocks.get(quote.getCounterId());
        if (stock != null && !quote.getLastDone().isEmpty()) {
            stock.setLast_done(quote.getLastDone());
        }
    }

    /** Tells the quote listeners that subscribed the counter of a pushed quote. */
    public void notifyQuoteList(QuoteListOuterClass.QuoteList quote) {
        for (QuoteListener listener : quoteListeners) {
            Set<String> subscribed = listener.getSubQuoteList();
            if (subscribed != null && subscribed.contains(quote.getCounterId())) {
                listener.onQuoteUpdate(quote.getCounterId());
            }
        }
        for (QuoteDataListener listener : dataListeners) {
            Set<String> subscribed = listener.getSubQuoteList();
            if (subscribed != null && subscribed.contains(quote.getCounterId())) {
                listener.onCounterUpdated(quote.getCounterId());
            }
        }
    }

    /** Keeps a pushed quote detail as the counter's latest. */
    public void updateQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
        quoteDetails.put(detail.getCounterId(), detail);
    }

    /**
     * Fetches the quotes of the counters and keeps them (getStock), then runs onDone; a failed
     * request keeps what was held and runs onDone too.
     */
    public void requestQuotes(List<StockQuoteParam> params, Runnable onDone) {
        String[] counterIds = new String[params.size()];
        for (int i = 0; i < counterIds.length; i++) {
            counterIds[i] = params.get(i).getCounter_id();
        }
        AppApi.api.getQuotes(counterIds).enqueue(new RequestCallback2<FPageResult<Stock>>() {
            @Override
            public void onReqSuccess(FPageResult<Stock> result) {
                if (result != null && result.list != null) {
                    for (Stock stock : result.list) {
                        stocks.put(stock.getCounter_id(), stock);
                    }
                }
            }

            @Override
            public void onReqFinish() {
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
    }

    /** The counter's last requested quote, or null. */
    public Stock getStock(String counterId) {
        return stocks.get(counterId);
    }

    /** The counter's last answered detail, or null. */
    public StockDetail getStockDetail(String counterId) {
        return stockDetails.get(counterId);
    }

    /**
     * The counter's detail: the kept one first (onCacheData), then the server's answer, which is
     * kept (onNetData), or the failure (onError).
     */
    public void requestStockDetail(String counterId, QuoteDataCallback<StockDetail> callback) {
        StockDetail kept = stockDetails.get(counterId);
        if (kept != null) {
            callback.onCacheData(kept);
        }
        AppApi.api.getStockDetail(counterId).enqueue(new RequestCallback2<StockDetail>() {
            @Override
            public void onReqSuccess(StockDetail result) {
                if (result != null) {
                    stockDetails.put(counterId, result);
                }
                callback.onNetData(result);
            }

            @Override
            public void onReqFailed(int code, String message) {
                callback.onError(message, code);
            }
        });
    }

    /**
     * The counter's detail for a subscriber (the kept one first, then the server's): each goes to
     * onStockDetailUpdate unless the owner is destroyed by then; a failure goes to onError.
     */
    public void subscribeStockDetail(String counterId, androidx.lifecycle.LifecycleOwner owner, com.melritec.common.quoteCenter.subcribe.StockDetailSubscriber subscriber) {
        requestStockDetail(counterId, new QuoteDataCallback<StockDetail>() {
            private boolean alive() {
                return owner == null || owner.getLifecycle().getCurrentState() != androidx.lifecycle.Lifecycle.State.DESTROYED;
            }

            @Override
            public void onCacheData(StockDetail data) {
                if (alive()) subscriber.onStockDetailUpdate(data);
            }

            @Override
            public void onNetData(StockDetail data) {
                if (data != null && alive()) subscriber.onStockDetailUpdate(data);
            }

            @Override
            public void onError(String message, int code) {
                if (alive()) subscriber.onError(message, code);
            }
        });
    }

    /** An option's detail, as requestStockDetail, asked on the quote socket. */
    public void requestOptionDetail(String counterId, QuoteDataCallback<OptionDetailResponse> callback) {
        OptionDetailResponse kept = optionDetails.get(counterId);
        if (kept != null) {
            callback.onCacheData(kept);
        }
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.getOptionDetail(SubscribeRequest.newBuilder().addCounterIds(counterId).build())
                .enqueue(new QuoteWSCallback<OptionDetailResponse>() {
                    @Override
                    public void onQuoteWSSuccess(OptionDetailResponse data) {
                        optionDetails.put(counterId, data);
                        callback.onNetData(data);
                    }

                    @Override
                    public void onQuoteWSFail(int statusCode, String msg) {
                        callback.onError(msg, statusCode);
                    }
                });
    }

    /**
     * Subscribes the counter's pushes of each command the subscriber accepts (quote detail 102 to
     * order book 109), e.g. the trades (108) of a tick-by-tick list.
     */
    public void subscribe(String counterId, QuoteSubscriber<?> subscriber) {
        for (int cmd = 102; cmd <= 109; cmd++) {
            if (subscriber.accept(cmd)) {
                SubscribeManagerImpl.getInstance().subscribe(cmd, counterId, subscriber, true);
            }
        }
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.subscribe(SubscribeRequest.newBuilder().addCounterIds(counterId).build()).enqueue(null);
    }

    public void unsubscribe(String counterId, QuoteSubscriber<?> subscriber) {
        for (int cmd = 102; cmd <= 109; cmd++) {
            if (subscriber.accept(cmd)) {
                SubscribeManagerImpl.getInstance().removeSubscriber(cmd, counterId, subscriber);
            }
        }
    }

    /** Subscribes an option's price pushes (106): each goes to the subscriber. */
    public void subscribeOptionPrice(String counterId, QuoteSubscriber<?> subscriber) {
        SubscribeManagerImpl.getInstance().subscribe(CMD_OPTION_PRICE, counterId, subscriber, true);
        if (commands == null) {
            commands = NetworkManager.getInstance().create(QuoteCommands.class);
        }
        commands.subscribe(SubscribeRequest.newBuilder().addCounterIds(counterId).build()).enqueue(null);
    }

    public void unsubscribeOptionPrice(String counterId, QuoteSubscriber<?> subscriber) {
        SubscribeManagerImpl.getInstance().removeSubscriber(CMD_OPTION_PRICE, counterId, subscriber);
    }
}
