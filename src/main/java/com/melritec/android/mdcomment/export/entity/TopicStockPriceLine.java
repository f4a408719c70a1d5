package com.melritec.android.mdcomment.export.entity;

import java.io.Serializable;

/** The price line of a stock shown with a topic. */
public class TopicStockPriceLine implements Serializable {
}
