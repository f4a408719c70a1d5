/*
 * Binds the device list screen's RecyclerView and SmartRefreshLayout from the activity's window,
 * and clears both fields on unbind.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the device list screen's view fields by id (what ButterKnife generates).
 */
public class UsedPhoneActivity_ViewBinding implements Unbinder {
    private UsedPhoneActivity target;

    @UiThread
    public UsedPhoneActivity_ViewBinding(UsedPhoneActivity target) {
        // Looks up from the decor view, which holds the views only once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsedPhoneActivity_ViewBinding(UsedPhoneActivity target, View source) {
        this.target = target;
        // Both lookups are required; a missing id or a wrong type throws with the quoted field
        // name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phones, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsedPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so unbind works once and a repeat throws.
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
