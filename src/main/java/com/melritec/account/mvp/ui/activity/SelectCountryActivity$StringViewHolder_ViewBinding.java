/*
 * Wires a dial-code row's holder to the views in its row view: the constructor fills textArea and
 * countryIv from the given source, and unbind clears them again. Each binding object serves one
 * holder and can be unbound only once.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;

/**
 * Binds a dial-code row's view fields by id (what ButterKnife generates).
 */
public class SelectCountryActivity$StringViewHolder_ViewBinding implements Unbinder {
    private SelectCountryActivity.StringViewHolder target;

    @UiThread
    public SelectCountryActivity$StringViewHolder_ViewBinding(SelectCountryActivity.StringViewHolder target, View source) {
        // Kept so unbind can find the holder; it also marks the bindings as live until unbind sets
        // it to null.
        this.target = target;
        target.textArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'textArea'", TextView.class);
        target.countryIv = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'countryIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCountryActivity.StringViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.textArea = null;
        target.countryIv = null;
    }
}
