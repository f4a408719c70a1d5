/*
 * Keeps a process-wide registry of quote subscribers, keyed first by command code and then by
 * symbol, and fans decoded pushes out to them. subscribe and addSubscriber fill the registry;
 * removeSubscriber and removeSubscribersByContext empty it; dispatchPushData reads it. Dispatch
 * picks the symbol from the message's counter id or, for market time, from a fixed key. Delivery
 * is posted as tasks through ThreadUtils rather than run inline, and some codes also update
 * QuoteDataCenter. In debug builds with the proxy preference on, each push is also uploaded as
 * JSON to a debug endpoint.
 */
package com.melritec.common.quoteCenter.subcribe;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.core.concurrent.TaskRunnable;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.JsonUtils;
import com.melritec.common.utils.DebugUtil;
import api.DebugProxyApi;
import db.PreferenceKeys;
import callback.RequestCallback2;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lb.push.quote.gateway.OSLQuoteDetail.QuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass.QuoteMarketTime;
import lb.push.quote.gateway.QuoteOptionListPriceOuterClass.QuoteOptionListPrice;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass.QuoteOptionPrice;
import lb.quote.gateway.BrokerListOuterClass.BrokerList;
import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse;
import lb.quote.gateway.QuoteDepthOuterClass.QuoteDepth;
import lb.quote.gateway.QuoteListOuterClass.QuoteList;
import lb.quote.gateway.QuoteTradesOuterClass.QuoteTrades;

/**
 * Description : 订阅解释
 */
public class SubscribeManagerImpl implements SubscribeManager {

    public static final String TAG = "p";

    public static final String MARKET_CLEAR_KEY = "market_clear";
    /**
     * Symbol slot under which market-time subscribers register, since dispatch for code 101 looks
     * subscribers up by this key instead of by a counter id.
     */
    public static final String MARKET_TIME_KEY = "market_time";

    /**
     * Maps command code to symbol, or MARKET_TIME_KEY, to subscribers. Only the outer map is
     * concurrent. The inner maps are plain HashMap and the sets are concurrent key sets. The map is static and
     * shared by the single instance.
     */
    private final static Map<Integer, HashMap<String, Set<QuoteSubscriber>>> subscribersByCmd = new ConcurrentHashMap<>();

    /**
     * Read once in the constructor from the proxy preference, so changing the preference later has
     * no effect on this instance.
     */
    private boolean enabled = false;

    /**
     * Private so the single instance can only come from InstanceHolder.
     */
    private SubscribeManagerImpl(){
        enabled = PreferenceKeys.isQuoteWsProxy();
    }

    /**
     * Wraps each delivery in a TaskRunnable tagged with the command code and a fixed name before
     * posting it.
     */
    private void dispatchOnThread(Runnable r, int cmdCode) {
        ThreadUtils.post(new TaskRunnable<>(r, cmdCode, "dispatcherReceiveData"));
    }

    public static SubscribeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The entity is printed as protobuf JSON, turned into a map and uploaded with the push type as
     * both labels. An entity that is not a protobuf message fails the cast and, like any other
     * error here, is only printed; both request outcomes are ignored.
     */
    @SuppressLint("CheckResult")
    private void uploadPushData(Object entity, String pushType) {
        if (enabled && DebugUtil.isDebug()) {
            try {
                HashMap message = JsonUtils.jsonToMap(JsonFormat.printer().print((MessageOrBuilder) entity));
                DebugProxyApi.INSTANCE.upload("http://chls.pro/ssl", message, pushType, pushType).enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String data) {

                    }

                    @Override
                    public void onReqFailed(int error, String msg) {

                    }
                });
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    @Override
    public void removeSubscriber(Integer cmdCode, String symbol, QuoteSubscriber subscriber) {
        // A null subscriber, an unknown code or an unknown symbol makes this a no-op, and
        // onUnSubscribe is not called here.
        if (subscriber == null) return;
        Map<String, Set<QuoteSubscriber>> map = subscribersByCmd.get(cmdCode);
        if (map == null || map.size() == 0) return;
        Set<QuoteSubscriber> subscribers = map.get(symbol);
        if (subscribers == null || subscribers.size() == 0) return;
        subscribers.remove(subscriber);
        // Dropping the emptied set keeps dead symbols out of the bucket, while the command-code
        // bucket itself stays even when it becomes empty.
        if (subscribers.size() == 0) {
            map.remove(symbol);
        }
    }

