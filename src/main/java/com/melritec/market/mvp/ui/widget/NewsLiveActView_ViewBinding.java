/*
 * Binds three views of NewsLiveActView onto the target's fields: the content text, the close image
 * and the top divider. Unbind clears all three so the target no longer holds them, and a second
 * unbind throws.
 */
package com.melritec.market.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melritec.market.R;

/** Fills NewsLiveActView's @BindView fields (what ButterKnife's processor would make). */
public class NewsLiveActView_ViewBinding implements Unbinder {
    private NewsLiveActView target;

    @UiThread
    public NewsLiveActView_ViewBinding(NewsLiveActView target, View source) {
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The divider is fetched as a plain View with no cast, so any view class at this id fills
        // the field.
        target.topDividerLine = Utils.findRequiredView(source, R.id.top_divider_line, "field 'topDividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsLiveActView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvContent = null;
        target.ivClose = null;
        target.topDividerLine = null;
    }
}
