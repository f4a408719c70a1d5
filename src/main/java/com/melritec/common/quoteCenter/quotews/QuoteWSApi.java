/*
 * Keeps the pending websocket requests in two concurrent maps keyed by request id, one holding the
 * callback waiting for the answer and one the time the request was sent, and decodes quote push
 * packets. addCallback has to run before a request goes out so that lookups by its id find it, and
 * removeCallback clears both maps together. handlePushData decodes a packet's body as the protobuf
 * message its command maps to and hands the message, with the command, to the subscribe manager. A
 * packet that fails to decode, or whose command has no mapping, is dropped.
 */
package com.melritec.common.quoteCenter.quotews;

import com.google.protobuf.InvalidProtocolBufferException;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;
import com.melritec.core.uitls.LogUtils;
import com.melritec.quote.proto.PushQuotePacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import db.PreferenceKeys;
import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.push.quote.gateway.QuoteOptionListPriceOuterClass;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.BrokerListOuterClass;
import lb.quote.gateway.OrderBookResponseOuterClass;
import lb.quote.gateway.QuoteDepthOuterClass;
import lb.quote.gateway.QuoteListOuterClass;
import lb.quote.gateway.QuoteTradesOuterClass;

/**
 * The pending websocket requests (request id -> callback and send time) and the push packets: a
 * packet's body is decoded as the message of its command and handed to the subscribers.
 */
public class QuoteWSApi {

    private static final String TAG = "QuoteWSApi";

    /**
     * A null callback cannot be stored, because ConcurrentHashMap rejects null values; this is why
     * WebSocketCall.enqueue registers only non-null callbacks.
     */
    private static final Map<Integer, QuoteWSCallback<?>> callbacks = new ConcurrentHashMap<>();
    private static final Map<Integer, Long> requestTimes = new ConcurrentHashMap<>();

    static void addCallback(int requestId, QuoteWSCallback<?> callback) {
        callbacks.put(requestId, callback);
        // The send time is stored beside the callback so that the request's duration can be
        // measured later. Both maps must stay in step.
        requestTimes.put(requestId, System.currentTimeMillis());
    }

    public static QuoteWSCallback getCallback(int requestId) {
        return callbacks.get(requestId);
    }

    public static void removeCallback(int requestId) {
        callbacks.remove(requestId);
        requestTimes.remove(requestId);
    }

    /** When the request was sent (now for an unknown one). */
    public static long getRequestTime(int requestId) {
        Long time = requestTimes.get(requestId);
        // For an unknown id, now is returned, so a duration computed from it comes out near zero
        // instead of failing on null.
        return time == null ? System.currentTimeMillis() : time;
    }

    /** Decodes the packet's message and dispatches it; print (or the debug print switch) logs it. */
    public static void handlePushData(PushQuotePacket packet, boolean print) {
        Object entity;
        try {
            entity = parse(packet.getCmd(), packet.getBody().toByteArray());
        } catch (InvalidProtocolBufferException e) {
            // A malformed body is logged with its command and then skipped, so it never reaches
            // any subscriber.
            LogUtils.e(TAG, "push " + packet.getCmd() + " " + e.getMessage());
            return;
        }
        // Null means parse has no message for this command, and the packet is ignored without
        // logging.
        if (entity == null) {
            return;
        }
        if (print || PreferenceKeys.isQuoteWsPrint()) {
            LogUtils.d(TAG, "push " + packet.getCmd() + " " + entity);
        }
        SubscribeManagerImpl.getInstance().dispatchPushData(packet.getCmd(), entity);
    }

    /**
     * Commands 18 and 103 both decode as a QuoteList. For example, a packet with command 104
     * yields a QuoteDepth.
     */
    private static Object parse(int cmd, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 18:
            case 103:
                return QuoteListOuterClass.QuoteList.parseFrom(body);
            case 101:
                return QuoteMarketTimeOuterClass.QuoteMarketTime.parseFrom(body);
            case 102:
                return OSLQuoteDetail.QuoteDetail.parseFrom(body);
            case 104:
                return QuoteDepthOuterClass.QuoteDepth.parseFrom(body);
            case 105:
                return BrokerListOuterClass.BrokerList.parseFrom(body);
            case 106:
                return QuoteOptionPriceOuterClass.QuoteOptionPrice.parseFrom(body);
            case 107:
                return QuoteOptionListPriceOuterClass.QuoteOptionListPrice.parseFrom(body);
            case 108:
                return QuoteTradesOuterClass.QuoteTrades.parseFrom(body);
            case 109:
                return OrderBookResponseOuterClass.OrderBookResponse.parseFrom(body);
            default:
                return null;
        }
    }
}
