/*
 * Binds the single container view of MinuteTechIndicatorSelectorViewOpenGL. The constructor finds
 * the view in the source view and stores it on the target, and unbind clears it so the target no
 * longer holds the view.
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

/** Fills MinuteTechIndicatorSelectorViewOpenGL's @BindView fields (what ButterKnife's processor would make). */
public class MinuteTechIndicatorSelectorViewOpenGL_ViewBinding implements Unbinder {
    private MinuteTechIndicatorSelectorViewOpenGL target;

    @UiThread
    public MinuteTechIndicatorSelectorViewOpenGL_ViewBinding(MinuteTechIndicatorSelectorViewOpenGL target, View source) {
        this.target = target;
        // This variant casts the view to a plain LinearLayout. A missing id, or a view of another
        // type at that id, throws an exception naming the field.
        target.llContainerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_container_indicator, "field 'llContainerIndicator'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MinuteTechIndicatorSelectorViewOpenGL target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llContainerIndicator = null;
    }
}
