/*
 * Holds the views of the watchlist AI guide bubble for data binding: a concrete binding passes the
 * container and tip text to this constructor, which stores them as public final fields.
 */
package com.melritec.android.mdcomment.export.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The AI guide bubble of the watchlist: its container and tip text. */
public abstract class CommentOptionalListChatgptGuideBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView tvShareTip;

    protected CommentOptionalListChatgptGuideBinding(Object bindingComponent, View root, int localFieldCount,
                                                     LinearLayout container, TextView tvShareTip) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tvShareTip = tvShareTip;
    }
}
