package com.melritec.android.mdcomment.export.event;

/** An article (of this type and id) was opened; isSelf tells whether the reader wrote it. */
public class ArticleEvent {
    public final boolean isSelf;
    public final String id;
    public final String type;

    public ArticleEvent(boolean isSelf, String id, String type) {
        this.isSelf = isSelf;
        this.id = id;
        this.type = type;
    }
}
