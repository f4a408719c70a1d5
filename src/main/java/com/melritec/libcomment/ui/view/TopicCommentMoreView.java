package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** The row above a post's comments, opened at a comment: a tap loads the comments before it. */
public class TopicCommentMoreView extends AppCompatTextView {
    public TopicCommentMoreView(Context context) {
        super(context);
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
