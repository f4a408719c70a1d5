/*
 * Text view for one reply, filled in two steps. The setters only store the comment, the ids and
 * the reply action. afterPropsSet then turns them into the shown text and the click listener, so
 * it must run after every setter.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.android.mdcomment.export.entity.Comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A reply under a comment, "name: text"; a tap replies to it. */
public class CommentChildItemView extends AppCompatTextView {
    private Comment comment;
    private String targetId;
    private String parentId;
    private Function0<Unit> replyClickAction;

    public CommentChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReplyClickAction(Function0<Unit> action) {
        this.replyClickAction = action;
    }

    public void afterPropsSet() {
        String name = comment == null || comment.getUser() == null ? null : comment.getUser().getName();
        // A null comment clears the text; a comment without a user name shows just its body,
        // otherwise "name: body".
        setText(comment == null ? null : (name == null ? "" : name + ": ") + comment.getBody());
        // With no action the click listener is removed rather than left over from an earlier bind.
        setOnClickListener(replyClickAction == null ? null : v -> replyClickAction.invoke());
    }
}
