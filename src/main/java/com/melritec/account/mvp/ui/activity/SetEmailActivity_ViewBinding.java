/*
 * Binds the set-email page's input field and next button from its window, and routes the button's
 * clicks to the activity's onViewClicked; unbind clears both fields but leaves the click listener
 * on the button.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.common.uiLib.InputView;

import global.longbridge.libpierui.button.RoundButton;

/**
 * Binds the set-email page's field and next button, and the button's click (what ButterKnife generates).
 */
public class SetEmailActivity_ViewBinding implements Unbinder {
    private SetEmailActivity target;

    @UiThread
    public SetEmailActivity_ViewBinding(SetEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetEmailActivity_ViewBinding(SetEmailActivity target, View source) {
        this.target = target;
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", RoundButton.class);
        // Must follow the assignment above, since it reads tvNext. The method reference is bound
        // to this activity, so clicks still reach it after unbind has cleared the fields.
        target.tvNext.setOnClickListener(target::onViewClicked);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.inputView = null;
        target.tvNext = null;
    }
}
