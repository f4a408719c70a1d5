package com.melritec.android.mdcomment.export.inter;

/** The page hosting a comment section, told how the section's loading goes. */
public interface CommentCountListener {
    void onCommentCountChanged(int commentCount);

    void onLoadingChanged(boolean isLoading);

    void onLoadFinished(boolean hasNext);

    void onScrollToCommentRequested();
}
