/*
 * Binds the main and sub indicator containers of TechIndicatorSelectorViewOpenGL onto the target
 * by id. Unbind clears both fields so the target no longer holds the views, and a second unbind
 * throws.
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

/** Fills TechIndicatorSelectorViewOpenGL's @BindView fields (what ButterKnife's processor would make). */
public class TechIndicatorSelectorViewOpenGL_ViewBinding implements Unbinder {
    private TechIndicatorSelectorViewOpenGL target;

    @UiThread
    public TechIndicatorSelectorViewOpenGL_ViewBinding(TechIndicatorSelectorViewOpenGL target, View source) {
        this.target = target;
        // These ids differ from the horizontal binding's container ids. A missing id, or a view
        // here that is not a LinearLayout, throws naming the field.
        target.llContainerMainIndicator = Utils.findRequiredViewAsType(source, R.id.ll_container_main_indicator, "field 'llContainerMainIndicator'", LinearLayout.class);
        target.llContainerSubIndicator = Utils.findRequiredViewAsType(source, R.id.ll_container_sub_indicator, "field 'llContainerSubIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TechIndicatorSelectorViewOpenGL target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llContainerMainIndicator = null;
        target.llContainerSubIndicator = null;
    }
}
