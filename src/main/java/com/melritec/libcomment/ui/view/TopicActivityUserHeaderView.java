package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melritec.android.mdcomment.export.entity.Comment;
import com.melritec.common.global.entity.User;
import com.melritec.libcomment.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The head of an entry of a member's activity: who, what they did and when; under it the comment
 * they wrote, which a tap opens.
 */
public class TopicActivityUserHeaderView extends LinearLayout {
    private String createAt;
    private String action;
    private String inDetailType;
    private User userData;
    private Comment comment;
    private Function0<Unit> commentClickAction;

    public TopicActivityUserHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setInDetailType(String inDetailType) {
        this.inDetailType = inDetailType;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setCommentClickAction(Function0<Unit> action) {
        this.commentClickAction = action;
    }

    public void afterPropsSet() {
        ((TextView) findViewById(R.id.tv_activity_user)).setText(userData == null ? null : userData.getName());
        ((TextView) findViewById(R.id.tv_activity_action)).setText(action == null ? createAt : action + " · " + createAt);
        TextView body = findViewById(R.id.tv_activity_comment);
        // In a post's own page (inDetailType set) the comment is the page's: it is not repeated here.
        body.setVisibility(comment == null || inDetailType != null ? GONE : VISIBLE);
        body.setText(comment == null ? null : comment.getBody());
        body.setOnClickListener(commentClickAction == null ? null : v -> commentClickAction.invoke());
    }
}
