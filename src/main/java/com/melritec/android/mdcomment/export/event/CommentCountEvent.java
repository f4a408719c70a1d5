package com.melritec.android.mdcomment.export.event;

/** The number of comments a target has, as its page last showed it. */
public class CommentCountEvent {
    public final String targetId;
    public final int count;

    public CommentCountEvent(String targetId, int count) {
        this.targetId = targetId;
        this.count = count;
    }
}
