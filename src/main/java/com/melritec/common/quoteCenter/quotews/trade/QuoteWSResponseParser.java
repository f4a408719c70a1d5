/*
 * Turns raw byte payloads from the trade quote socket into protobuf messages and delivers them.
 * Push frames go straight to QuoteWSApi.handlePushData. Request replies are matched by request id
 * to a callback registered in QuoteWSApi, parsed into the type that callback declares, and posted
 * to it through ThreadUtils. Both reply paths end by dropping the callback and the WSQuoteManager
 * task for that id. A late second reply for the same id therefore finds no callback and only
 * repeats that cleanup.
 */
package com.melritec.common.quoteCenter.quotews.trade;

import com.google.protobuf.InvalidProtocolBufferException;
import com.melritec.common.quoteCenter.quotews.QuoteWSApi;
import com.melritec.common.quoteCenter.quotews.QuoteWSCallback;
import com.melritec.common.quoteCenter.util.QuoteStatReporter;
import com.melritec.common.ws.WSQuoteManager;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.GenericTypeUtil;
import com.melritec.core.uitls.LogUtils;
import com.melritec.quote.proto.PushQuotePacket;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description : 交易WS 返回解析器
 */
public class QuoteWSResponseParser {

    private static final String TAG = "e";

    /**
     * Caches each response class's static parseFrom(byte[]) so the reflective lookup happens once
     * per class. The concurrent map lets callers on different threads share it, and two threads
     * racing on a new class just store the same Method twice.
     */
    private static final Map<Class<?>,Method> METHOD_CACHE = new ConcurrentHashMap<>();

    /**
     * Other command codes are ignored without a log. A payload that fails protobuf parsing is
     * printed and dropped rather than thrown to the caller.
     */
    public static void parsePushData(byte[] datas, int cmdCode) {

        // 2 and 3 are the push command codes
        if (cmdCode == 2 || cmdCode == 3) {
            try {
                PushQuotePacket pushQuotePacket = PushQuotePacket.parseFrom(datas);
                QuoteWSApi.handlePushData(pushQuotePacket,false);
                LogUtils.debug(TAG, "parserPushData cmdCode: " + cmdCode);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

    public static void onRequestFail(int requestId, int statusCode, String msg) {
        // With no callback left for the id there is nothing to notify, so only the registry entry
        // and the queued task are cleared.
        QuoteWSCallback quoteWSCallback = QuoteWSApi.getCallback(requestId);
        if (quoteWSCallback == null) {
            QuoteWSApi.removeCallback(requestId);
            WSQuoteManager.getInstance().removeTask(requestId);
            return;
        }
        LogUtils.info(TAG, "parserReqFailCallback statusCode:" + statusCode + " msg is " + msg);
        // The lambda captures the callback, so removing it from QuoteWSApi a few steps later does
        // not cancel this delivery.
        ThreadUtils.post(() -> quoteWSCallback.onQuoteWSFail(statusCode, msg));
        // Elapsed time is the current time minus the stored send time; for example, sent at 1000
        // ms and failed at 1250 ms gives 250.
        long elapsed = System.currentTimeMillis() - QuoteWSApi.getRequestTime(requestId);
        LogUtils.debug(TAG, "RequestId is " + requestId + " requestTime is " + elapsed);
        QuoteWSApi.removeCallback(requestId);
        WSQuoteManager.getInstance().removeCheckTimeout(requestId);
        WSQuoteManager.getInstance().removeTask(requestId);
    }

    public static void onRequestSuccess(int requestId, byte[] datas, int cmdCode) {
        QuoteWSCallback iQuoteWSCallBack = QuoteWSApi.getCallback(requestId);
        if (iQuoteWSCallBack == null) {
            LogUtils.info(TAG, "iQuoteWSCallBack is null cmdCode is " + cmdCode);
            QuoteWSApi.removeCallback(requestId);
            WSQuoteManager.getInstance().removeTask(requestId);
            return;
        }

        try {
            // response message type declared by the callback's generic parameter
            Type responseType =  GenericTypeUtil.getGenericType(iQuoteWSCallBack.getClass());

            Method method = METHOD_CACHE.get(responseType);
            if (method == null) {
                // parseFrom is looked up as a method taking byte[] on the resolved type, which
                // must be a plain Class for the cast to hold. A missing method throws into the
                // catch below.
                method = ((Class<?>) responseType).getDeclaredMethod("parseFrom", byte[].class);
                METHOD_CACHE.put((Class<?>) responseType,method);
            }
            // A null receiver works because parseFrom is static, and the result is an instance of
            // the callback's declared message type.
            final Object result = method.invoke(null, datas);
            ThreadUtils.post(() -> iQuoteWSCallBack.onQuoteWSSuccess(result));
            long requestTime = System.currentTimeMillis() - QuoteWSApi.getRequestTime(requestId);
            LogUtils.debug(TAG, "RequestId is " + requestId + " cmdCode is " + cmdCode + "  requestTime is " + requestTime);
            LogUtils.debug(TAG, "parserReqSuccessCallback cmdCode: " + cmdCode);
            WSQuoteManager.getInstance().removeCheckTimeout(requestId);
            // Success is reported with status 200 and the elapsed time as a decimal string, so an
            // elapsed time of 250 is sent as "250".
            QuoteStatReporter.getInstance().reportRequestTime(cmdCode, requestId, String.valueOf(requestTime), 200);
        } catch (Exception e) {
            // Any resolution, reflection or parse error reports -1 with an empty message. This
            // callback is delivered through post, like the other paths.
            e.printStackTrace();
            ThreadUtils.post(() -> iQuoteWSCallBack.onQuoteWSFail(-1, ""));
            WSQuoteManager.getInstance().removeCheckTimeout(requestId);
            QuoteStatReporter.getInstance().reportError(601, e.getMessage(), 0, 0, 0, false);
        }
        // These two removals run after both the success and the failure branch, so the id is
        // retired either way.
        QuoteWSApi.removeCallback(requestId);
        WSQuoteManager.getInstance().removeTask(requestId);
    }
}
