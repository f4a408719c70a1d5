package com.melritec.common.quoteCenter;

import java.util.Set;

/** Told when a pushed quote updates one of the counters it subscribed ({@link #getSubQuoteList}). */
public interface QuoteDataListener {
    void onCounterUpdated(String counterId);

    Set<String> getSubQuoteList();
}
