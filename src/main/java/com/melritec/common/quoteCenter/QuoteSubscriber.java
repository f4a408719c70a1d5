package com.melritec.common.quoteCenter;

import java.util.Set;

/** A screen showing quotes: the counters it follows and the updates it is told about. */
public interface QuoteSubscriber {

    Set<String> getSubQuoteList();

    void onQuoteChanged(String counterId);

    void onQuotesUpdated();
}