    @Override
    public void addSubscriber(Integer cmdCode, String symbol, QuoteSubscriber subscriber) {
        if (subscriber == null) return;
        subscribe(cmdCode, symbol, subscriber, false);
    }

    @Override
    public Set<QuoteSubscriber> getSubscribers(Integer cmdCode, String symbol) {
        // When present, the live set from the registry is returned, so changes made through it are
        // seen by dispatch. Absent keys give a fresh empty HashSet that is detached from the
        // registry.
        if (!subscribersByCmd.containsKey(cmdCode)) {
            return new HashSet<>();
        }
        if (subscribersByCmd.get(cmdCode).containsKey(symbol)) {
            return subscribersByCmd.get(cmdCode).get(symbol);
        }
        return new HashSet<>();
    }

    /** The symbols that still have subscribers of the command. */
    public static Set<String> getSymbols(int cmdCode) {
        Set<String> symbols = new HashSet<>();
        Map<String, Set<QuoteSubscriber>> map = subscribersByCmd.get(cmdCode);
        if (map != null) {
            map.forEach((symbol, subscribers) -> {
                // Empty sets can remain after removeSubscribersByContext, which does not prune
                // keys, so they are filtered out here.
                if (!subscribers.isEmpty()) symbols.add(symbol);
            });
        }
        return symbols;
    }

    @Override
    public void removeSubscribersByContext(Context context) {
        // Subscribers match by reference to the given Context, so those keeping the default null
        // context never match a non-null argument.
        if (context == null) return;

        for(Integer cmdCode : subscribersByCmd.keySet()) {
            Map<String,Set<QuoteSubscriber>> symbolSubscribers = subscribersByCmd.get(cmdCode);
            if (symbolSubscribers == null) {
                continue;
            }
            for(String symbol : symbolSubscribers.keySet()) {
                Set<QuoteSubscriber> quoteSubscribers = symbolSubscribers.get(symbol);
                if (quoteSubscribers == null) {
                    continue;
                }
                // Removal goes through the iterator of the concurrent key set, which allows
                // removing while iterating. Emptied sets and their symbol keys are left in place,
                // and onUnSubscribe is not called.
                Iterator<QuoteSubscriber> subscriberIterable = quoteSubscribers.iterator();
                while (subscriberIterable.hasNext()) {
                    QuoteSubscriber subscriber = subscriberIterable.next();
                    if (subscriber != null
                            &&
                            subscriber.getSubscriberContext() == context) {
                        subscriberIterable.remove();
                    }
                }
            }
        }
    }

