package com.melritec.market.mvp.ui.widget.stockDetail;

import java.util.List;

/**
 * The days a counter's history timeline can show (timestamps, in seconds), each day's price and
 * volume (prices, amounts, by the same index), and the day it opens at.
 */
public class TimelineData {
    public List<Long> timestamps;
    public List<String> prices;
    public List<String> amounts;
    public long timestamp;
}
