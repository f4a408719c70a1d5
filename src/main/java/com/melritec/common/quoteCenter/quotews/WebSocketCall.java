package com.melritec.common.quoteCenter.quotews;

import com.melritec.common.ws.WSQuoteManager;
import com.melritec.core.network.ApiMethod;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The call an Api method with a command (@Cmd) returns: {@link #enqueue} queues it on the quote
 * socket, or the trade socket for command type 1, and the answer, parsed as the callback's type, goes
 * to the callback on the main thread.
 */
public class WebSocketCall<T> implements QuoteWsCall<T> {

    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger();

    private final ApiMethod apiMethod;
    private final int requestId = NEXT_REQUEST_ID.incrementAndGet();

    public WebSocketCall(ApiMethod apiMethod) {
        this.apiMethod = apiMethod;
    }

    /** Sends the request; a null callback sends it without waiting for the answer. */
    public void enqueue(QuoteWSCallback<T> callback) {
        if (callback != null) {
            QuoteWSApi.addCallback(requestId, callback);
        }
        WSQuoteManager.getInstance().addSendTask(this);
    }

    @Override
    public ApiMethod getApiMethod() {
        return apiMethod;
    }

    /** The same for requests of one command with the same body (callers skip repeats by it). */
    public String getCacheKey() {
        byte[] body = apiMethod.pbRequest == null ? new byte[0] : apiMethod.pbRequest.toByteArray();
        return apiMethod.getCmd() + "_" + java.util.Arrays.hashCode(body);
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public void execute() {
        byte[] body = apiMethod.pbRequest == null ? new byte[0] : apiMethod.pbRequest.toByteArray();
        WSQuoteManager.getInstance().sendMessage(apiMethod.getCmd(), requestId, body, apiMethod.getCmdType());
    }

    @Override
    public void cancel() {
        QuoteWSApi.removeCallback(requestId);
    }

    /** Whether the calls hold this request already. */
    public static boolean containsCall(Collection<? extends QuoteWsCall<?>> calls, QuoteWsCall<?> call) {
        for (QuoteWsCall<?> c : calls) {
            if (c.getRequestId() == call.getRequestId()) {
                return true;
            }
        }
        return false;
    }
}
