package com.melritec.common.quoteCenter.quotews;

/** Told the answer of a websocket request, parsed as T (the type argument of the implementing class). */
public interface QuoteWSCallback<T> {
    void onQuoteWSSuccess(T data);

    void onQuoteWSFail(int statusCode, String msg);
}