    @Override
    public void subscribe(Integer cmdCode, String symbol, QuoteSubscriber subscriber, boolean doSubscribe) {
        if (subscriber == null) return;
        // Buckets and sets are created lazily on first use. For example, subscribing code 104 for
        // a new symbol creates the HashMap for 104 and a concurrent set for that symbol.
        HashMap<String, Set<QuoteSubscriber>> bucket = subscribersByCmd.containsKey(cmdCode) ? subscribersByCmd.get(cmdCode) : null;
        if (bucket == null) {
            bucket = new HashMap<>();
            subscribersByCmd.put(cmdCode, bucket);
        }
        Set<QuoteSubscriber> subscribers = bucket.containsKey(symbol) ? bucket.get(symbol) : null;
        if (subscribers == null) {
            subscribers = ConcurrentHashMap.newKeySet();
            bucket.put(symbol, subscribers);
        }
        // Duplicates, by set equality, are skipped, so onSubscribe fires only on the first
        // registration.
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
            // doSubscribe lets addSubscriber register silently, while callers of subscribe can ask
            // for the onSubscribe hook.
            if (doSubscribe) subscriber.onSubscribe();
        }
    }

    @Override
    public void dispatchPushData(int cmdCode, Object entity) {

        // When no subscriber is registered for any code, the push is dropped entirely, including
        // the QuoteDataCenter updates below.
        if (!subscribersByCmd.isEmpty()) {
            // The bucket is looked up once here and captured by the posted tasks, so a bucket
            // created after this call is not seen by them.
            Map<String, Set<QuoteSubscriber>> map = subscribersByCmd.get(cmdCode);
            // The upload happens for every code, before the switch filters out unknown ones.
            uploadPushData(entity, cmdCode + "");

            switch (cmdCode) {
                // Codes 18 and 103 both carry a QuoteList. The data center is updated and notified
                // on the calling thread before any task is posted, and delivery is tagged 103 for
                // both codes.
                case 18:
                case 103:
                    QuoteList quoteList = (QuoteList) entity;
                    QuoteDataCenter.getInstance().updateQuoteList(quoteList);
                    QuoteDataCenter.getInstance().notifyQuoteList(quoteList);
                    if (map != null && !map.isEmpty()) {
                        dispatchOnThread(() -> {
                            // Subscribers are found by the list's counter id, so a QuoteList for
                            // counter id A reaches only those registered under symbol A.
                            Set<QuoteSubscriber> subscribers = map.get(quoteList.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }, 103);
                    }
                    break;
                // Unlike the list case, the QuoteDataCenter update runs inside the posted task,
                // and it runs even when nobody subscribes to 102.
                case 102:
                    dispatchOnThread(() -> {
                        QuoteDetail quoteDetail = (QuoteDetail) entity;
                        QuoteDataCenter.getInstance().updateQuoteDetail(quoteDetail);
                        if (map != null && !map.isEmpty()) {
                            Set<QuoteSubscriber> subscribers = map.get(quoteDetail.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 102);
                    break;
                // Codes 108, 104, 105, 106, 107 and 109 differ only in the message type cast and
                // the task tag. Each looks subscribers up by that message's counter id and touches
                // no shared cache.
                case 108:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            // Here the cast sits inside the posted task, so an entity of the wrong
                            // type fails there rather than in dispatchPushData.
                            QuoteTrades quoteTrades = (QuoteTrades) entity;
                            Set<QuoteSubscriber> subscribers = map.get(quoteTrades.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 108);
                    break;
                case 104:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            QuoteDepth quoteDepth = (QuoteDepth) entity;
                            Set<QuoteSubscriber> subscribers = map.get(quoteDepth.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 104);
                    break;

                case 105:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            BrokerList brokerList = (BrokerList) entity;
                            Set<QuoteSubscriber> subscribers = map.get(brokerList.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 105);

                    break;

                case 106:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            QuoteOptionPrice quoteOptionPrice = (QuoteOptionPrice) entity;
                            Set<QuoteSubscriber> subscribers = map.get(quoteOptionPrice.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 106);
                    break;
                case 107:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            QuoteOptionListPrice quoteOptionListPrice = (QuoteOptionListPrice) entity;
                            Set<QuoteSubscriber> subscribers = map.get(quoteOptionListPrice.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 107);
                    break;
                // Market time is the one case keyed by MARKET_TIME_KEY rather than by a counter
                // id, so every market-time subscriber gets each push regardless of symbol.
                case 101:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            if (map.containsKey(MARKET_TIME_KEY)) {
                                Set<QuoteSubscriber> subscribers = map.get(MARKET_TIME_KEY);
                                if (subscribers != null) {
                                    for (QuoteSubscriber subscriber : subscribers) {
                                        subscriber.onReceiveData((QuoteMarketTime) entity);
                                    }
                                }
                            }
                        }
                    }, 101);
                    break;
                case 109:
                    dispatchOnThread(() -> {
                        if (map != null && !map.isEmpty()) {
                            OrderBookResponse orderBookResponse = (OrderBookResponse) entity;
                            Set<QuoteSubscriber> subscribers = map.get(orderBookResponse.getCounterId());
                            if (subscribers != null) {
                                for (QuoteSubscriber subscriber : subscribers) {
                                    subscriber.onReceiveData(entity);
                                }
                            }
                        }
                    }, 109);
                    break;
                // Unknown codes are still uploaded above but reach no subscriber.
                default:
                    break;
            }
        }
    }

    /**
     * The holder class defers creating the single instance until getInstance is first called,
     * relying on the JVM's thread-safe class initialisation.
     */
    private static class InstanceHolder {
        private final static SubscribeManager INSTANCE = new SubscribeManagerImpl();

        static SubscribeManager getInstance() {
            return INSTANCE;
        }
    }

}
