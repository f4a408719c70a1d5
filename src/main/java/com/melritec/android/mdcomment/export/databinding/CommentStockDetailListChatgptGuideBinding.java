/*
 * Holds the views of the stock detail page's AI guide bubble for data binding. A concrete binding
 * passes the container, icon, content row and tip text to this constructor, which stores each in a
 * public final field for callers to reach directly.
 */
package com.melritec.android.mdcomment.export.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The AI guide bubble of the stock detail page: its container, icon, content row and tip text. */
public abstract class CommentStockDetailListChatgptGuideBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView ivShareTip;
    public final LinearLayout llContent;
    public final TextView tvShareTip;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed local fields; the four
     * views are set once here and cannot be reassigned.
     */
    protected CommentStockDetailListChatgptGuideBinding(Object bindingComponent, View root, int localFieldCount,
                                                        LinearLayout container, ImageView ivShareTip,
                                                        LinearLayout llContent, TextView tvShareTip) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivShareTip = ivShareTip;
        this.llContent = llContent;
        this.tvShareTip = tvShareTip;
    }
}
