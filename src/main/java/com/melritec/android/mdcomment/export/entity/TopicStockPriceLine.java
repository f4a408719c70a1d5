package com.melritec.android.mdcomment.export.entity;

import java.io.Serializable;
import java.util.List;

/** The price line of a stock shown with a topic: its closing prices by day. */
public class TopicStockPriceLine implements Serializable {
    public List<Point> points;

    /** A day's close; timestamp in seconds. */
    public static class Point implements Serializable {
        public String timestamp;
        public String price;
    }
}
