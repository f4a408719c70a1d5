/*
 * Looks up AccountListItemView's five view fields by id when constructed and clears them on
 * unbind. The one-argument constructor uses the view itself as the search root.
 */
package com.melritec.account.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;

/**
 * Binds the AccountListItemView's view fields by id (what ButterKnife generates).
 */
public class AccountListItemView_ViewBinding implements Unbinder {
    private AccountListItemView target;

    @UiThread
    public AccountListItemView_ViewBinding(AccountListItemView target) {
        this(target, target);
    }

    @UiThread
    public AccountListItemView_ViewBinding(AccountListItemView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type; the string names
        // the field in that error.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListItemView target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its target before clearing the fields, so the same binding cannot
        // clear them twice.
        this.target = null;
        target.iv = null;
        target.ivDot = null;
        target.line = null;
        target.tvInfo = null;
        target.tvTitle = null;
    }
}
