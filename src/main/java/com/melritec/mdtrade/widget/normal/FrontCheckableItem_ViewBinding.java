/*
 * Binds FrontCheckableItem's five view fields from a source view and clears them again on unbind.
 * The one-argument constructor looks the views up inside the item itself. Unbind can run once,
 * after which the binding no longer holds the target.
 */
package com.melritec.mdtrade.widget.normal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.melritec.trade.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Fills FrontCheckableItem's @BindView fields (what ButterKnife's processor would make). */
public class FrontCheckableItem_ViewBinding implements Unbinder {
    private FrontCheckableItem target;

    @UiThread
    public FrontCheckableItem_ViewBinding(FrontCheckableItem target) {
        // The item is its own source, so every id is searched among the item's own views.
        this(target, target);
    }

    @UiThread
    public FrontCheckableItem_ViewBinding(FrontCheckableItem target, View source) {
        this.target = target;
        // Each required lookup throws when the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.cbFront = Utils.findRequiredViewAsType(source, R.id.cb_front, "field 'cbFront'", CheckBox.class);
        target.checkableLl = Utils.findRequiredViewAsType(source, R.id.checkable_ll, "field 'checkableLl'", LinearLayout.class);
        target.tvCommonContent = Utils.findRequiredViewAsType(source, R.id.tv_common_content, "field 'tvCommonContent'", TextView.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        // viewLine is bound as a plain View, so only its presence is checked, not its class.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FrontCheckableItem target = this.target;
        // A second unbind throws, because the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cbFront = null;
        target.checkableLl = null;
        target.tvCommonContent = null;
        target.tvCommonTitle = null;
        target.viewLine = null;
    }
}
