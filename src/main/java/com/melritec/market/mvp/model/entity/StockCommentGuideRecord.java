package com.melritec.market.mvp.model.entity;

/**
 * What StockCommentGuide keeps about the comment guide: how often it was shown, when it was last
 * shown and when the user last sent a comment (times in milliseconds, 0 for never).
 */
public class StockCommentGuideRecord {
    public int times;
    public long last_time;
    public long sendCommentTime;
}
