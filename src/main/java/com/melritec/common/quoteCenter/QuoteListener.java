package com.melritec.common.quoteCenter;

import java.util.Set;

/** Told of pushed quotes of the counters it subscribed ({@link #getSubQuoteList}). */
public interface QuoteListener {
    void onQuoteReload();

    void onQuoteUpdate(String counterId);

    void onQuoteReset();

    Set<String> getSubQuoteList();
}
