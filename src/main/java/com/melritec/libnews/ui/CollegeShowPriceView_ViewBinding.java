/*
 * Finds the price row, the value text and the buy note inside a given view and stores them on the
 * price view's fields. unbind clears them again so the price view stops holding those views.
 */
package com.melritec.libnews.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.libnews.R;

/** Binds the course price view's fields by id (what ButterKnife makes). */
public class CollegeShowPriceView_ViewBinding implements Unbinder {
    private CollegeShowPriceView target;

    @UiThread
    public CollegeShowPriceView_ViewBinding(CollegeShowPriceView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or its view is not of the
        // given class, so a layout that no longer matches fails here at bind time.
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvBuyToast = Utils.findRequiredViewAsType(source, R.id.tv_buy_toast, "field 'tvBuyToast'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegeShowPriceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llPrice = null;
        target.tvValue = null;
        target.tvBuyToast = null;
    }
}
