package com.melritec.common.quoteCenter.quotews;

import com.melritec.core.network.ApiMethod;

/**
 * A request sent over the quote or trade websocket: the command of an Api method and its protobuf
 * request, answered to a {@link QuoteWSCallback} under its request id.
 */
public interface QuoteWsCall<T> {
    ApiMethod getApiMethod();

    int getRequestId();

    /** Sends the request; the socket runs it once it is open. */
    void execute();

    /** Drops the pending answer: the callback is no longer told. */
    void cancel();
}
