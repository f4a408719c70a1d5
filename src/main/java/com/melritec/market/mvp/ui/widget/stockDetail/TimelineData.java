package com.melritec.market.mvp.ui.widget.stockDetail;

import java.util.List;

/** The days a counter's history timeline can show (timestamps) and the one it opens at. */
public class TimelineData {
    public List<Long> timestamps;
    public long timestamp;
}
