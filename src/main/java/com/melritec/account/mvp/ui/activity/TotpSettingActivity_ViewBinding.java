/*
 * Binds the authenticator settings screen's change-password row and close button from its window,
 * and clears both on unbind; this binding sets no click listeners.
 */
package com.melritec.account.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melritec.account.R;
import com.melritec.android.libui.item.CommonListItemView;

import global.longbridge.libpierui.button.RoundButton;

/**
 * Binds the authenticator settings screen's view fields by id (what ButterKnife generates).
 */
public class TotpSettingActivity_ViewBinding implements Unbinder {
    private TotpSettingActivity target;

    @UiThread
    public TotpSettingActivity_ViewBinding(TotpSettingActivity target) {
        // Uses the decor view as the root, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TotpSettingActivity_ViewBinding(TotpSettingActivity target, View source) {
        this.target = target;
        // A required lookup: a missing id or a wrong view type raises an exception naming the
        // field.
        target.itemChangePwd = Utils.findRequiredViewAsType(source, R.id.item_change_pwd, "field 'itemChangePwd'", CommonListItemView.class);
        target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", RoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TotpSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw above.
        this.target = null;
        target.itemChangePwd = null;
        target.btnClose = null;
    }
}
