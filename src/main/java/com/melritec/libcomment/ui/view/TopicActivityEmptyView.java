package com.melritec.libcomment.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melritec.libcomment.R;

/** What a member's activity list shows when it has nothing: a short note. */
public class TopicActivityEmptyView extends AppCompatTextView {
    public TopicActivityEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.community_activity_empty);
    }
}
