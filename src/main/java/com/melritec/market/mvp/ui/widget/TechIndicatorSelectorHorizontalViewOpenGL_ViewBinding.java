/*
 * Binds the main and sub indicator containers of TechIndicatorSelectorHorizontalViewOpenGL onto
 * the target. Unbind clears both fields so the target drops the views.
 */
package com.melritec.market.mvp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.melritec.market.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills TechIndicatorSelectorHorizontalViewOpenGL's @BindView fields (what ButterKnife's processor would make). */
public class TechIndicatorSelectorHorizontalViewOpenGL_ViewBinding implements Unbinder {
    private TechIndicatorSelectorHorizontalViewOpenGL target;

    @UiThread
    public TechIndicatorSelectorHorizontalViewOpenGL_ViewBinding(TechIndicatorSelectorHorizontalViewOpenGL target, View source) {
        this.target = target;
        // Both lookups cast to LinearLayout and throw, naming the field, if the id is missing or
        // holds another view type.
        target.llMainIndicator = Utils.findRequiredViewAsType(source, R.id.ll_main_indicator, "field 'llMainIndicator'", LinearLayout.class);
        target.llSubIndicator = Utils.findRequiredViewAsType(source, R.id.ll_sub_indicator, "field 'llSubIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechIndicatorSelectorHorizontalViewOpenGL target = this.target;
        // A second unbind finds the target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llMainIndicator = null;
        target.llSubIndicator = null;
    }
}
