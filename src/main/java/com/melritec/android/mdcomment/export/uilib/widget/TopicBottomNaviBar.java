package com.melritec.android.mdcomment.export.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.libnews.R;

/**
 * The bottom bar of an article: write a comment, jump to the comments, like, bookmark and share,
 * each with its count. Like and bookmark tell the listener the state the tap asks for.
 */
public class TopicBottomNaviBar extends LinearLayout {

    private final TextView tvComment;
    private final TextView tvPraise;
    private final TextView tvFavorite;
    private final TextView tvShare;
    private CommentActionListener listener;
    private int commentNum;
    private boolean praised;
    private boolean favorited;

    public TopicBottomNaviBar(Context context) {
        this(context, null);
    }

    public TopicBottomNaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.news_topic_bottom_navi_bar, this, true);
        tvComment = findViewById(R.id.tv_bar_comment);
        tvPraise = findViewById(R.id.tv_bar_praise);
        tvFavorite = findViewById(R.id.tv_bar_favorite);
        tvShare = findViewById(R.id.tv_bar_share);
        findViewById(R.id.tv_bar_input).setOnClickListener(v -> {
            if (listener != null) listener.onCollapse();
        });
        tvComment.setOnClickListener(v -> {
            if (listener != null) listener.onReplyClick();
        });
        tvShare.setOnClickListener(v -> {
            if (listener != null) listener.onAvatarClick(v);
        });
        tvPraise.setOnClickListener(v -> {
            if (listener != null) listener.setPraised(v, !praised);
        });
        tvFavorite.setOnClickListener(v -> {
            if (listener != null) listener.setFavorited(v, !favorited);
        });
    }

    public void setActionListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public void setCommentNum(int num) {
        commentNum = num;
        tvComment.setText(String.valueOf(num));
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setPraiseNum(int num) {
        tvPraise.setText(String.valueOf(num));
    }

    public void setFavoriteNum(int num) {
        tvFavorite.setText(String.valueOf(num));
    }

    public void setShareNum(int num) {
        tvShare.setText(String.valueOf(num));
    }

    public void setPraise(boolean praised) {
        this.praised = praised;
        tvPraise.setSelected(praised);
    }

    public void setFavorite(boolean favorited) {
        this.favorited = favorited;
        tvFavorite.setSelected(favorited);
    }

    /** Whether the comments are in view (the comment icon shows it). */
    public void switchCommentIcon(boolean commentsInView) {
        tvComment.setSelected(commentsInView);
    }

    /** The bar shows once the reader has scrolled into the article (a bar taken away stays away). */
    public void setVisibleAfterScroll(boolean visible) {
        if (getVisibility() != GONE) setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
