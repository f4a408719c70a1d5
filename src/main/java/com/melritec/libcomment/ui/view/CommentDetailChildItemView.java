/*
 * Text view built in code that shows one reply in a single setComment call.
 */
package com.melritec.libcomment.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.android.mdcomment.export.entity.Comment;

/** A reply under a comment in the post page, "name: text". */
public class CommentDetailChildItemView extends AppCompatTextView {
    public CommentDetailChildItemView(Context context) {
        super(context);
    }

    public void setComment(Comment comment) {
        String name = comment == null || comment.getUser() == null ? null : comment.getUser().getName();
        String body = comment == null ? null : comment.getBody();
        // The colon is always written: a reply with no user name shows ": body", and a null
        // comment shows just ": ".
        setText((name == null ? "" : name) + ": " + (body == null ? "" : body));
    }
}
