package com.melritec.android.mdcomment.export.inter;

/** A comment section its host page drives: reply, refresh and reload. */
public interface CommentComponent {
    void attach(CommentCountListener listener);

    void onReply();

    void refresh();

    void reload();
}
